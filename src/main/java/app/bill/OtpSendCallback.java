/*
 * Callback used by the 4G bill fragment; a mode fixed at construction chooses which of its two
 * overrides does anything. In mode 0, A takes the string it receives and combines it with the
 * phone input and the wallet rank into an SMS. It then sends the message, opens an OTP dialog and
 * resets the fragment's selection. In mode 1, F spins the wallet icon. The OTP dialog's result
 * goes to a ToastResultCallback that reaches the same fragment through this object.
 */
package app.bill;

import com.lormetia.sms.R;

import app.util.DialogUtils;
import sms.SmsSender;

public final class OtpSendCallback extends com.bumptech.glide.d {

    public final int mode;

    /**
     * Read by ToastResultCallback as well, to get the context it sends from.
     */
    public final Yemen4gBillFragment fragment;

    public OtpSendCallback(Yemen4gBillFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void A(String str) {
        Yemen4gBillFragment walletFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // Unchecked box: the message comes from formatBpMessage, and a plain OTP dialog
                // answers with one string (mode 0). Checked box: formatIpMessage is used, and the
                // amount OTP dialog answers with two strings (mode 1).
                if (!walletFragment.internetCheck.isChecked()) {
                    // Concatenating with "" turns the field's text into a String; an empty field
                    // gives "".
                    String phone = "" + walletFragment.phoneInput.getText();
                    long rank = walletFragment.selectedSof.getSofRank();
                    String message = DialogUtils.formatBpMessage(phone, str, rank);
                    SmsSender.send(walletFragment.getContext(), message);
                    DialogUtils.showOtpDialog(walletFragment.getContext(), walletFragment.getString(R.string.title_sms_otp), walletFragment.getString(R.string.send_sms_otp), new ToastResultCallback(this, 0));
                } else {
                    String phone = "" + walletFragment.phoneInput.getText();
                    long rank = walletFragment.selectedSof.getSofRank();
                    String message = DialogUtils.formatIpMessage(phone, str, rank);
                    SmsSender.send(walletFragment.getContext(), message);
                    DialogUtils.showOtpMonyDialog(walletFragment.getContext(), walletFragment.getString(R.string.title_sms_otp), walletFragment.getString(R.string.send_amount_sms_otp), new ToastResultCallback(this, 1));
                }
                // Runs after either message is sent, so both paths leave the selection reset.
                Yemen4gBillFragment.resetSelection(walletFragment);
                return;
            default:
                return;
        }
    }

    @Override
    public final void F(boolean z) {
        switch (this.mode) {
            case 1:
                Yemen4gBillFragment walletFragment = this.fragment;
                DialogUtils.startRotateAnimation(walletFragment.getContext(), walletFragment.accountFromImage);
                return;
            default:
                return;
        }
    }
}
