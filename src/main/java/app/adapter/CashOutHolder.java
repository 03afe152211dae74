/*
 * Row holder for a cash-out list in MultiTypeAdapter; a tap asks for confirmation to cancel that
 * request. onClick looks up the tapped CashOutList and builds a CancelCashOutRequest from its
 * human task id and a fresh request id. It then shows a confirm dialog whose action is an
 * ActionHandler of type 4 holding the activity and that request.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.modals.CashOutList;
import api.modals.request.CancelCashOutRequest;

import app.actions.ActionHandler;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.cashOut.ShowCashOut;

import java.util.ArrayList;

public final class CashOutHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final MultiTypeAdapter adapter;
    public final TextView actorNumber;
    public final TextView amount;
    public final TextView date;

    public final Marker listener;

    public CashOutHolder(MultiTypeAdapter adapter, View v, Marker listener) {
        super(v);
        this.adapter = adapter;
        actorNumber = v.findViewById(R.id.tvActorIdinty);
        amount = v.findViewById(R.id.tvAmount);
        date = v.findViewById(R.id.tvDate);

        this.listener = listener;
        v.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        CashOutList cashOut = ((ArrayList<CashOutList>) adapter.items).get(getAdapterPosition());

        long humanTaskId = cashOut.getHumanTaskId();
        // The Marker listener must be the ShowCashOut screen, because it supplies the strings and
        // is the dialog's first argument.
        ShowCashOut showCashOut = (ShowCashOut) listener;
        showCashOut.getClass();

        CancelCashOutRequest cancelCashOutRequest = new CancelCashOutRequest();
        cancelCashOutRequest.setHumantaskId(humanTaskId);
        // Each click builds its own request with a newly generated id, so two taps never share
        // one.
        cancelCashOutRequest.setRequestId(com.lormetia.sms.helpers.RequestIdHelper.generateRequestId());

        app.util.DialogUtils.showConfirmAlertDialog(showCashOut, showCashOut.getString(R.string.cancel_request), showCashOut.getString(R.string.cancel_the_cash_out_request) + "\n" + humanTaskId, true, new ActionHandler(4, showCashOut, cancelCashOutRequest));


    }
}
