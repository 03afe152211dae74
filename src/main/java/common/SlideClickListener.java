package common;

import android.view.View;

import com.lormetia.sms.ui.welcomeActivity;

/**
 * Buttons of the welcome screen: kind 0 skips to login, kind 1 moves to the next slide, and on the
 * last slide goes to login as well.
 */
public final class SlideClickListener implements View.OnClickListener {
    public final welcomeActivity activity;
    public final int kind;

    public SlideClickListener(welcomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            int next = activity.viewPager.getCurrentItem() + 1;
            if (next < activity.slideLayouts.length) {
                activity.viewPager.setCurrentItem(next);
                return;
            }
        }
        activity.openLoginAndFinish();
    }
}
