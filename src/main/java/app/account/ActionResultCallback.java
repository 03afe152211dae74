/*
 * Reacts to two kinds of result for a ServiceMenuSheet, and the mode fixed at construction picks
 * what happens. F receives an online flag: in modes 0–4 a true flag opens FristActivity when the
 * stored "IS_ONLINE" setting is true, and in modes 1–4 the owner's SMS fallback is shown
 * otherwise. C receives an OTP and a PIN: only mode 5 acts, sending them by SMS and then showing
 * an OTP dialog.
 */
package app.account;

import android.content.Intent;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.account.FristActivity;

import app.ui.actions.DispatchCallback;
import app.util.DialogUtils;
import sms.SmsSender;

public final class ActionResultCallback extends com.bumptech.glide.d {
    /**
     * Selects the branch in both F and C; 0–4 matter only to F and 5 only to C, so any other value
     * makes both methods do nothing.
     */
    public final int mode;
    public final ServiceMenuSheet owner;

    public ActionResultCallback(ServiceMenuSheet owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void F(boolean isOnline) {
        switch (mode) {
            case 0:

                // Mode 0 has no fallback: if either the argument or the stored flag (false when
                // unset) is false, nothing happens.
                if (isOnline && Hawk.get("IS_ONLINE", false)) {
                    owner.context.startActivity(new Intent(owner.getActivity(), FristActivity.class));
                }


                break;
            case 1:

                // A false argument makes modes 1–4 do nothing; only a true argument with the
                // stored flag false reaches the SMS fallback.
                if (isOnline) {
                    if (Hawk.get("IS_ONLINE", false)) {
                        owner.context.startActivity(new Intent(
                                owner.getActivity(), FristActivity.class));
                    } else {
                        owner.showSmsFallback();
                    }
                }

                break;
            case 2:

                if (isOnline) {
                    if (Hawk.get("IS_ONLINE", false)) {
                        owner.context.startActivity(new Intent(owner.getActivity(), FristActivity.class));
                    } else {
                        owner.showSmsFallback();
                    }
                }


                break;
            case 3:

                if (isOnline) {
                    if (Hawk.get("IS_ONLINE", false)) {
                        owner.context.startActivity(new Intent(owner.getActivity(), FristActivity.class));
                    } else {
                        owner.showSmsFallback();
                    }
                }


                break;
            case 4:

                if (isOnline) {
                    if (Hawk.get("IS_ONLINE", false)) {
                        owner.context.startActivity(new Intent(
                                owner.getActivity(), FristActivity.class));
                    } else {
                        owner.showSmsFallback();
                    }
                }


                break;
        }
    }
    @Override
    public void C(String otp, String pin) {
        switch (mode) {
            case 5:

                // Fields are joined with single spaces, PIN before OTP: pin "1234" and otp "5678"
                // give "COC 1234 5678".
                String sms = "COC" + " " + pin + " " + otp;
                SmsSender.send(
                        owner.context,
                        sms
                );
                // The dialog is shown right after the send is requested; DispatchCallback gets
                // mode 5 and this callback, so the dialog's result can reach this object again.
                DialogUtils.showOtpDialog(owner.context, owner.context.getString(R.string.title_sms_otp) + "",
                        "" + owner.context.getString(R.string.send_sms_otp), new DispatchCallback(5, this));

                break;
        }
    }

}
