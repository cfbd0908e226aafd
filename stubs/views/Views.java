// Stands in for the view binding child lookup: androidx.viewbinding.ViewBindings, to which it hands on.
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class Views {
    private Views() {
    }

    public static View findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
