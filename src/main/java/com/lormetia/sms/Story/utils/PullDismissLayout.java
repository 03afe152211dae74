package com.lormetia.sms.Story.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.story.DismissDragCallback;
import callbacks.StoryCallbacks;

/**
 * Lets its child be dragged away; past the threshold the child is removed and dismissListener told.
 */
public class PullDismissLayout extends FrameLayout {
    public final ViewDragHelper dragHelper;
    public final float minFlingVelocity;
    public boolean animateAlpha = true;
    public StoryCallbacks dismissListener;
    public StoryCallbacks mTouchCallbacks;

    public PullDismissLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DismissDragCallback(this));
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public StoryCallbacks getmTouchCallbacks() {
        return mTouchCallbacks;
    }

    public void setListener(StoryCallbacks listener) {
        dismissListener = listener;
        mTouchCallbacks = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }
}
