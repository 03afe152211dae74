/*
 * Shows a full-screen dialog that asks the server for the current user's pending bills as soon as
 * its view is built. onCreateView binds the list and toolbar and wires the company button to open
 * external bills. It then shows a loading dialog and sends a searchBill request. The request's
 * recipient is the session MSISDN. The reply goes to a StoryResponseListener that is given both
 * this fragment and the loading dialog. onViewCreated relies on the toolbar bound in onCreateView
 * and wires its navigation icon to dismiss the dialog.
 */
package app.billing;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import api.interfaces.APIInterface;
import api.modals.request.SearchBillRequest;

import app.adapter.LastFinancialListener;
import app.util.DialogUtils;
import network.ApiClientProvider;
import session.SessionUtils;

import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

public class BillPaymentRequestFragment extends androidx.fragment.app.DialogFragment
        implements LastFinancialListener,
        BillPaymentListener {
    public static final int DEFAULT_TYPE = 0;

    public RecyclerView billsList;
    public Toolbar toolbar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because DialogFragment reads it when it creates its dialog,
        // which happens after onCreate. A later call would not change the window.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_payment_request, container, false);

        billsList = view.findViewById(R.id.rvBills);

        toolbar = view.findViewById(R.id.toolbar);

        Button externalPay = view.findViewById(R.id.select_company);
        externalPay.setOnClickListener(new BillPaymentClickListener(this, 0));

        // The loading dialog is shown before the call is enqueued and passed to the response
        // listener, which receives it together with the reply.
        Dialog progress = DialogUtils.showLoadingDialogForContext(getContext());

        SearchBillRequest request = new SearchBillRequest();
        // The session is initialised with this context before its MSISDN is read.
        SessionUtils.init(getContext());
        // The MSISDN has to be all digits: Long.parseLong throws NumberFormatException for null,
        // empty or non-numeric text, and that exception would escape from onCreateView.
        request.setRecipientId(Long.parseLong(SessionUtils.getMsisdn()));
        request.setSearchType("ALL");
        request.setState("PENDING");
        request.setRequestId(RequestIdHelper.generateRequestId());
        // Each search asks for ALL bills in state PENDING for this recipient, with a new request
        // id each time the view is created and a fixed system id of 1.
        request.setSystemId(1L);

        ((APIInterface) ApiClientProvider.getInstance(getContext())
                .getApi())
                .searchBill(request)
                .enqueue(new StoryResponseListener(1, this, progress));

        // The view is returned while the search is still in flight, and the result is delivered
        // later to the listener.
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Index 1 falls into the listener's default branch, so tapping the navigation icon
        // dismisses this dialog.
        toolbar.setNavigationOnClickListener(new BillPaymentClickListener(this, 1));
        toolbar.setOnMenuItemClickListener(new com.google.firebase.inappmessaging.a_2(11, this));
    }

}
