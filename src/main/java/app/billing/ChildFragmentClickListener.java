/*
 * Routes clicks to a MerchantPaymentFragment according to the constructor index. Index 0 shows a
 * dialog through DialogLauncher in the owner's child fragment manager, with the owner as its
 * target and 1 as its argument. Every other index passes the click straight to the owner's own
 * onClick.
 */
package app.billing;

import android.view.View;

import app.account.DialogLauncher;

public final class ChildFragmentClickListener implements View.OnClickListener {

    public final MerchantPaymentFragment owner;
    public final int index;

    public ChildFragmentClickListener(MerchantPaymentFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MerchantPaymentFragment owner = this.owner;
        switch (index) {
            case 0:
                String qrCode = MerchantPaymentFragment.pendingQrCode;
                DialogLauncher.show(owner.getChildFragmentManager(), owner, 1);
                break;
            // Index 1 and the default branch behave the same, and both leave it to the owner's
            // onClick to tell views apart.
            case 1:
                owner.onClick(v);
                break;
            default:
                owner.onClick(v);
                break;
        }
    }
}
