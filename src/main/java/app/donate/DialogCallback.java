/*
 * Carries a DonateFragment and a kind and acts on that fragment from the overridden A and F,
 * choosing its branch by kind. A with kind 0 turns the entered pin and the form's values into an
 * SMS payment, opens an OTP dialog and clears the form; F with kind 1 spins the wallet icon; every
 * other pairing of method and kind returns at once.
 */
package app.donate;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lormetia.sms.R;

import app.ui.actions.DispatchCallback;

import app.util.DialogUtils;

import sms.SmsSender;

// kind 0 handles the offline SMS payment, kind 1 the insufficient balance dialog
public final class DialogCallback extends com.bumptech.glide.d {
    public final int kind;
    public final DonateFragment owner;

    @Override
    public final void A(String pin) {
        switch (kind) {
            case 0:
                {
                    DonateFragment fragment = owner;
                    // Built before resetSelection runs, because that call empties amountInput and
                    // sets selectedSof to null; the fixed code, the pin, the typed amount text and
                    // the wallet rank as a string go to formatTrMessage in that order.
                    String smsMessage = DialogUtils.formatTrMessage("330000", pin, fragment.amountInput.getText().toString(), "" + fragment.selectedSof.getSofRank());
                    SmsSender.send(fragment.getContext(), smsMessage);
                    DialogUtils.showOtpDialog(fragment.getContext(), fragment.getString(R.string.title_sms_otp),
                            fragment.getString(R.string.send_sms_otp), new DispatchCallback(25, this));
                    // Runs last, so a later inquiry tap finds no wallet and asks for one again.
                    DonateFragment.resetSelection(fragment);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void F(boolean expanded) {
        switch (kind) {
            case 1:
                {
                    DonateFragment fragment = owner;
                    // The expanded argument is not read; the animation always runs on the
                    // fragment's wallet icon.
                    Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.rotate_clockwise);
                    fragment.fromAccountIcon.startAnimation(animation);
                    return;
                }
            default:
                return;
        }
    }

    public DialogCallback(DonateFragment owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
