/*
 * Serves the agent cash-out screen. In mode 0, given a value, it sends an SMS built from the form,
 * opens an OTP dialog and resets the agent fragment's selection. In mode 1 it restarts the wallet
 * image's rotate animation, and other pairs of mode and method do nothing.
 */
package app.cashout;

import com.lormetia.sms.R;

import app.util.DialogUtils;
import sms.SmsSender;
import app.ui.actions.DispatchCallback;

public final class SmsOtpListener extends com.bumptech.glide.d {

    public final int mode;
    public final CashOutByAgentFragment host;

    public SmsOtpListener(CashOutByAgentFragment host, int i) {
        super();
        this.mode = i;
        this.host = host;
    }

    @Override
    public final void A(String value) {
        switch (mode) {
            case 0: {
                CashOutByAgentFragment agentFragment = host;
                // Fields are joined by single spaces after "CO": amount 5000, rank 2, agent 777
                // and value 1234 give "CO 5000 2 777 1234".
                String smsText = "CO " + agentFragment.amountInput.getText().toString() + " " + agentFragment.selectedSof.getSofRank() + " " + agentFragment.agentInput.getText().toString() + " " + value;
                SmsSender.send(agentFragment.getContext(), smsText);
                DialogUtils.showOtpDialog(agentFragment.getContext(), agentFragment.getString(R.string.title_sms_otp), agentFragment.getString(R.string.send_sms_otp), new DispatchCallback(23, this));
                // The reset runs only after the SMS text has been built from selectedSof and the
                // inputs.
                CashOutByAgentFragment.resetSelection(agentFragment);
                return;
            }
            default:

                return;
        }
    }

    @Override
    public final void F(boolean flag) {
        switch (mode) {
            case 1: {
                CashOutByAgentFragment agentFragment = host;
                DialogUtils.startRotateAnimation(agentFragment.getContext(), agentFragment.walletImage);
                return;
            }
            default: {
                return;
            }
        }
    }
}
