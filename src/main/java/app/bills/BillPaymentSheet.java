/*
 * Shows one pending bill in a bottom sheet, chooses the source of funds to pay it from, and sends
 * the payment. onViewCreated fills the labels from the bill and reads the online flag. If the
 * device is online and the cached sources of funds for operation type 8 are expired or empty, it
 * asks for eligible ones, then preselects the top cached one. Tapping the account image opens a
 * picker whose callbacks replace selectedSof; the confirm button is handled by
 * PaymentSheetClickListener. onResult with "ok" builds a PayBillRequest from the bill and
 * selectedSof and enqueues it.
 */
package app.bills;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import api.interfaces.APIInterface;
import api.modals.BillList;
import api.modals.ListOfAllSof;
import api.modals.OpsCodes;
import api.modals.SourceOfFundList;
import api.modals.request.MyEligibleSoFRequest;
import api.modals.request.PayBillRequest;

import app.account.SofSelectionListener;
import app.account.StringCallback;
import app.database.DatabaseHelper;
import app.db.SofRepository;
import app.net.SheetItemListener;

import com.google.protobuf.j_2;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.itemsSheetModal;

import de.hdodenhof.circleimageview.CircleImageView;

import network.ApiClientProvider;

import app.util.DialogUtils;

import session.SessionUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import settings.AppSettings;

import prefs.AppPrefs;

import eligibility.EligibilityService;

import java.text.ParseException;

public final class BillPaymentSheet extends BottomSheetDialogFragment implements SofSelectionListener, SheetItemListener, StringCallback {

    /**
     * Static, so each constructor call, including the no-argument one that passes null, overwrites
     * the value seen by every instance.
     */
    public static AppSettings listener;
    public TextView noteText;
    public TextView fromAccountText;
    public CircleImageView fromAccountImage;
    /**
     * Stays null until onViewCreated loads the top cached source or a picker callback sets one;
     * PaymentSheetClickListener refuses to confirm while it is null, and onResult reads its id
     * directly.
     */
    public SourceOfFundList selectedSof;
    /**
     * Set from the "IS_ONLINE" flag when the view is created. PaymentSheetClickListener reads it
     * to choose between computing the charge over the network and the SMS PIN dialog.
     */
    public boolean online;
    /**
     * BillSearchFragment passes a BillMenuItemListener here, whose refresh() re-runs that
     * fragment's fetchBills.
     */
    public final Refreshable refresher;
    public final BillList bill;

    @Override
    public final void onResult(String result) {
        // Compares by value, so any string equal to "ok" starts payment.
        if ("ok".equals(result)) {
            Dialog loadingDialog = DialogUtils.showLoadingDialogForContext(getContext());

            // جهّز الطلب
            PayBillRequest payBillRequest = new PayBillRequest();
            BillList bill = this.bill;

            // The bill supplies the amount, id and last-update value; selectedSof supplies the
            // paying source. Each call gets a fresh request id, so a repeated "ok" sends a new
            // request rather than a copy of the old one.
            payBillRequest.setAmount(bill.getAmount());
            payBillRequest.setBillId(bill.getBillId());
            payBillRequest.setPayerSofId(this.selectedSof.getSofId());
            // The payer id is the bill's recipient actor, because the user who received the bill
            // is the one paying it.
            payBillRequest.setPayerId(bill.getBillRecipient().getActorId());
            payBillRequest.setLastUpdate(bill.getLastUpdate());
            payBillRequest.setRequestId(RequestIdHelper.generateRequestId());

            APIInterface apiService = (APIInterface) ApiClientProvider.getInstance(getContext()).getApi();
            apiService.payBill(payBillRequest).enqueue(new j_2(this, loadingDialog, 14));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            return null;
        }
        return inflater.inflate(R.layout.confirm_pay_bill, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvAmountValue = view.findViewById(R.id.tvAmountValue);
        BillList bill = this.bill;
        // The amount and currency name are joined with no separator: an amount of 150 and a
        // currency name "X" display as "150X".
        tvAmountValue.setText(bill.getAmount() + SessionUtils.getCurrencyName(bill.getCurrencyId()));
        ((TextView) view.findViewById(R.id.tvFromValue)).setText(bill.getBillIssuer().getActorPreferredIdentifier());
        // Defaults to false when the key has never been stored, so an unknown state is treated as
        // offline.
        this.online = Hawk.get("IS_ONLINE", Boolean.FALSE).booleanValue();
        ((TextView) view.findViewById(R.id.tvToValue)).setText(bill.getBillIssuer().getActorPreferredIdentifier() + "");
        ((TextView) view.findViewById(R.id.tvDateC)).setText(DialogUtils.formatDateTwoLines(bill.getDate()) + "");
        ((TextView) view.findViewById(R.id.tvDateE)).setText(DialogUtils.formatDateTwoLines(bill.getExpiryDate()) + "");
        ((TextView) view.findViewById(R.id.tvReciverPhone)).setText(bill.getBillRecipient().getActorPreferredIdentifier() + "");
        this.noteText = view.findViewById(R.id.tvBillNote);
        // A missing comment is shown as an empty string instead of the text "null" that
        // concatenation would produce.
        if (bill.getComments() == null) {
            this.noteText.setText("");
        } else {
            this.noteText.setText(bill.getComments() + "");
        }
        this.fromAccountText = view.findViewById(R.id.tcAccountFrom);
        this.fromAccountImage = view.findViewById(R.id.ivAccountFrom);
        TextView tvChangeSoF = view.findViewById(R.id.tvChangeSoF);
        try {
            SofRepository sofRepository = new SofRepository(getContext());
            // Operation type 8 is also the type used for the eligibility request below and for the
            // charge computed on confirm.
            int d = sofRepository.getOperationIdByType(8);
            Context context = getContext();
            int count = 0;
            // Count the locally cached sources of funds for this operation
            try {
                DatabaseHelper databaseHelper = new DatabaseHelper(context);
                SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                Cursor rawQuery = writableDatabase.rawQuery("SELECT  * FROM operation_sof  WHERE Operation_Id =" + d, null);
                // count stays 0 if opening or querying the database throws, and an empty count
                // then counts as an empty cache in the check below.
                count = rawQuery.getCount();
                try {
                    rawQuery.close();
                    databaseHelper.close();
                    writableDatabase.close();
                } catch (Exception closeException) {
                }
            } catch (Exception queryException) {
            }
            // A request is sent only when online and either the cache time has run out or no rows
            // exist. For example, 0 ms left with 3 rows sends one; 5000 ms left with 3 rows does
            // not; offline never sends one.
            if ((AppPrefs.getRemainingMillis(8) <= 0 || count == 0) && this.online) {
                MyEligibleSoFRequest myEligibleSoFRequest = new MyEligibleSoFRequest();
                OpsCodes opsCodes = new OpsCodes();
                opsCodes.setService(1);
                opsCodes.setOperation(1);
                opsCodes.setOperationType(8);
                myEligibleSoFRequest.setRequestId(RequestIdHelper.generateRequestId());
                myEligibleSoFRequest.setOpsCodes(opsCodes);
                EligibilityService.requestEligibleSof(myEligibleSoFRequest, getContext());
            }
            // If a ParseException is thrown before or here, selectedSof stays null and the confirm
            // button then shows the "select wallet" toast.
            this.selectedSof = new SofRepository(getContext()).loadTopSof();
            this.fromAccountImage.setImageResource(R.drawable.wallet);
            this.fromAccountText.setText(this.selectedSof.getSofName());
            DialogUtils.startRotateAnimation(getContext(), this.fromAccountImage);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Mode 0 opens the source-of-funds picker. Mode 1 runs the confirm flow.
        this.fromAccountImage.setOnClickListener(new PaymentSheetClickListener(this, 0));
        ((Button) view.findViewById(R.id.btConfirm)).setOnClickListener(new PaymentSheetClickListener(this, 1));
    }

    /** The system recreates the sheet with this constructor; the sheet then closes in onCreateView. */
    public BillPaymentSheet() {
        this(null, null, null);
    }

    /**
     * The bill must be non-null for onViewCreated and onResult to work.
     */
    public BillPaymentSheet(BillList bill, AppSettings listener, BillMenuItemListener refresher) {
        this.refresher = refresher;
        this.listener = listener;
        this.bill = bill;
    }

    @Override
    public final int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public final void onSofClicked() {
    }

    @Override
    public final void onSofSelected(SourceOfFundList sourceOfFundList, String resultcode) {
        // Replaces the chosen source and updates the label, so later charge and payment requests
        // use this source's id.
        this.selectedSof = sourceOfFundList;
        this.fromAccountImage.setImageResource(R.drawable.wallet);
        this.fromAccountText.setText(sourceOfFundList.getSofName());
    }

    @Override
    public final void onItemClicked(itemsSheetModal modal, int position) {
        Log.d("ListOfAllSof",  modal.getTitle());
        // Any item picked from an item sheet is logged by title and closes this sheet.
        this.dismiss();
    }

    @Override
    public final void onSofListSelected(ListOfAllSof listSof, String resultcode) {
        this.fromAccountImage.setImageResource(R.drawable.wallet);
        // A fresh SourceOfFundList is built, copying only the id, currency, name and rank. The id
        // and currency are what the charge and payment requests read later.
        this.selectedSof = new SourceOfFundList();
        this.selectedSof.setSofId(listSof.getSofId());
        this.selectedSof.setSofCurrencyId(listSof.getSofCurrencyId());
        this.selectedSof.setSofName(listSof.getSofName());
        this.selectedSof.setSofRank(listSof.getSofRank());
        this.fromAccountText.setText(this.selectedSof.getSofName());
    }
}
