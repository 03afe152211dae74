package com.lormetia.sms.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.HorizontalSmoothScroller;

/**
 * Lays children along a circle. Horizontal scroll pixels become rotationAngle degrees at ten
 * pixels per degree.
 */
public class CircleLayoutManager extends RecyclerView.LayoutManager {
    public int centerX;
    public int centerY;
    public int radius;
    public float rotationAngle;

    @Override
    public final boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public final int scrollHorizontallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        float angle = this.rotationAngle;
        // Example: i = 50 pixels at angle 3 gives a target of 8 degrees.
        float target = (((float) i) / 10.0f) + angle;
        // A scroll below zero degrees is cut short to land exactly on 0. The returned i tells
        // RecyclerView how much was consumed.
        if (target < 0.0f) {
            i = (int) ((-angle) * 10.0f);
        } else if (target > ((float) (getItemCount() - 1)) * 0.0f) {
            i = (int) (((((float) (getItemCount() - 1)) * 0.0f) - this.rotationAngle) * 10.0f);
        }
        float delta = ((float) i) / 10.0f;
        this.rotationAngle += delta;
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            float rotation = childAt.getRotation() - delta;
            // Offsets from the top-left: at rotation 0, cos(90°)=0 and sin(90°)=1, giving (0, 0);
            // at rotation 90 both become radius.
            int cos = (int) (Math.cos(Math.toRadians((double) (90.0f - rotation))) * ((double) this.radius));
            int sin = (int) (((double) this.radius) - Math.sin(Math.toRadians((double) (90.0f - rotation))) * ((double) this.radius));
            // centerX and centerY hold the first item's measured width and height, so here they
            // size each child.
            int right = this.centerX + cos;
            int bottom = this.centerY + sin;
            layoutDecorated(childAt, cos, sin, right, bottom);
            childAt.setRotation(rotation);
        }
        checkLayoutState(state);
        return i;
    }

    @Override
    public final void scrollToPosition(int i) {
        // Positions outside 0..itemCount-1 are ignored, and an unchanged angle skips
        // requestLayout.
        if (i >= 0 && i <= getItemCount() - 1) {
            float angle = ((float) i) * 0.0f;
            if (angle == this.rotationAngle) {
                return;
            }
            this.rotationAngle = angle;
            if (angle < 0.0f) {
                this.rotationAngle = 0.0f;
            }
            if (this.rotationAngle > ((float) (getItemCount() - 1)) * 0.0f) {
                this.rotationAngle = ((float) (getItemCount() - 1)) * 0.0f;
            }
            requestLayout();
        }
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, everything is scrapped and the angle reset so the next data set starts at
        // the beginning.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            this.rotationAngle = 0.0f;
            return;
        }
        if (getChildCount() == 0) {
            // The first item is measured once to fix the child size and the radius (its height),
            // then scrapped so the recycler can reuse it.
            View viewForPosition = recycler.getViewForPosition(0);
            addView(viewForPosition);
            measureChild(viewForPosition, 0, 0);
            this.centerX = getDecoratedMeasuredWidth(viewForPosition);
            this.centerY = getDecoratedMeasuredHeight(viewForPosition);
            this.radius = this.centerY;
            detachAndScrapView(viewForPosition, recycler);
        }
        detachAndScrapAttachedViews(recycler);
        float angle = this.rotationAngle;
        if (angle < 0.0f) {
            this.rotationAngle = 0.0f;
        }
        if (this.rotationAngle > ((float) (getItemCount() - 1)) * 0.0f) {
            this.rotationAngle = ((float) (getItemCount() - 1)) * 0.0f;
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
        // Resetting the angle keeps it consistent with the now-empty layout.
        this.rotationAngle = 0.0f;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int i) {
        RecyclerView.SmoothScroller smoothScroller = new HorizontalSmoothScroller(this, recyclerView.getContext(), 2);
        smoothScroller.setTargetPosition(i);
        startSmoothScroll(smoothScroller);
    }
}
