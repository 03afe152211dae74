package anim;

import android.animation.ValueAnimator;

/**
 * An animator and the view states it runs for.
 */
public final class AnimationEntry {
    public final int[] specs;
    public final ValueAnimator animator;

    public AnimationEntry(int[] specs, ValueAnimator animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
