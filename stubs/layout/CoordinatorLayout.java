// Stands in for CoordinatorLayout with its insets state public; draws the status bar background from it.
package layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import viewcompat.WindowInsetsWrapper;

/**
 * Wraps every child's params in BehaviorParams and accepts only those. The status bar background
 * is drawn from public fields that start null and false, so nothing draws until a caller sets
 * them.
 */
public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public WindowInsetsWrapper mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable background = getStatusBarBackground();
        int top = mLastInsets == null ? 0 : mLastInsets.getTopInset();
        if (mDrawStatusBarBackground && background != null && top > 0) {
            background.setBounds(0, 0, getWidth(), top);
            background.draw(canvas);
        }
    }

    @Override
    public BehaviorParams generateLayoutParams(AttributeSet attrs) {
        return new BehaviorParams(super.generateLayoutParams(attrs));
    }

    @Override
    protected BehaviorParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new BehaviorParams(params instanceof LayoutParams
                ? (LayoutParams) params : super.generateLayoutParams(params));
    }

    @Override
    protected BehaviorParams generateDefaultLayoutParams() {
        return new BehaviorParams(super.generateDefaultLayoutParams());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof BehaviorParams;
    }
}
