// Stands in for the support library's window insets implementation, reduced to its consumed state.
package viewcompat;

import androidx.core.view.WindowInsetsCompat;

public final class InsetsImpl {
    private final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
