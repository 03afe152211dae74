/*
 * Shows a transaction in a bottom sheet in one of two modes, fixed by the constructor used. Mode 0
 * fills a confirmation layout from a ConfirmModal, adjusts rows and titles by its type and title,
 * and hands the cancel and confirm buttons to ConfirmClickListener. Mode 1 fills a read-only
 * layout from a report record and wires only a close button. Several fields hold different object
 * types in each mode, so every cast must match the mode set at construction. A sheet recreated
 * from saved state closes itself, since neither the modal nor the report survives recreation.
 */
package app.account;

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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.modals.Peer;
import api.modals.rprt;

import app.database.DatabaseHelper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.ConfirmModal;

import java.text.NumberFormat;
import java.util.Locale;

import listeners.IndexClickListener;

import session.SessionUtils;

public final class TransactionBottomSheet extends BottomSheetDialogFragment {

    /**
     * The value is 0 for confirm and 1 for report, set once by the constructor. onCreateDialog,
     * onCreateView and onViewCreated switch on it, and any value other than 0 takes the report
     * path.
     */
    public final int mode;

    public TextView feeView;
    public TextView fromView;
    public TextView toView;
    public TextView amountView;
    public ImageView cancelView;
    // Holds the callback in confirm mode and the balance-before view in report mode.
    public Object balanceBeforeView;
    public Button confirmButton;
    public View operationsView;
    public TextView pureValueView;
    public TextView serviceTitleView;
    public TextView rateOrBalanceAfterView;
    public TableRow rateRow;

    // Holds the ConfirmModal in confirm mode and the bill id view in report mode.
    public Object modal;
    // Holds the favorite check box in confirm mode and the report in report mode.
    public Object payload;

    /** The system recreates the sheet with this constructor; the sheet then closes in onCreateView. */
    public TransactionBottomSheet() {
        this(null, null);
    }

    /**
     * balanceBeforeView and modal stay as passed until the sheet is dismissed, since the confirm
     * branch of onViewCreated never reassigns them.
     */
    public TransactionBottomSheet(StringCallback callback, ConfirmModal modal) {

        this.mode = 0;
        this.balanceBeforeView = callback;
        this.modal = modal;
    }

    /**
     * modal and balanceBeforeView start null here and are overwritten with views in onViewCreated.
     */
    public TransactionBottomSheet(rprt trans) {

        this.mode = 1;
        this.payload = trans;
    }


    @Override
    public int getTheme() {
        // BottomSheetDialogFragment builds its dialog with this style in both modes.
        return R.style.BaseBottomSheetDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Both branches build the same dialog and differ only in the index passed to
        // BottomSheetShowListener: 0 for confirm and 2 for report.
        switch (mode) {
            case 0: {
                BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
                dialog.setOnShowListener(new BottomSheetShowListener(0));
                return dialog;
            }
            default: {
                BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
                dialog.setOnShowListener(new BottomSheetShowListener(2));
                return dialog;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            return null;
        }
        // The switch always overwrites this starting value, so layout 0 is never inflated.
        int layout_id = 0;
        switch (mode) {
            case 0:
                layout_id = R.layout.confirm_bottom;
                break;
            default:
                layout_id = R.layout.ext_m_bill_bottomsheet;
                break;
        }

        return inflater.inflate(layout_id, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


        switch (mode) {
            case 0: {
                super.onViewCreated(view, savedInstanceState);


                amountView = (TextView) view.findViewById(R.id.tvAmountValue);
                feeView = (TextView) view.findViewById(R.id.tvFeeValue);
                fromView = (TextView) view.findViewById(R.id.tvFromValue);
                toView = (TextView) view.findViewById(R.id.tvToValue);

                confirmButton = (Button) view.findViewById(R.id.btConfirm);
                cancelView = (ImageView) view.findViewById(R.id.btCancel);

                serviceTitleView = (TextView) view.findViewById(R.id.tvServiceTitle);


                pureValueView = (TextView) view.findViewById(R.id.tvPureValue);
                rateRow = (TableRow) view.findViewById(R.id.chrate);
                rateOrBalanceAfterView = (TextView) view.findViewById(R.id.chrateValue);


                // These rows are local because only this method changes their visibility; any row
                // the type chain does not touch keeps the visibility set in the layout.
                TableRow feeTableRow = (TableRow)
                        view.findViewById(R.id.trFee);
                TableRow pureTableRow = (TableRow)
                        view.findViewById(R.id.trPure);


                TextView ToTitle = (TextView) view.findViewById(R.id.tvTotitle);


                // In confirm mode, payload is first set here, to the favorite check box, and
                // operationsView is set to the row that holds it.
                payload = (CheckBox) view.findViewById(R.id.cbFav);
                operationsView = (TableRow) view.findViewById(R.id.trCB);

                // The type chain below compares exact, case-sensitive strings, and a null type
                // skips it entirely. CashOut and CashOutByATM retitle the sheet and hide the
                // check-box row. MERCHANT and DOMESTIC show the row only when the phone is not yet
                // a favorite. BANK, REM and BET change nothing, and an unknown type hides the fee,
                // pure and check-box rows.
                if (((ConfirmModal) modal).getType() != null) {

                    if (((ConfirmModal) modal).getType().equals("CashOut")) {
                        ToTitle.setText(R.string.cash_out_conferm_via);
                        ((TableRow) operationsView).setVisibility(View.GONE);

                    } else {
                        if (((ConfirmModal) modal).getType().equals("MERCHANT")) {

                            // When the phone is already a favorite, the row is left as the layout
                            // defines it rather than hidden, unlike the MOBILE case.
                            if (isMonile(getContext(), ((ConfirmModal) modal).getPhone()) == false) {
                                ((TableRow) operationsView).setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (((ConfirmModal) modal).getType().equals("DOMESTIC")) {

                                if (isMonile(getContext(), ((ConfirmModal) modal).getPhone()) == false) {
                                    ((TableRow) operationsView).setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (((ConfirmModal) modal).getType().equals("CashOutByATM")) {

                                    ToTitle.setText(R.string.cash_out_conferm_via);

                                    ((TableRow) operationsView).setVisibility(View.GONE);
                                } else {
                                    if (((ConfirmModal) modal).getType().equals("MOBILE")) {

                                        // MOBILE offers the check box only when there is a
                                        // recipient and its phone is not yet stored; the fee and
                                        // pure rows are hidden in every MOBILE case.
                                        if (((ConfirmModal) modal).getTo() != null) {

                                            if (isMonile(getContext(), ((ConfirmModal) modal).getPhone()) == false) {
                                                ((TableRow) operationsView).setVisibility(View.VISIBLE);
                                            } else {
                                                ((TableRow) operationsView).setVisibility(View.GONE);
                                            }
                                        } else {

                                            ((TableRow) operationsView).setVisibility(View.GONE);
                                        }
                                        feeTableRow.setVisibility(View.GONE);
                                        pureTableRow.setVisibility(View.GONE);

                                        ToTitle.setText(R.string.pay_mobile_conferm);


                                    } else {
                                        if (((ConfirmModal) modal).getType().equals("BANK") || ((ConfirmModal) modal).getType().equals("REM")
                                                || ((ConfirmModal) modal).getType().equals("BET")) {


                                        } else {
                                            if (((ConfirmModal) modal).getType().equals("ALWATANIA")) {

                                                // ALWATANIA and PASS only force the fee row visible.
                                                // PASS_Collect hides the fee and pure rows, and CARD
                                                // also hides the check-box row.
                                                feeTableRow.setVisibility(View.VISIBLE);
                                            } else {
                                                if (((ConfirmModal) modal).getType().equals("BILL_PAY")  || ((ConfirmModal) modal).getType().equals("Donate")) {

                                                    ToTitle.setText(R.string.to_sof);

                                                } else {
                                                    if (((ConfirmModal) modal).getType().equals("PASS")) {

                                                        feeTableRow.setVisibility(View.VISIBLE);
                                                    } else {
                                                        if (((ConfirmModal) modal).getType().equals("PASS_Collect")) {

                                                            feeTableRow.setVisibility(View.GONE);
                                                            pureTableRow.setVisibility(View.GONE);

                                                        } else {
                                                            if (((ConfirmModal) modal).getType().equals("CARD")) {

                                                                ToTitle.setText(R.string.card_type);
                                                                ((TableRow) operationsView).setVisibility(View.GONE);
                                                                feeTableRow.setVisibility(View.GONE);
                                                                pureTableRow.setVisibility(View.GONE);

                                                            } else {
                                                                feeTableRow.setVisibility(View.GONE);
                                                                pureTableRow.setVisibility(View.GONE);
                                                                ToTitle.setText(R.string.pay_mobile_conferm);
                                                                ((TableRow) operationsView).setVisibility(View.GONE);

                                                            }
                                                        }
                                                    }
                                                }
                                            }


                                        }


                                    }
                                }

                            }
                        }
                    }
                }



                // Money amounts use English digits with grouping and up to four decimals; for
                // example, a fee of 1234.56789 formats as 1,234.5679.
                NumberFormat formatUS = NumberFormat.getNumberInstance(Locale.ENGLISH);
                formatUS.setMaximumFractionDigits(4);
                // The rate row starts hidden and is shown only for a wallet transfer that carries
                // an exchange rate.
                rateRow.setVisibility(View.GONE);

                // The branch is chosen by comparing the modal's title with localized strings. The
                // modal must therefore be titled with the same resource in the current locale, or
                // the generic branch runs.
                if (((ConfirmModal) modal).getTitle().equals(getString(R.string.confirm_trans_Money))) {

                    // In this branch, currency names come from the numeric soft-currency id
                    // through SessionUtils, and the recipient title is set to the_recipient
                    // whatever the type chain set.
                    pureValueView.setText(formatUS.format((((ConfirmModal) modal).getCreditedAmount()))
                            + " " + SessionUtils
                            .getCurrencyName(((ConfirmModal) modal).getCurrencysoft().longValue()));


                    serviceTitleView.setText(((ConfirmModal) modal).getTitle());
                    fromView.setText(((ConfirmModal) modal).getFrom());
                    toView.setText(((ConfirmModal) modal).getTo());


                    ToTitle.setText(R.string.the_recipient);

                    amountView.setText(((ConfirmModal) modal).getAmount() + " "
                            + SessionUtils
                            .getCurrencyName(((ConfirmModal) modal).getCurrencysoft().longValue()));


                    feeView.setText(formatUS.format((((ConfirmModal) modal).getFee()))
                            + " " + SessionUtils
                            .getCurrencyName(((ConfirmModal) modal).getCurrencysoft().longValue()));

                    // Stores the displayed fee, amount and pure texts in Hawk so they can be read
                    // after the sheet is gone. Only this branch writes them, so after any other
                    // kind of confirmation the stored values are still those of the last money
                    // transfer.
                    Hawk.put("tvFee", feeView.getText().toString());
                    Hawk.put("tvAmount", amountView.getText().toString());
                    Hawk.put("tvPureAmount", pureValueView.getText().toString());

                } else {

                    pureValueView.setText(((ConfirmModal) modal).getCreditedAmount() + " " + ((ConfirmModal) modal).getCurrency());
                    serviceTitleView.setText(((ConfirmModal) modal).getTitle());
                    fromView.setText(((ConfirmModal) modal).getFrom());

                    // Only a MOBILE modal shows its phone in the recipient field; every other
                    // type, including a null one, shows getTo().
                    if (((ConfirmModal) modal).getType() != null) {
                        if (((ConfirmModal) modal).getType().equals("MOBILE")) {
                            toView.setText(((ConfirmModal) modal).getPhone());
                        } else {
                            toView.setText(((ConfirmModal) modal).getTo());
                        }
                    } else {
                        toView.setText(((ConfirmModal) modal).getTo());
                    }


                    if ((((ConfirmModal) modal).getTitle().equals(getString(R.string.confirm_trans_wallet)))) {
                        if (((ConfirmModal) modal).getExchangeRate() != null) {
                            rateRow.setVisibility(View.VISIBLE);
                            // The text shows one unit of the fee currency in the transfer
                            // currency; with fee currency A, rate 2.5 and currency B, it reads 1 A
                            // = 2.5 B.
                            rateOrBalanceAfterView.setText("1 " + ((ConfirmModal) modal).getCurrencyFee() + " = " + ((ConfirmModal) modal).getExchangeRate() + " " + ((ConfirmModal) modal).getCurrency());
                        }


                        // For a wallet transfer, the amount and fee are shown in the fee currency,
                        // while the pure value above uses the transfer currency.
                        amountView.setText(((ConfirmModal) modal).getAmount() + " " + ((ConfirmModal) modal).getCurrencyFee());

                        feeView.setText(formatUS.format(((ConfirmModal) modal).getFee())
                                + " " + ((ConfirmModal) modal).getCurrencyFee());
                    } else {

                        // Here the fee and amount are plain concatenations and do not pass through
                        // formatUS.
                        amountView.setText(((ConfirmModal) modal).getAmount() + " " + ((ConfirmModal) modal).getCurrency());

                        feeView.setText(((ConfirmModal) modal).getFee() + " " + ((ConfirmModal) modal).getCurrency());
                    }


                }


                // Index 0 goes to the cancel icon and 1 to the confirm button. Both listeners
                // receive this sheet, and through it the callback, modal and check box held in its
                // fields.
                cancelView.setOnClickListener(new ConfirmClickListener(this, 0));


                confirmButton.setOnClickListener(new ConfirmClickListener(this, 1));


                break;
            }
            default: {
                super.onViewCreated(view, savedInstanceState);


                amountView = (TextView) view.findViewById(R.id.tvAmountValue);
                feeView = (TextView) view.findViewById(R.id.tvFeeValue);
                fromView = (TextView) view.findViewById(R.id.tvFromValue);
                toView = (TextView) view.findViewById(R.id.tvToValue);

                confirmButton = (Button) view.findViewById(R.id.btConfirm);
                cancelView = (ImageView) view.findViewById(R.id.btCancel);

                serviceTitleView = (TextView) view.findViewById(R.id.tvServiceTitle);
                pureValueView = (TextView) view.findViewById(R.id.tvPureValue);

                // From here, balanceBeforeView and modal hold views in report mode, so the casts
                // below must be to TextView.
                balanceBeforeView = (TextView) view.findViewById(R.id.tvBalanceBeforeValue);

                rateOrBalanceAfterView = (TextView) view.findViewById(R.id.tvBalanceAfterValue);
                operationsView = (TextView) view.findViewById(R.id.numOprtionsValue);
                // In report mode, rateRow is the bill-id row and rateOrBalanceAfterView is the
                // balance-after value.
                rateRow = (TableRow) view.findViewById(R.id.bill_id);

                TextView feeTextView = (TextView)
                        view.findViewById(R.id.tvFeeTitle);

                TableRow pureTableRow = (TableRow)
                        view.findViewById(R.id.trPure);

                TextView ToTitle = (TextView) view.findViewById(R.id.tvTotitle);

                modal = (TextView) view.findViewById(R.id.bill_idValue);
                TextView title = (TextView) view.findViewById(R.id.tvServiceTitle);

                // A bill id of 0 hides the row; any other id, such as 1052, is shown as its
                // decimal text.
                if (((rprt) payload).getBillId() == 0) {
                    rateRow.setVisibility(View.GONE);

                } else {
                    rateRow.setVisibility(View.VISIBLE);
                    ((TextView) modal).setText(((rprt) payload).getBillId() + "");
                }


                // The report's currency must be a decimal string, or parseLong throws
                // NumberFormatException before the fields below are filled.
                String currencyVal = SessionUtils
                        .getCurrencyName(Long.parseLong(((rprt) payload).getCurrency()));

                Peer peer = new Peer();

                pureValueView.setText(((rprt) payload).getPurpose() + "");
                fromView.setText(((rprt) payload).getTransDate() + "");
                ((TextView) operationsView).setText(((rprt) payload).getOperationId() + "");


                // A positive amount, such as 500.0, titles the other-party row with from_sof; a
                // zero or negative amount uses to_sof.
                if (((rprt) payload).getAmount() > 0.0)
                    feeTextView.setText(getString(R.string.from_sof));
                else
                    feeTextView.setText(getString(R.string.to_sof));

                toView.setText(((rprt) payload).getOperationType());
                ((TextView) balanceBeforeView).setText(((rprt) payload).getBalanceBefore() + "");
                rateOrBalanceAfterView.setText(((rprt) payload).getBalanceAfter() + "");
                feeView.setText(((rprt) payload).getOtherActor() + "");
                // The currency name is appended directly after the amount.
                amountView.setText(((rprt) payload).getAmount() + currencyVal);


                // Report mode has no confirm action; only the cancel icon is wired, with index 16.
                cancelView.setOnClickListener(new IndexClickListener(16, this));
                break;
            }
        }
    }

    // Whether the phone is already stored among the favorites.
    private static boolean isMonile(Context context, String phone) {
        DatabaseHelper h;
        SQLiteDatabase db;
        Cursor cursor;

        int total;
        try {


            h = new DatabaseHelper(context);
            db = h.getWritableDatabase();
            // LIKE with % on both sides matches any stored phone that contains this one. For
            // example, 1234 matches a stored 771234567, and a null phone becomes the pattern
            // %null%.
            String sql = "SELECT  * FROM [Favorite] Where phone like ?";
            cursor = db.rawQuery(sql, new String[]{"%" + phone + "%"});
            total = cursor.getCount();

        } catch (Exception e) {

            // Any failure to open or query the database is logged and treated as not stored, so
            // the callers show the check-box row.
            Log.d("ex", e.getMessage());
            return false;
        }
        try {
            // Close failures are ignored; the count was already read, so the answer stands.
            cursor.close();

            h.close();
            db.close();
        } catch (Exception e) {
        }
        return total > 0;
    }

}
