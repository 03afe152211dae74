/*
 * Drives a downward pull-to-dismiss gesture on a PullDismissLayout child. Capture records the
 * starting top, each move turns the distance from it into a fraction of the layout height, release
 * chooses dismiss or snap-back and settles there, and the idle state after a dismiss removes the
 * view and notifies the listener, which is cast to StoryDialogFragment.
 */
package app.story;

import android.view.View;

import com.lormetia.sms.Story.utils.PullDismissLayout;

import story.StoryDialogFragment;
import androidx.customview.widget.ViewDragHelper;

public final class DismissDragCallback extends ViewDragHelper.Callback {

    public final PullDismissLayout layout;

    public View capturedView;
    public int initialTop;
    public float dragProgress;
    public boolean isDismissing;

    public DismissDragCallback(PullDismissLayout layout) {
        this.layout = layout;
        dragProgress = 0f;
        isDismissing = false;
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        // Capture is granted only while no view is held; nothing in this class sets capturedView
        // back to null.
        return capturedView == null;
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        return layout.getHeight();
    }

    @Override
    public final int clampViewPositionVertical(View child, int i, int dy) {
        // Top positions above 0 are clamped, so the child can only be pulled down.
        return i < 0 ? 0
            : i;
    }

    @Override
    public final void onViewCaptured(View view, int i) {
        capturedView = view;
        initialTop = capturedView.getTop();
        dragProgress = 0f;
        isDismissing = false;
    }

    @Override
    public final void onViewReleased(View view, float xvel, float yvel) {
        // Dismisses past half the height, or past a fifth when the fling is faster than
        // minFlingVelocity: with height 1000, a 300px drag snaps back unless flung, and a 600px
        // drag always dismisses.
        isDismissing = dragProgress >= 0.5f || (Math.abs(yvel) > layout.minFlingVelocity && dragProgress > 0.2f);

        int top = isDismissing ? layout.getHeight() : initialTop;
        if (!isDismissing)
            ((StoryDialogFragment) layout.getmTouchCallbacks()).onDragCancelled();
        // Settling at the layout height slides the view off the bottom, while settling at
        // initialTop puts it back where the drag began.
        layout.dragHelper.settleCapturedViewAt(0, top);
        layout.invalidate();
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // state 0: the view has come to rest
        if (capturedView != null && isDismissing && state == 0) {
            layout.removeView(capturedView);
            if (layout.dismissListener != null)
                ((StoryDialogFragment) layout.dismissListener).onDismissed();
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        final int totalDragDistance = layout.getHeight();
        final int draggedY = Math.abs(top - initialTop);
        // A zero height keeps the previous progress rather than dividing by zero.
        if (totalDragDistance > 0) {
            dragProgress = (float) draggedY / totalDragDistance;
        }

        // Fade out the main view as the user drags
        if (layout.animateAlpha) {
            // Progress 0.3 gives alpha 0.7.
            view.setAlpha(1f - dragProgress);
            layout.invalidate();
        }
    }
}
