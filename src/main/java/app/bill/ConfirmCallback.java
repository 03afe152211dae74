/*
 * Answers the confirmation dialogs opened by ActionClickListener, with the action code set at
 * construction choosing the behaviour. Code 0 handles the offline send: it joins the phone number,
 * the selected wallet's rank and the string it receives into a message, sends it, shows an OTP
 * dialog and then clears the form. Code 1 only rotates the wallet image.
 */
package app.bill;

import app.ui.actions.DispatchCallback;
import app.util.DialogUtils;
import sms.SmsSender;

public final class ConfirmCallback extends com.bumptech.glide.d {
    public final int action;
    public final SelephoneBillFragment fragment;

    @Override
    public final void A(final String name) {
        int i = this.action;
        SelephoneBillFragment selephoneBillFragment = this.fragment;
        switch (i) {
            case 0:
                // offline payment is sent as an SMS command
                String message = "LLP " + selephoneBillFragment.phoneInput.getText() + " " + selephoneBillFragment.selectedSof.getSofRank() + " " + name;
                SmsSender.send(selephoneBillFragment.getContext(), message);
                DialogUtils.showOtpMonyDialog(selephoneBillFragment.getContext(), selephoneBillFragment.getString(com.lormetia.sms.R.string.title_sms_otp), selephoneBillFragment.getString(com.lormetia.sms.R.string.send_amount_sms_otp), new DispatchCallback(19, this));
                // The reset comes last because the message above still reads phoneInput and
                // selectedSof.
                SelephoneBillFragment.resetForm(selephoneBillFragment);
                break;
        }
    }

    @Override
    public final void F(boolean b) {
        switch (this.action) {
            case 1:
                SelephoneBillFragment selephoneBillFragment = this.fragment;
                DialogUtils.startRotateAnimation(selephoneBillFragment.getContext(), selephoneBillFragment.walletImage);
                break;
        }
    }

    public ConfirmCallback(SelephoneBillFragment selephoneBillFragment, int i) {
        this.action = i;
        this.fragment = selephoneBillFragment;
    }
}
