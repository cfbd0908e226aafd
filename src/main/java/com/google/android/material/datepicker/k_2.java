package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

/**
 * A toolbar's back button: leaves the screen.
 */
public final class k_2 implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public k_2(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
