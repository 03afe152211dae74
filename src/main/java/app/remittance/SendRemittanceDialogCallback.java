/*
 * Runs when a warning dialog on the send-remittance screen closes. Action 0 finishes the activity.
 * Any other action reloads the clockwise rotation and starts it on sourceAccountImage, which the
 * insufficient-balance warning uses with action 1.
 */
package app.remittance;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.remittance.SendRemittanceActivity;

public final class SendRemittanceDialogCallback extends com.bumptech.glide.d {
  public final int action;
  public final SendRemittanceActivity activity;

  @Override
  public final void F(boolean bl) {
    int n = this.action;
    if (n != 0) {
      n = SendRemittanceActivity.DEFAULT_INDEX;
      Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.rotate_clockwise);
      this.activity.sourceAccountImage.startAnimation(animation);
      return;
    }
    this.activity.finish();
  }

  public SendRemittanceDialogCallback(SendRemittanceActivity sendRemittanceActivity, int n) {
    this.action = n;
    this.activity = sendRemittanceActivity;
  }
}
