package com.lormetia.sms.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.HorizontalSmoothScroller;

/**
 * A horizontal strip: scrollOffset counts pixels scrolled, each item advances itemOffset pixels,
 * and children are scaled by their distance from the centered slot.
 */
public class ScrollZoomLayoutManager extends RecyclerView.LayoutManager {
    public int itemSize;
    public int scrollOffset;
    public int itemOffset;

    @Override
    public final boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public final int scrollHorizontallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int offset = this.scrollOffset;
        int target = offset + i;
        // The scroll is clamped to 0..(itemCount-1)*itemOffset, and only the consumed part is
        // returned. For example, itemOffset 100 and 5 items cap scrollOffset at 400.
        if (target < 0) {
            i = -offset;
        } else if (target > (getItemCount() - 1) * this.itemOffset) {
            i = ((getItemCount() - 1) * this.itemOffset) - this.scrollOffset;
        }
        this.scrollOffset += i;
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            // Distance runs from the child's left edge, before this scroll's shift, to the left
            // edge an item would have when centered in the padded width.
            int distance = Math.abs(childAt.getLeft() - (((getWidth() - getPaddingRight()) - getPaddingLeft()) - this.itemSize) / 2);
            int size = this.itemSize;
            int overlap = size - distance;
            // scale = 1 - max(size - distance, 0) / size. With size 200, a distance of 50 gives
            // 0.25, and any distance of 200 or more gives 1.
            float scale = -1.0f / size * (overlap > 0 ? overlap : 0.0f) + 1.0f;
            int left = childAt.getLeft() - i;
            int top = childAt.getTop();
            int right = childAt.getRight() - i;
            int bottom = childAt.getBottom();
            layoutDecorated(childAt, left, top, right, bottom);
            childAt.setScaleX(scale);
            childAt.setScaleY(scale);
        }
        checkLayoutState(state);
        return i;
    }

    @Override
    public final void scrollToPosition(int i) {
        if (i >= 0 && i <= getItemCount() - 1) {
            // Out-of-range positions are ignored, and an unchanged offset skips requestLayout.
            int offset = i * this.itemOffset;
            if (offset == this.scrollOffset) {
                return;
            }
            this.scrollOffset = offset;
            if (offset < 0) {
                this.scrollOffset = 0;
            }
            if (this.scrollOffset > (getItemCount() - 1) * this.itemOffset) {
                this.scrollOffset = (getItemCount() - 1) * this.itemOffset;
            }
            requestLayout();
        }
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all children are scrapped and the offset reset.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            this.scrollOffset = 0;
            return;
        }
        if (getChildCount() == 0) {
            // The first item is measured once to fix itemSize and to set itemOffset to half of it
            // (200 gives 100), then scrapped for reuse.
            View viewForPosition = recycler.getViewForPosition(0);
            addView(viewForPosition);
            measureChild(viewForPosition, 0, 0);
            this.itemSize = getDecoratedMeasuredWidth(viewForPosition);
            getDecoratedMeasuredHeight(viewForPosition);
            this.itemOffset = (int) (((float) this.itemSize) * 0.5f + 0);
            int width = ((((getWidth() - getPaddingRight()) - getPaddingLeft()) - this.itemSize) / 2) + 0;
            detachAndScrapView(viewForPosition, recycler);
        }
        detachAndScrapAttachedViews(recycler);
        if (this.scrollOffset < 0) {
            this.scrollOffset = 0;
        }
        if (this.scrollOffset > (getItemCount() - 1) * this.itemOffset) {
            this.scrollOffset = (getItemCount() - 1) * this.itemOffset;
        }
        checkLayoutState(state);
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both dimensions.
        return new RecyclerView.LayoutParams(-2, -2);
    }

    public final void checkLayoutState(RecyclerView.State state) {
        if (!state.isPreLayout()) {
            if (getChildCount() > 0) {
                getPosition(getChildAt(0));
            }
        }
    }

    @Override
    public final void removeAllViews() {
        super.removeAllViews();
        // Resetting keeps the offset consistent with the emptied layout.
        this.scrollOffset = 0;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        RecyclerView.SmoothScroller smoothScroller = new HorizontalSmoothScroller(this, recyclerView.getContext(), 3);
        smoothScroller.setTargetPosition(i);
        startSmoothScroll(smoothScroller);
    }
}
