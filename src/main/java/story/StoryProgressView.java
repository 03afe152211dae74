package story;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;

/**
 * One bar per story; the current bar fills over the duration, then the owner moves on.
 */
public final class StoryProgressView extends LinearLayout {
    public final ArrayList<ProgressBar> bars = new ArrayList<>();
    public long duration = 10000L;
    public StoryDialogFragment owner;
    public ObjectAnimator animator;

    public StoryProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        removeAllViews();
        bars.clear();
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(1000);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(4, 0, 4, 0);
            addView(bar, params);
            bars.add(bar);
        }
    }

    public void setCurrentStory(final int index) {
        if (animator != null) animator.cancel();
        for (int i = 0; i < bars.size(); i++) bars.get(i).setProgress(i < index ? 1000 : 0);
        if (index >= bars.size()) return;
        final ObjectAnimator current = ObjectAnimator.ofInt(bars.get(index), "progress", 0, 1000).setDuration(duration);
        current.addListener(new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && owner != null) owner.onStoryFinished(index);
            }
        });
        animator = current;
        current.start();
    }

    public void resume() {
        if (animator != null && animator.isPaused()) animator.resume();
    }

    public void pause() {
        if (animator != null && animator.isRunning()) animator.pause();
    }
}
