// Stands in for the support library's view helper; hands on to ViewCompat.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewHelper {
    public static boolean fitsSystemWindows(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }
}
