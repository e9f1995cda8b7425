package com.github.rubensousa.gravitysnaphelper;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for gravitysnaphelper's GravitySnapHelper. The only release served (2.2.x) is built on
 * the androidx RecyclerView and cannot attach to the support library's RecyclerView this app
 * uses, so this small replacement over the support LinearSnapHelper keeps the members the app
 * calls (the constructor and attachToRecyclerView). It snaps for real: after a scroll or fling
 * the item whose start edge (Gravity.START or TOP) or end edge (Gravity.END or BOTTOM) lies
 * nearest to the list's padded edge is aligned with it. START is the left edge.
 */
public class GravitySnapHelper extends LinearSnapHelper {

    private final int gravity;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    public GravitySnapHelper(int gravity) {
        if (gravity != Gravity.START && gravity != Gravity.END && gravity != Gravity.TOP && gravity != Gravity.BOTTOM) {
            throw new IllegalArgumentException("Gravity must be START, END, TOP or BOTTOM");
        }
        this.gravity = gravity;
    }

    private boolean snapToStart() {
        return gravity == Gravity.START || gravity == Gravity.TOP;
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollHorizontally()) {
            if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
                horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            return horizontalHelper;
        }
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        OrientationHelper helper = helper(layoutManager);
        int distance = snapToStart()
                ? helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                : helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
        out[layoutManager.canScrollHorizontally() ? 0 : 1] = distance;
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        int count = layoutManager.getChildCount();
        if (count == 0 || !(layoutManager.canScrollHorizontally() || layoutManager.canScrollVertically())) {
            return null;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            // At the far end of the list nothing is snapped, so its last (or first) items stay in view.
            LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
            if (snapToStart() && linear.findLastCompletelyVisibleItemPosition() == linear.getItemCount() - 1) {
                return null;
            }
            if (!snapToStart() && linear.findFirstCompletelyVisibleItemPosition() == 0) {
                return null;
            }
        }
        OrientationHelper helper = helper(layoutManager);
        int edge = snapToStart() ? helper.getStartAfterPadding() : helper.getEndAfterPadding();
        View nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            View child = layoutManager.getChildAt(i);
            int childEdge = snapToStart() ? helper.getDecoratedStart(child) : helper.getDecoratedEnd(child);
            int distance = Math.abs(childEdge - edge);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = child;
            }
        }
        return nearest;
    }
}
