package app.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.OperationList;
import api.modals.request.GetOperationDetailsRequest;
import app.callback.PaymentCallback;
import app.util.DialogUtils;

import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.lastOperation.LastCustomerOperationActivity;

import network.ApiClientProvider;

/**
 * Last operation row (MultiTypeAdapter view type 7): type, peer, amount and date. A tap asks for the
 * operation's details, which PaymentCallback kind 4 shows in OperationDetailsSheet.
 */
public final class LastOperationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final TextView opNameView;
    public final TextView peerView;
    public final TextView amountView;
    public final TextView dateView;
    public final OperationListener listener;

    public LastOperationHolder(MultiTypeAdapter adapter, View v, OperationListener listener) {
        super(v);
        this.adapter = adapter;
        opNameView = v.findViewById(R.id.tvOpeName);
        peerView = v.findViewById(R.id.tvPeer);
        amountView = v.findViewById(R.id.tvAmount);
        dateView = v.findViewById(R.id.tvDate);
        v.setOnClickListener(this);
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        OperationList operation = (OperationList) adapter.items.get(getAdapterPosition());
        LastCustomerOperationActivity activity = (LastCustomerOperationActivity) listener;
        Dialog dialog = DialogUtils.showLoadingDialogForContext(activity);
        GetOperationDetailsRequest request = new GetOperationDetailsRequest();
        request.setOperationID(operation.getOperationId());
        request.setRequestId(RequestIdHelper.generateRequestId());
        ((APIInterface) ApiClientProvider.getInstance(activity).getApi()).getWelvitoDetails(request)
                .enqueue(new PaymentCallback(4, activity, dialog, operation));
    }
}
