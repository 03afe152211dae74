/*
 * Runs when a warning dialog from the bill payment form closes. Action 0 does nothing. Any other
 * action reloads the clockwise rotation and starts it on the fragment's accountFromImage, which
 * the insufficient-balance warning uses.
 */
package app.remittance;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import settings.AppSettings;

import com.lormetia.sms.R;

public final class RemittanceFormDialogCallback extends com.bumptech.glide.d {
  public final int action;
  public final BillPaymentFragment fragment;

  @Override
  public final void F(boolean bl) {
    int n = this.action;
    if (n == 0) {
      return;
    }
    AppSettings settings = BillPaymentFragment.sharedStatic;
    BillPaymentFragment billPaymentFragment = this.fragment;
    Animation animation = AnimationUtils.loadAnimation(billPaymentFragment.getContext(), R.anim.rotate_clockwise);
    billPaymentFragment.accountFromImage.startAnimation(animation);
  }

  public RemittanceFormDialogCallback(BillPaymentFragment billPaymentFragment, int n) {
    this.action = n;
    this.fragment = billPaymentFragment;
  }
}
