/*
 * Handles clicks on BillSearchFragment's search button (mode 0) and toolbar navigation icon (mode
 * 1). In mode 0 while online, it parses the query as a bill id and sends a single-bill search. In
 * mode 0 while offline, it shows an SMS confirmation dialog with a PIN field. Any other mode
 * dismisses the fragment.
 */
package app.bills;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import api.interfaces.APIInterface;
import api.modals.request.SearchBillRequest;

import com.google.protobuf.j_2;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DismissWithFlagListener;
import com.lormetia.sms.helpers.InputConfirmListener;
import com.lormetia.sms.helpers.RequestIdHelper;

import network.ApiClientProvider;

import session.SessionUtils;

import app.util.DialogUtils;

import app.ui.actions.DispatchCallback;

import settings.AppSettings;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * 0 means search; every other value dismisses the fragment.
     */
    public final int mode;
    public final BillSearchFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        BillSearchFragment fragment = this.fragment;
        switch (i) {
            case 0:
                if (Hawk.get("IS_ONLINE", Boolean.FALSE).booleanValue()) {
                    // An empty query sets an error on the field instead of sending a request.
                    // Text that is not a valid long sets the same error.
                    if (!fragment.searchInput.getText().toString().equals("")) {
                        long billId;
                        try {
                            // The text must parse as a long. For example, "12a" sets the field
                            // error and returns, while "00042" searches for bill 42.
                            billId = Long.parseLong(fragment.searchInput.getText().toString());
                        } catch (NumberFormatException e) {
                            fragment.searchInput.setError(fragment.getString(R.string.input_search_invoices_valedate));
                            return;
                        }
                        // The loading dialog is shown before the request is built and is passed to
                        // the callback together with this listener.
                        Dialog dialog = DialogUtils.showLoadingDialogForContext(fragment.getContext());
                        SearchBillRequest request = new SearchBillRequest();
                        // Apart from the bill id, this request matches the one built by
                        // fetchBills: same recipient, search type ALL and state PENDING.
                        request.setBillId(billId);
                        SessionUtils.init(fragment.getContext());
                        request.setRecipientId(Long.parseLong(SessionUtils.getMsisdn()));
                        request.setSearchType("ALL");
                        request.setState("PENDING");
                        request.setRequestId(RequestIdHelper.generateRequestId());
                        ((APIInterface) ApiClientProvider.getInstance(fragment.getContext()).getApi()).searchBill(request).enqueue(new j_2(this, dialog, 13));
                    } else {
                        fragment.searchInput.setError(fragment.getString(R.string.input_search_invoices_valedate));
                    }
                } else {
                    // Offline, the search goes through an SMS flow that starts with a PIN
                    // confirmation dialog.
                    AppSettings settings = BillSearchFragment.appSettings;
                    Context context = fragment.getContext();
                    String title = fragment.getString(R.string.sms_alert_title);
                    String message = fragment.getString(R.string.send_sms);
                    DispatchCallback callback = new DispatchCallback(16, fragment);
                    // With no context (fragment detached), nothing is shown and the click has no
                    // effect.
                    if (context != null) {
                        View confirmationView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_confirm, null, true);
                        TextView titleTextView = (TextView) confirmationView.findViewById(R.id.title_TextView_ConfirmationDialog);
                        TextView messageTextView = (TextView) confirmationView.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
                        Button confirmButton = (Button) confirmationView.findViewById(R.id.confirm_Button_ConfirmationDialog);
                        Button cancelButton = (Button) confirmationView.findViewById(R.id.cancel_Button_ConfirmationDialog);
                        Button okButton = (Button) confirmationView.findViewById(R.id.ok_bill);
                        Button searchBillButton = (Button) confirmationView.findViewById(R.id.searchbill);
                        // 0 is View.VISIBLE and 8 is View.GONE: the ok and search buttons appear
                        // and the generic confirm button is hidden.
                        okButton.setVisibility(0);
                        searchBillButton.setVisibility(0);
                        confirmButton.setVisibility(8);
                        EditText pinEditText = (EditText) confirmationView.findViewById(R.id.etPin);
                        titleTextView.setText(title);
                        messageTextView.setText(message);
                        Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
                        dialog.setContentView(confirmationView);
                        // Not cancelable, so back or an outside tap cannot close it; only its
                        // buttons can.
                        dialog.setCancelable(false);
                        // The ok and search buttons pass the same callback, PIN field and dialog
                        // and differ only by the code 1 or 2. Cancel uses a separate listener with
                        // code 12.
                        okButton.setOnClickListener(new InputConfirmListener(callback, pinEditText, dialog, 1));
                        searchBillButton.setOnClickListener(new InputConfirmListener(callback, pinEditText, dialog, 2));
                        cancelButton.setOnClickListener(new DismissWithFlagListener(callback, dialog, 12));
                        dialog.show();
                    }
                }
                break;
            default:
                fragment.dismiss();
                break;
        }
    }

    public ButtonClickListener(BillSearchFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }
}
