/*
 * bind takes the grant button alone and uses its direct parent as root. The button must sit
 * directly inside a ConstraintLayout, or the cast throws.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The grant-access layout of the status tabs, found from its button.
 */
public final class AccessLayoutBinding {
    public final ConstraintLayout root;
    public final MaterialButton button;

    public AccessLayoutBinding(ConstraintLayout root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    public static AccessLayoutBinding bind(MaterialButton button, int type) {
        return new AccessLayoutBinding((ConstraintLayout) button.getParent(), button);
    }
}
