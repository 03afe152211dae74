/*
 * Bottom sheet that shows a remittance confirmation built from a ConfirmModal and reports the
 * user's choice through a StringCallback. onCreateView inflates the layout only on a fresh start.
 * onViewCreated then fills the views and attaches ConfirmDialogClickListener instances, which call
 * the tracker and dismiss the sheet. For the OTCOther type the displayed fee, amount and credited
 * amount are also written to Hawk.
 */
package app.remittance;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import app.account.BottomSheetShowListener;
import app.account.StringCallback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import session.SessionUtils;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.ConfirmModal;

import java.text.NumberFormat;
import java.util.Locale;

public final class ConfirmRemittanceSheet extends BottomSheetDialogFragment {

    /**
     * Receives "cancel" or "ok" from ConfirmDialogClickListener; null when the sheet comes from
     * the no-argument constructor.
     */
    public final StringCallback tracker;
    /**
     * Source of every displayed value; it is read in onViewCreated, so it must be non-null by
     * then.
     */
    public final ConfirmModal modal;
    public TextView amountView;public TextView feeView;
    public TextView fromView;public TextView toView;
    public Button confirmButton;public ImageView cancelButton;
    public TextView serviceTitleView;public TextView pureValueView;
    public TextView netValueView;public TableRow rateRow;

    /** The system recreates the sheet with this constructor; the sheet then closes in onCreateView. */
    public ConfirmRemittanceSheet() {
        this(null, null);
    }

    public ConfirmRemittanceSheet(StringCallback tracker, ConfirmModal modal) {
        this.tracker = tracker;
        this.modal = modal;
    }

    @Override
    public int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The cast relies on the superclass returning a BottomSheetDialog, which is what allows
        // the show listener to be installed.
        dialog.setOnShowListener(new BottomSheetShowListener(10));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.confirm_remittance, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        amountView = view.findViewById(R.id.tvAmountValue);
        feeView = view.findViewById(R.id.tvFeeValue);
        fromView = view.findViewById(R.id.tvFromValue);
        toView = view.findViewById(R.id.tvToValue);
        confirmButton = view.findViewById(R.id.btConfirm);
        cancelButton = view.findViewById(R.id.btCancel);
        serviceTitleView = view.findViewById(R.id.tvServiceTitle);
        pureValueView = view.findViewById(R.id.tvPureValue);
        rateRow = view.findViewById(R.id.chrate);
        netValueView = view.findViewById(R.id.tvNetValue);
        TextView exchangeRate = view.findViewById(R.id.chrateValue);
        TableRow fee = view.findViewById(R.id.trFee);
        TableRow pure = view.findViewById(R.id.trPure);

        TextView toTitle = view.findViewById(R.id.tvTotitle);

        CheckBox saveAsedit = view.findViewById(R.id.cbFav);
        TableRow checkRow = view.findViewById(R.id.trCB);

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.ENGLISH);
        nf.setMaximumFractionDigits(4);

        // The exchange-rate row stays hidden for every type.
        rateRow.setVisibility(View.GONE);

        // Only OTCOther fills the views; for any other type they keep their layout defaults.
        // getType() must be non-null here, since equals is called on it.
        if (modal.getType().equals("OTCOther")) {

            // Each amount gets the currency name resolved from getCurrencysoft appended after a
            // space, so an amount of 100 shows as "100 " followed by that name.
            pureValueView.setText(modal.getCreditedAmount() + " " + SessionUtils.getCurrencyName(modal.getCurrencysoft()));
            serviceTitleView.setText(modal.getTitle());
            fromView.setText(modal.getFrom());
            // Recipient name and phone go on two lines of the same view.
            toView.setText(modal.getTo() + " \n" + modal.getPhone());
            toTitle.setText(R.string.the_recipient);
            netValueView.setText(modal.getCompany());
            amountView.setText(modal.getAmount() + " " + SessionUtils.getCurrencyName(modal.getCurrencysoft()));
            feeView.setText(modal.getFee() + " " + SessionUtils.getCurrencyName(modal.getCurrencysoft()));

            // Stores the displayed strings with the currency name included, so readers of these
            // keys get formatted text rather than plain numbers.
            Hawk.put("tvFee", feeView.getText().toString());
            Hawk.put("tvAmount", amountView.getText().toString());
            Hawk.put("tvPureAmount", pureValueView.getText().toString());
        }

        // Action 0 marks the cancel image and 1 the confirm button, which decides the string the
        // tracker receives.
        cancelButton.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        confirmButton.setOnClickListener(new ConfirmDialogClickListener(this, 1));


    }
}
