/*
 * finish closes the whole host activity whichever view was clicked, so this listener suits screens
 * that are an activity of their own.
 */
package listeners;

import android.app.Activity;
import android.view.View;

/**
 * A toolbar's back button: leaves the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public BackClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
