package me.ibrahimsn.applock.util;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.h.q;
import android.util.AttributeSet;
import android.view.View;

public class FixAppBarBehavior extends AppBarLayout.Behavior {

    public FixAppBarBehavior() {
        super();
    }

    public FixAppBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Acts only for non-touch nested scrolls. It calls q.b(target, 1) when the scroll pushes
     * toward an edge the bar already sits at.
     */
    private void updateLayerOnFling(int dyUnconsumed, AppBarLayout child, View target, int type) {
        // type 1 is a non-touch (fling) nested scroll
        if (type == 1) {
            int topOffset = b();

            // With a total scroll range of 168, this matches dy < 0 at offset 0 or dy > 0 at
            // offset -168.
            if ((dyUnconsumed < 0 && topOffset == 0) ||
                    (dyUnconsumed > 0 && topOffset == -child.getTotalScrollRange())) {
                q.b(target, 1);
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // super runs first, so the offset checked afterwards already includes this scroll step.
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        updateLayerOnFling(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Here the full requested dy is passed, not just the unconsumed part.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        updateLayerOnFling(dy, child, target, type);
    }
}
