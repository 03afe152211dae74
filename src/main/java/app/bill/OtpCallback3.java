/*
 * Dialog callback for the electricity payment, with the kind number choosing its behaviour. Kind
 * 0, used with the PIN dialog, sends the payment SMS, opens the OTP amount dialog and clears the
 * form. Kind 1, used with the low-balance warning, spins the wallet icon.
 */
package app.bill;

import com.lormetia.sms.R;

import app.ui.actions.DispatchCallback;
import app.util.DialogUtils;
import sms.SmsSender;

public final class OtpCallback3 extends com.bumptech.glide.d {

    public final int kind;
    public final ElectricityBillFragment fragment;

    public OtpCallback3(ElectricityBillFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void A(String sof) {
        switch (kind) {
            case 0:
                final ElectricityBillFragment f = fragment;
                // 1. Collect inputs
                String zone      = f.zoneInput.getText() + "";
                String subscriber = f.phoneInput.getText() + "";
                // selectedSof must be non-null; the send path checked it before the PIN dialog was
                // shown.
                long rank      = f.selectedSof.getSofRank();

                String msg = new StringBuilder().append("ELP").append(" ")
                        .append(zone).append(" ")
                        .append(subscriber).append(" ")
                        .append(rank).append(" ")
                        .append(sof)
                        .toString();

                SmsSender.send(f.getContext(), msg);

                DialogUtils.showOtpMonyDialog(f.getContext(), f.getString(R.string.title_sms_otp), f.getString(R.string.send_amount_sms_otp), new DispatchCallback(14, this));

                // The reset happens right after the OTP dialog opens, so the next payment starts
                // with empty inputs and no wallet.
                ElectricityBillFragment.resetForm(f);
                break;
        }

    }

    @Override
    public void F(boolean navigateAfter) {
        switch (kind) {
            case 1:
                // refresh wallet icon on this specific target
                DialogUtils.startRotateAnimation(fragment.getContext(), fragment.walletIcon);
        }
    }
}
