/*
 * Horizontal scale from zero to full width, anchored at the left edge, that freezes while paused
 * is set.
 */
package app.ui.progress;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

public final class PausableScaleAnimation extends ScaleAnimation {

    public long pausedOffset = 0L;
    public boolean paused = false;

    public PausableScaleAnimation() {
        super(0f, 1f, 1f, 1f, //xFrom xTo, yFrom yTo
                Animation.ABSOLUTE, 0f, //pivotX
                Animation.RELATIVE_TO_SELF, 0f); //pivotY
    }

    @Override
    public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        // While paused, the start time is pushed forward so elapsed time stays at pausedOffset:
        // pausing 500 ms after the start keeps drawing the frame at 500 ms.
        if (paused && pausedOffset == 0)
            pausedOffset = currentTime - getStartTime();
        if (paused)
            setStartTime(currentTime - pausedOffset);
        return super.getTransformation(currentTime, outTransformation, scale);
    }
}
