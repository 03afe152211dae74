/*
 * Handles two callbacks for the water bill form, chosen by kind. For kind 0, A sends the water
 * payment SMS built from the form and the OTP, shows the OTP dialog and resets the form. For kind
 * 1, F restarts the wallet animation whatever success it receives.
 */
package app.bill;

import com.lormetia.sms.R;

import app.ui.actions.DispatchCallback;
import app.util.DialogUtils;
import sms.SmsSender;

public final class OtpCallback2 extends com.bumptech.glide.d {
  public final int kind;

  public final WaterBillFragment fragment;

  @Override
  public final void A(String otp) {
    switch (kind) {
      case 0:
        {
          // Concatenating with "" turns the field text into a String. For example, zone "12",
          // number "3456", rank 1 and OTP "9999" give "WP 12 3456 1 9999".
          final String zone = "" + fragment.zoneInput.getText();
          final String number = "" + fragment.numberInput.getText();
          // Water bill payment sent as an SMS command together with the OTP
          final String message = "WP " + zone + " " + number + " " + fragment.selectedSof.getSofRank() + " " + otp;

          SmsSender.send(fragment.getContext(), message);

          // The dialog reports back through a DispatchCallback created with code 20 and this
          // object.
          DialogUtils.showOtpMonyDialog(
              fragment.getContext(),
              fragment.getString(R.string.title_sms_otp),
              fragment.getString(R.string.send_amount_sms_otp),
              new DispatchCallback(20, this)
          );

          // Runs after the message is built and sent, because reset clears selectedSof and the
          // inputs the message reads.
          WaterBillFragment.reset(fragment);
          break;
        }
      default:
        return;
    }
  }

  @Override
  public final void F(boolean success) {
    switch (kind) {
      case 1: {
        DialogUtils.startRotateAnimation(fragment.getContext(), fragment.walletImage);
        break;
      }
      default:
        return;
    }
  }

  public OtpCallback2(WaterBillFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }
}
