/*
 * Progress bar whose front bar grows from zero to full width over duration milliseconds.
 * startProgress hides the max bar and runs a new PausableScaleAnimation on the front bar, with a
 * linear interpolator and a ProgressAnimationListener. The callback field is only stored here.
 */
package app.ui.progress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import app.animation.ProgressAnimationListener;

import com.lormetia.sms.R;

public final class PausableProgressView extends FrameLayout {

    public ToolbarMenuListener callback;
    /**
     * Read only by startProgress, so setDuration must be called before it to affect the next run.
     */
    public long duration = 2000L;
    public PausableScaleAnimation animation;
    public final View frontProgress;
    public final View maxProgress;

    public PausableProgressView(Context context) {
        super(context, null, 0);

        LayoutInflater.from(context).inflate(R.layout.pausable_progress, this);
        frontProgress = findViewById(R.id.front_progress);
        maxProgress = findViewById(R.id.max_progress);
    }

    public void startProgress() {
        maxProgress.setVisibility(View.GONE);

        animation = new PausableScaleAnimation();
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new ProgressAnimationListener(this, 2));
        animation.setFillAfter(true);

        frontProgress.startAnimation(animation);
    }


    public void setCallback(ToolbarMenuListener callback) {
        this.callback = callback;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
