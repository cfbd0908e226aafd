// Stands in for CoordinatorLayout's child layout params, with the behavior as a public field.
package layout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Copies a child's params, including anchor and behavior, and mirrors every setBehavior into the
 * public behavior field.
 */
public final class BehaviorParams extends CoordinatorLayout.LayoutParams {
    public CoordinatorLayout.Behavior behavior;

    public BehaviorParams(CoordinatorLayout.LayoutParams source) {
        super(source);
        gravity = source.gravity;
        anchorGravity = source.anchorGravity;
        keyline = source.keyline;
        insetEdge = source.insetEdge;
        dodgeInsetEdges = source.dodgeInsetEdges;
        setAnchorId(source.getAnchorId());
        setBehavior(source.getBehavior());
    }

    @Override
    public void setBehavior(CoordinatorLayout.Behavior newBehavior) {
        super.setBehavior(newBehavior);
        behavior = newBehavior;
    }
}
