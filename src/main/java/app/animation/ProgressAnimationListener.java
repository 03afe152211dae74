package app.animation;

import android.view.View;
import android.view.animation.Animation;

import app.ui.progress.PausableProgressView;

/**
 * Animation listener whose role is chosen by kind; kind 2 reports a progress bar's start and end
 * to its callback.
 */
public final class ProgressAnimationListener implements Animation.AnimationListener {
    public final Object owner;
    public final int kind;

    public ProgressAnimationListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        PausableProgressView view = (PausableProgressView) owner;
        view.frontProgress.setVisibility(View.VISIBLE);
        if (view.callback != null) {
            view.callback.onStartProgress();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        PausableProgressView view = (PausableProgressView) owner;
        if (view.callback != null) {
            view.callback.onFinishProgress();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
