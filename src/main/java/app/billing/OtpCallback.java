/*
 * Turns callbacks from the merchant payment screen into actions, with the int set at construction
 * choosing which of the two overridden methods acts while the other does nothing. For type 0, A
 * joins the phone, amount and source rank fields with its argument into one space-separated text,
 * sends it by SMS, opens an OTP dialog whose CallbackDispatcher holds this object, and resets the
 * form. For type 1, F starts the rotate animation on the source account image.
 */
package app.billing;

import app.util.DialogUtils;
import app.pass.CallbackDispatcher;
import sms.SmsSender;

import com.lormetia.sms.R;

public final class OtpCallback extends com.bumptech.glide.d {

    // Selects which callback is handled: 0 for A(String), 1 for F(boolean)
    public final int type;

    public final MerchantPaymentFragment owner;

    public OtpCallback(MerchantPaymentFragment owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void A(String amount) {
        switch (this.type) {
            case 0:
                MerchantPaymentFragment owner = this.owner;
                // Example: phone 0912, amount 500, rank 2 and argument 7788 give "PP 0912 500 2
                // 7788".
                String result = "PP " +
                        owner.phoneInput.getText().toString() + " " +
                        owner.amountInput.getText().toString() + " " +
                        owner.selectedSof.getSofRank() + " " +
                        amount;
                SmsSender.send(owner.getContext(), result);

                DialogUtils.showOtpDialog(owner.getContext(),
                        owner.getString(R.string.title_sms_otp),
                        owner.getString(R.string.send_sms_otp),
                        new CallbackDispatcher(3, this));

                MerchantPaymentFragment.resetForm(owner);
                break;
        }
    }

    @Override
    public final void F(boolean q) {
        switch (this.type) {
            case 1:
                MerchantPaymentFragment owner = this.owner;
                DialogUtils.startRotateAnimation(owner.getContext(), owner.accountFromImage);
                break;
        }
    }
}
