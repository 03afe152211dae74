package wallet;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import api.modals.ListOfAllSof;

import java.util.ArrayList;

/**
 * Wallet spinner of the change-wallet dialog. pair[0] keeps the main wallet the dialog opened
 * with and pair[1] the picked one; the picked wallet is moved to the front of ordered, whose order
 * becomes the new ranks, and OK is enabled only when it differs from the main wallet.
 */
public final class WalletSelectionListener implements AdapterView.OnItemSelectedListener {
    public final ListOfAllSof[] pair;
    public final ArrayList wallets;
    public final ArrayList ordered;
    public final Button okButton;

    public WalletSelectionListener(ListOfAllSof[] pair, ArrayList wallets, ArrayList ordered, Button okButton) {
        this.pair = pair;
        this.wallets = wallets;
        this.ordered = ordered;
        this.okButton = okButton;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (pair[0] == null) {
            pair[0] = (ListOfAllSof) wallets.get(0);
        }
        pair[1] = (ListOfAllSof) wallets.get(position);
        okButton.setEnabled(pair[1] != pair[0]);
        if (position > 0) {
            ordered.remove(pair[1]);
            ordered.add(0, pair[1]);
            ((ArrayAdapter) parent.getAdapter()).notifyDataSetChanged();
            parent.setSelection(0);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
