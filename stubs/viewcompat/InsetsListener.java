// Stands in for the support library's OnApplyWindowInsetsListener.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
