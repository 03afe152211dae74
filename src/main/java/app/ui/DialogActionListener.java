/*
 * Callback for the fragment's warning dialogs that restarts the rotate animation on the wallet
 * image. Both index branches do the same thing and F ignores accepted, so the balance warning (0)
 * and the currency warning (1) react alike.
 */
package app.ui;

import app.util.DialogUtils;

public final class DialogActionListener extends com.bumptech.glide.d {

    public final int index;
    public final CardPaymentFragment target;

    @Override
    public final void F(boolean accepted) {

        int index = this.index;
        CardPaymentFragment target = this.target;
        switch (index) {
            case 0: {
                DialogUtils.startRotateAnimation(target.getContext(), target.fromImage);
                return;
            }
            default: {
                DialogUtils.startRotateAnimation(target.getContext(), target.fromImage);
                return;
            }
        }
    }

    public DialogActionListener(CardPaymentFragment target, int index) {

        this.index = index;
        this.target = target;
    }
}
