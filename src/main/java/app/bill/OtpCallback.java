/*
 * A callback for the AlWatania screen whose mode decides what its two overrides do. In mode 0, F
 * rotates the wallet image. In mode 1, A sends the payment by SMS, shows a notice and resets the
 * fragment. Every other mode leaves that override doing nothing.
 */
package app.bill;

import com.lormetia.sms.R;

import app.util.DialogUtils;
import sms.SmsSender;

public final class OtpCallback extends com.bumptech.glide.d {
    public final int mode;
    public final AlWataniaFragment fragment;

    public OtpCallback(AlWataniaFragment alWataniaFragment, int mode) {
        this.mode = mode;
        this.fragment = alWataniaFragment;
    }

    /**
     * The flag is ignored. Mode 0 is the instance MobileTransferClickListener attaches to its
     * low-balance warning.
     */
    @Override
    public final void F(boolean flag) {
        switch (this.mode) {
            case 0:
                AlWataniaFragment alWataniaFragment = this.fragment;
                DialogUtils.startRotateAnimation(alWataniaFragment.getContext(), alWataniaFragment.walletImage);
                return;
            default:
                return;
        }
    }

    @Override
    public final void A(String str) {
        switch (this.mode) {
            case 1:
                AlWataniaFragment alWataniaFragment = this.fragment;
                // One SMS message goes out, followed by its own notice: the payment message for a
                // phone number, the amount message for an account number.
                if (alWataniaFragment.selectedType == 1) {
                    // The SMS text is built from the typed number, str and the wallet's rank. All
                    // three are read here, before AlWataniaFragment.reset runs at the end of this
                    // branch.
                    SmsSender.send(alWataniaFragment.getContext(), DialogUtils.formatBpMessage("" + alWataniaFragment.phoneInput.getText(), str, alWataniaFragment.selectedSof.getSofRank()));
                    DialogUtils.showOtpDialog(alWataniaFragment.getContext(), alWataniaFragment.getString(R.string.title_sms_otp), alWataniaFragment.getString(R.string.send_sms_otp), new MessageCallback(this, 0));
                } else {
                    SmsSender.send(alWataniaFragment.getContext(), DialogUtils.formatIpMessage("" + alWataniaFragment.phoneInput.getText(), str, alWataniaFragment.selectedSof.getSofRank()));
                    DialogUtils.showOtpMonyDialog(alWataniaFragment.getContext(), alWataniaFragment.getString(R.string.title_sms_otp), alWataniaFragment.getString(R.string.send_amount_sms_otp), new MessageCallback(this, 1));
                }
                AlWataniaFragment.reset(alWataniaFragment);
                return;
            default:
                return;
        }
    }
}
