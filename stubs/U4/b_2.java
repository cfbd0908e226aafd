// Stands in for the view binding child lookup under its short name; hands on to views.Views.
package U4;

import android.view.View;

import views.Views;

public final class b_2 {
    private b_2() {
    }

    public static View k(View rootView, int id) {
        return Views.findChildViewById(rootView, id);
    }
}
