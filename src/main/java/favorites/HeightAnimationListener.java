/*
 * Animator update listener that copies each animated int into the height of the HomeActivity's
 * testLayout. Both switch branches do the same thing, so the index does not change behaviour.
 */
package favorites;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import com.lormetia.sms.ui.HomeActivity;

public final class HeightAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int countedCompleter;
    public final HomeActivity owner;

    public HeightAnimationListener(HomeActivity homeActivity, int i) {
        this.countedCompleter = i;
        this.owner = homeActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.countedCompleter) {
            case 0:
                int i = HomeActivity.INITIAL_CODE;
                this.owner.getClass();
                ViewGroup.LayoutParams layoutParams = this.owner.testLayout.getLayoutParams();
                // The cast assumes the animator was built with ofInt; re-assigning the params
                // through setLayoutParams is what makes the view lay itself out again at the new
                // height.
                layoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                this.owner.testLayout.setLayoutParams(layoutParams);
                return;
            default:
                int i2 = HomeActivity.INITIAL_CODE;
                this.owner.getClass();
                ViewGroup.LayoutParams layoutParams2 = this.owner.testLayout.getLayoutParams();
                layoutParams2.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                this.owner.testLayout.setLayoutParams(layoutParams2);
                return;
        }
    }
}
