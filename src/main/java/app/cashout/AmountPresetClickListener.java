/*
 * Fills the fragment's amount field from one of four preset labels when that label is tapped;
 * presetIndex picks the label, and the text copied is whatever updatePresetAmounts last put there.
 */
package app.cashout;

import android.view.View;

public final class AmountPresetClickListener implements View.OnClickListener {

    public final CashOutByAtmFragment fragment;
    public final int presetIndex;

    public AmountPresetClickListener(CashOutByAtmFragment fragment, int i) {
        this.presetIndex = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CashOutByAtmFragment fragment = this.fragment;
        // Index 3 and any other value fall to the default label; for example, with a currency-4
        // source, index 2 copies "400".
        switch (presetIndex) {
            case 0:
                fragment.amountInput2.setText(fragment.oneThousandText.getText());
                return;
            case 1:
                fragment.amountInput2.setText(fragment.tenThousandText.getText());
                return;
            case 2:
                fragment.amountInput2.setText(fragment.twentyThousandText.getText());
                return;
            default:
                fragment.amountInput2.setText(fragment.thirtyThousandText.getText());
                return;
        }
    }
}
