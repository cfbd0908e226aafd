/*
 * bind casts the given view to a LinearLayout and takes its child at index zero as the icon. The
 * layout must therefore keep the icon as the button's first child.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;

/**
 * The save button of a preview page and its icon.
 */
public final class SaveButtonBinding {
    public final LinearLayout button;
    public final ImageView icon;

    public SaveButtonBinding(LinearLayout button, ImageView icon) {
        this.button = button;
        this.icon = icon;
    }

    public static SaveButtonBinding bind(View button) {
        return new SaveButtonBinding((LinearLayout) button, (ImageView) ((LinearLayout) button).getChildAt(0));
    }
}
