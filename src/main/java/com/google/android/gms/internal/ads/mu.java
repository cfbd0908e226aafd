package com.google.android.gms.internal.ads;

import android.widget.LinearLayout;
import android.view.View;

/**
 * The save button of a preview page: the button (k) and its icon (l).
 */
public final class mu {
    public final Object k;
    public final Object l;

    public mu(Object button, Object icon) {
        this.k = button;
        this.l = icon;
    }

    public static mu a(View button) {
        return new mu(button, ((LinearLayout) button).getChildAt(0));
    }
}
