/*
 * Extends the app bar's coordinator behavior so that a fling, meaning a non-touch nested scroll,
 * is stopped once it pushes the bar against an edge it already reached. Both nested scroll
 * callbacks first let the stock Behavior move the bar, then run the same edge check. The
 * pre-scroll passes the full dy, and the post-scroll passes only the part the scrolling child left
 * unconsumed. The check reads the bar's current top offset.
 */
package me.ibrahimsn.applock.util;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class FixAppBarBehavior extends AppBarLayout.Behavior {

    public FixAppBarBehavior() {
        super();
    }

    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor to create the behavior when
     * a layout names it.
     */
    public FixAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Acts only for non-touch nested scrolls. It stops the nested scroll when the scroll pushes
     * toward an edge the bar already sits at.
     */
    private void stopFlingAtEdge(int dyUnconsumed, AppBarLayout child, View target, int type) {
        // a non-touch nested scroll is a fling
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // An offset of 0 means fully expanded, and -getTotalScrollRange() means fully
            // collapsed. With a range of 200, collapsed is -200, so a dy of +30 at -200 stops the
            // fling.
            int topOffset = getTopAndBottomOffset();

            if ((dyUnconsumed < 0 && topOffset == 0) ||
                    (dyUnconsumed > 0 && topOffset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Super runs first so the offset read in the edge check already includes this scroll step.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        stopFlingAtEdge(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        stopFlingAtEdge(dy, child, target, type);
    }
}
