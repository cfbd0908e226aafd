// Stands in for the support library's window insets; a WindowInsetsCompat with a consumed-state view.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsWrapper extends WindowInsetsCompat {
    public final InsetsImpl impl = new InsetsImpl(this);

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        super(insets);
    }

    public int getTopInset() {
        return getSystemWindowInsetTop();
    }
}
