/*
 * Handles clicks for a BillPaymentRequestFragment, with the action chosen by the index given at
 * construction. Index 0 opens a new ExternalBillsFragment through the request fragment's parent
 * fragment manager. Any other index dismisses the request fragment. The request fragment creates
 * this listener with 0 for its company button and with 1 for toolbar navigation.
 */
package app.billing;

import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

public final class BillPaymentClickListener implements View.OnClickListener {

    public final BillPaymentRequestFragment fragment;
    public final int index;

    public BillPaymentClickListener(BillPaymentRequestFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BillPaymentRequestFragment fragment = this.fragment;
        // One class serves several views, so the constructor index, not the clicked view, decides
        // which branch runs.
        switch (index) {
            case 0:
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                int defaultType = ExternalBillsFragment.DEFAULT_TYPE;
                Log.d("ExternalBills", "display");
                ExternalBillsFragment sofSelect = new ExternalBillsFragment();
                // The sheet is added to the manager that holds the request fragment, with an empty
                // tag, so it sits beside the request fragment rather than inside it.
                sofSelect.show(parentFragmentManager, "");
                break;
            default:
                fragment.dismiss();
                break;
        }
    }
}
