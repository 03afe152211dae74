/*
 * Row holder for a bill list inside MultiTypeAdapter that turns a tap into a confirmation dialog.
 * The constructor finds the three text views and makes the whole row its own click listener.
 * onClick looks up the tapped BillList and shows a ConfirmBillFragment on the listener's child
 * fragment manager.
 */
package app.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.modals.BillList;

import app.billing.BillPaymentRequestFragment;
import app.billing.ConfirmBillFragment;

import com.lormetia.sms.R;

import java.util.ArrayList;

public final class BillHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;
    public final TextView tvOpeName;
    public final TextView tvAmount;
    public final TextView tvDate;
    public final LastFinancialListener listener;

    public BillHolder(MultiTypeAdapter adapter, View v, LastFinancialListener listener) {
        super(v);
        this.adapter = adapter;
        tvOpeName = v.findViewById(R.id.tvOpeName);
        tvAmount = v.findViewById(R.id.tvAmount);
        tvDate = v.findViewById(R.id.tvDate);
        this.listener = listener;
        v.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // adapter.items must be an ArrayList holding BillList objects, and the adapter position
        // must be a valid index. RecyclerView.NO_POSITION (-1) would make get throw.
        BillList billList = ((ArrayList<BillList>) adapter.items).get(getAdapterPosition());
        // The LastFinancialListener passed in must be a BillPaymentRequestFragment, or this cast
        // throws.
        BillPaymentRequestFragment billPaymentRequestFragment = (BillPaymentRequestFragment) listener;
        billPaymentRequestFragment.getClass();
        Log.d("bill", billList.getBillId() + "");
        ConfirmBillFragment dialogConfirmBill = new ConfirmBillFragment(billPaymentRequestFragment, billList);
        dialogConfirmBill.show(billPaymentRequestFragment.getChildFragmentManager(), "payConf");


    }
}
