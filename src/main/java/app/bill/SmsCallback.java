/*
 * Turns OTP dialog input into SMS messages sent with the context of the InternetBillFragment
 * reached through owner.owner. Kind 0 sends the single string given to A. Kind 1 sends the two
 * strings given to C joined by one space, so "1234" and "500" become "1234 500".
 */
package app.bill;

import sms.SmsSender;

public final class SmsCallback extends com.bumptech.glide.d {

    public final int kind;
    public final OtpVerifyCallback owner;

    public SmsCallback(OtpVerifyCallback owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void A(String input) {
        switch (kind) {
            case 0:
                SmsSender.send(owner.owner.getContext(), input);
        }
    }

    @Override
    public void C(String first, String second) {
        switch (kind) {
            case 1:
                final String formatted = first + " " + second;
                SmsSender.send(owner.owner.getContext(), formatted);
        }
    }
}
