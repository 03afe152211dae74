/*
 * Dialog callback for the internet bill payment. Kind 0 formats a payment SMS with DialogUtils,
 * picking the IP or BP formatter from internetCheck, and sends it. It then shows an OTP dialog
 * whose SmsCallback kind matches that message form, and resets the form. Kind 1 spins the account
 * icon.
 */
package app.bill;

import com.lormetia.sms.R;

import app.util.DialogUtils;
import sms.SmsSender;

public final class OtpVerifyCallback extends com.bumptech.glide.d {

    public final int kind;
    public final InternetBillFragment owner;

    public OtpVerifyCallback(InternetBillFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void A(String sof) {
        switch (kind) {
            case 0:
                final InternetBillFragment f = owner;
                String smsBody;

                // Unchecked box: formatBpMessage, the plain OTP dialog and SmsCallback kind 0.
                // Checked box: formatIpMessage, the money OTP dialog and SmsCallback kind 1. Both
                // forms use the phone input, the sof argument and the wallet rank, so selectedSof
                // must be set.
                if (!f.internetCheck.isChecked()) {
                    smsBody = DialogUtils.formatBpMessage(f.phoneInput.getText() + "", sof, f.selectedSof.getSofRank());
                    SmsSender.send(f.getContext(), smsBody);

                    DialogUtils.showOtpDialog(f.getContext(), f.getString(R.string.title_sms_otp), f.getString(R.string.send_sms_otp), new SmsCallback(this, 0));

                } else {
                    smsBody = DialogUtils.formatIpMessage(f.phoneInput.getText() + "", sof, f.selectedSof.getSofRank());
                    SmsSender.send(f.getContext(), smsBody);

                    DialogUtils.showOtpMonyDialog(f.getContext(), f.getString(R.string.title_sms_otp), f.getString(R.string.send_amount_sms_otp), new SmsCallback(this, 1));
                }

                // Inputs are cleared while the OTP dialog is still open; SmsCallback uses the
                // fragment only for its context.
                InternetBillFragment.resetForm(f);
                break;
        }

    }

    @Override
    public void F(boolean navigateAfter) {
        // Only kind 1 reacts, by spinning accountFromImage.
        switch (kind) {
            case 1:
                final InternetBillFragment fragment = owner;
                // refresh wallet icon on this specific fragment
                DialogUtils.startRotateAnimation(fragment.getContext(), fragment.accountFromImage);
        }
    }
}
