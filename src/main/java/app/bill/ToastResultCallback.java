/*
 * Relays OTP dialog results as SMS through the fragment held by its OtpSendCallback. In mode 0, A
 * sends the string unchanged. In mode 1, C sends both strings joined by a space, so "1234" and
 * "500" become "1234 500". Other modes ignore both calls.
 */
package app.bill;

import sms.SmsSender;

public final class ToastResultCallback extends com.bumptech.glide.d {

    public final int mode;

    /**
     * Gives access to the fragment whose context is used to send.
     */
    public final OtpSendCallback otpCallback;

    public ToastResultCallback(OtpSendCallback otpCallback, int mode) {
        super();
        this.mode = mode;
        this.otpCallback = otpCallback;
    }

    @Override
    public final void A(String str) {
        switch (this.mode) {
            case 0:
                SmsSender.send(this.otpCallback.fragment.getContext(), str);
                return;
            default:
                return;
        }
    }

    @Override
    public final void C(String str, String detail) {
        switch (this.mode) {
            case 1:
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(" ");
                sb.append(detail);
                SmsSender.send(this.otpCallback.fragment.getContext(), sb.toString());
                return;
            default:
                return;
        }
    }
}
