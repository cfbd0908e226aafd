package androidx.lifecycle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The grant-access layout of the status tabs, found from its button.
 */
public final class Z {
    public final ConstraintLayout root;
    public final MaterialButton button;

    public Z(ConstraintLayout root, MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    public static Z h(MaterialButton button, int type) {
        return new Z((ConstraintLayout) button.getParent(), button);
    }
}
