/*
 * Shows one bill in a bottom sheet and, once the user confirms, pays it. The opener passes in the
 * host and the bill, and onViewCreated fills every text field from that bill. Taps on the
 * source-of-fund field, cancel and confirm go to DialogClickListener with indexes 0, 1 and 2. A
 * chosen source of fund comes back through onSofSelected. A confirmation arrives as
 * onResult("ok"), which builds a PayBillRequest from the bill and enqueues it with a loading
 * dialog. If the system recreates the sheet, it closes before any bill field is read.
 */
package app.billing;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.interfaces.APIInterface;
import api.modals.BillList;
import api.modals.ListOfAllSof;
import api.modals.SourceOfFundList;
import api.modals.request.PayBillRequest;

import app.account.BottomSheetShowListener;
import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.util.DialogUtils;
import network.ApiClientProvider;
import session.SessionUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

public final class ConfirmBillFragment extends BottomSheetDialogFragment
        implements SofSelectionListener, StringCallback {

    public final BillList bill;
    public final BillPaymentListener host;

    public SourceOfFundList sourceOfFund;
    public TextView amountText, noteText, fromText, toText, titleText,
            expiryDateText, dateText, recipientPhoneText;
    public Button confirmButton, cancelButton;

    /** The system recreates the sheet with this constructor; the sheet then closes in onCreateView. */
    public ConfirmBillFragment() {
        // Both fields are final, so on this path bill and host stay null for the life of the
        // instance.
        this(null, null);
    }

    /**
     * The host is stored only as a BillPaymentListener.
     */
    public ConfirmBillFragment(BillPaymentRequestFragment host, BillList bill) {
        this.host = host;
        this.bill = bill;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(9));
        return dialog;
    }

    /**
     * The name is written to fromText, so this callback must arrive after onViewCreated has bound
     * that view.
     */
    @Override
    public void onSofSelected(SourceOfFundList sofInfo, String title) {
        sourceOfFund = sofInfo;
        fromText.setText(sofInfo.getSofName());
    }

    @Override
    public void onSofListSelected(ListOfAllSof listSofInfo, String title) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            // With no view returned, the fragment skips onViewCreated, so the null bill is never
            // dereferenced.
            return null;
        }
        return inflater.inflate(R.layout.confirm_pay_bill, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        amountText = view.findViewById(R.id.tvAmountValue);
        noteText = view.findViewById(R.id.tvBillNote);
        fromText = view.findViewById(R.id.tvFromValue);
        toText = view.findViewById(R.id.tvToValue);
        confirmButton = view.findViewById(R.id.btConfirm);
        cancelButton = view.findViewById(R.id.btCancel);
        titleText = view.findViewById(R.id.tvServiceTitle);
        dateText = view.findViewById(R.id.tvDateC);
        expiryDateText = view.findViewById(R.id.tvDateE);
        recipientPhoneText = view.findViewById(R.id.tvReciverPhone);

        BillList bill = this.bill;
        // The currency label is looked up by the bill's currency id and appended to the amount
        // below.
        String currency = SessionUtils.getCurrencyName(bill.getCurrencyId());

        // The title is a fixed Arabic label followed by the bill id.
        titleText.setText("تفاصيل الفاتورة رقم " + bill.getBillId());
        // The amount and currency name are joined with one space; for example, an amount of 150
        // and a currency name of USD show as "150 USD".
        amountText.setText(bill.getAmount() + " " + currency);

        // The payee field shows the bill issuer's preferred identifier, and the phone field
        // further down shows the bill recipient's.
        toText.setText(bill.getBillIssuer().getActorPreferredIdentifier());
        // Issue and expiry dates are both formatted by DialogUtils.formatDateTwoLines, so they use
        // the same layout.
        dateText.setText(DialogUtils.formatDateTwoLines(bill.getDate()));
        expiryDateText.setText(DialogUtils.formatDateTwoLines(bill.getExpiryDate()));
        recipientPhoneText.setText(bill.getBillRecipient().getActorPreferredIdentifier());
        noteText.setText(bill.getComments());

        // Indexes 0, 1 and 2 map the source-of-fund field, the cancel button and the confirm
        // button to their actions in DialogClickListener.
        fromText.setOnClickListener(new DialogClickListener(this, 0));
        cancelButton.setOnClickListener(new DialogClickListener(this, 1));
        confirmButton.setOnClickListener(new DialogClickListener(this, 2));
    }

    @Override
    public void onResult(String result) {
        Log.d("confirm com", result);
        // Only the exact, case-sensitive string "ok" starts a payment, and any other result does
        // nothing. The literal is on the left, so a null result does not reach equals on null.
        if ("ok".equals(result)) {
            Dialog progress = DialogUtils.showLoadingDialogForContext(getContext());
            PayBillRequest request = new PayBillRequest();
            // Every request field comes from the bill: amount, id and last-update value are sent
            // back unchanged, and the payer's actor id and source-of-fund id come from the bill's
            // payer.
            request.setAmount(bill.getAmount());
            request.setBillId(bill.getBillId());
            request.setLastUpdate(bill.getLastUpdate());
            request.setPayerId(bill.getBillPayer().getActorId());
            request.setPayerSofId(bill.getBillPayer().getSofId());
            // A new request id is generated for each "ok", so a second confirmation sends a
            // second, separate request.
            request.setRequestId(RequestIdHelper.generateRequestId());
            ((APIInterface) ApiClientProvider.getInstance(getContext())
                    .getApi())
                    .payBill(request)
                    .enqueue(new StoryResponseListener(0, this, progress));
        }

    }
}
