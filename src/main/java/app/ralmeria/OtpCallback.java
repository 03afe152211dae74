/*
 * Sends a recharge request by SMS once a confirmation dialog returns a string, picking the message
 * format from the action code it was built with, then opens an OTP dialog and clears the form.
 * Action 0 sends a fixed-article top-up, action 1 sends a typed-amount top-up (the one
 * ActionClickListener uses when offline), and action 2 only drives a rotate animation through F.
 */
package app.ralmeria;

import com.lormetia.sms.R;

import app.ui.actions.DispatchCallback;

import app.util.DialogUtils;

import sms.SmsSender;

public final class OtpCallback extends com.bumptech.glide.d {
    public final int action;
    public final MobileRechargeFragment fragment;

    public OtpCallback(MobileRechargeFragment mobileRechargeFragment, int i) {
        this.action = i;
        this.fragment = mobileRechargeFragment;
    }

    @Override
    public final void A(String str) {
        int i = this.action;
        MobileRechargeFragment mobileRechargeFragment = this.fragment;
        switch (i) {
            // This branch requires selectedArticle and selectedSof to be set.
            case 0:
                StringBuilder builder = new StringBuilder();
                builder.append(mobileRechargeFragment.selectedArticle.getArticleId());
                String sb = builder.toString();
                // The received string is appended as the last field; for example, article 12,
                // phone 771234567, rank 1 and "1234" give "TOP 12 771234567 1 1234".
                String str2 = "TOP " + sb + " " + mobileRechargeFragment.phone.getText().toString() + " " + mobileRechargeFragment.selectedSof.getSofRank() + " " + str;
                SmsSender.send(mobileRechargeFragment.getContext(), str2);
                // Each branch gives the OTP dialog a DispatchCallback that wraps this object with
                // its own code, 28 or 29. It then clears the phone and hides the article list,
                // since 8 is View.GONE.
                DialogUtils.showOtpDialog(mobileRechargeFragment.getContext(), mobileRechargeFragment.getString(R.string.title_sms_otp), mobileRechargeFragment.getString(R.string.send_sms_otp), new DispatchCallback(28, this));
                mobileRechargeFragment.phone.setText("");
                mobileRechargeFragment.billsArticlesList.setVisibility(8);
                return;
            case 1:
                String message = DialogUtils.formatMpMessage(mobileRechargeFragment.phone.getText().toString(), str, mobileRechargeFragment.selectedSof.getSofRank());
                SmsSender.send(mobileRechargeFragment.getContext(), message);
                DialogUtils.showOtpMonyDialog(mobileRechargeFragment.getContext(), mobileRechargeFragment.getString(R.string.title_sms_otp), mobileRechargeFragment.getString(R.string.send_amount_sms_otp), new DispatchCallback(29, this));
                mobileRechargeFragment.phone.setText("");
                mobileRechargeFragment.billsArticlesList.setVisibility(8);
                return;
            default:
                return;
        }
    }

    @Override
    public final void F(boolean z) {
        int i = this.action;
        switch (i) {
            case 2:
                MobileRechargeFragment mobileRechargeFragment = this.fragment;
                DialogUtils.startRotateAnimation(mobileRechargeFragment.getContext(), mobileRechargeFragment.accountFromImage);
                return;
            default:
                return;
        }
    }
}
