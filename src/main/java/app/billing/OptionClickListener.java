/*
 * Handles clicks for a MerchantPaymentFragment. Index 0 sets the owner's scanRequestCode to 11 and
 * then opens the scanner, so the code is already set when openScanner runs. Every other index
 * dismisses the owner.
 */
package app.billing;

import android.view.View;

public final class OptionClickListener implements View.OnClickListener {

    public final int index;
    public final MerchantPaymentFragment owner;

    public OptionClickListener(MerchantPaymentFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MerchantPaymentFragment owner = this.owner;
        switch (index) {
            case 0:
                owner.scanRequestCode = 11;
                owner.openScanner();
                break;
            default:
                owner.dismiss();
                break;
        }
    }
}
