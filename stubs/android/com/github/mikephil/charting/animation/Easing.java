// Stand-in for MPAndroidChart's Easing: easing curves for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    public interface EasingFunction extends TimeInterpolator {}

    public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2 * t * t : 1 - (-2 * t + 2) * (-2 * t + 2) / 2;

    private Easing() {}
}
