/*
 * Handles the clicks of the bill creation form. The action number given at construction chooses
 * what a click does: 0 closes the fragment, 1 opens a date picker set to today, 2 checks the form
 * and prepares the bill, and any other value opens the source-of-funds sheet. It keeps no state of
 * its own and reads and writes the fragment's public fields, so the fragment's views must be bound
 * before any click arrives. On send, online mode fills a bill and a charge request and shows a
 * confirmation dialog whose buttons pass the bill to an ActionHandler. Offline mode instead shows
 * a PIN dialog that reports to a DispatchCallback.
 */
package app.bill;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ParseException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.actions.ActionHandler;
import app.amount.AmountUtils;
import api.modals.DebitedActor;
import api.modals.bill;
import api.modals.request.ComputeChargeRequest;
import app.account.form.DateSetListener;
import app.ui.actions.DispatchCallback;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DismissWithFlagListener;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.util.DialogUtils;
import app.util.AppVersionHelper;
import session.SessionUtils;
import app.account.AllowedSofSheet;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class BillCreateClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The fragment wires 0 to toolbar navigation, 1 to the calendar
     * icon, 2 to the send button and 3 to the wallet icon, which falls to the default branch.
     */
    public final int action;
    /**
     * The form whose public fields every branch reads and writes.
     */
    public final BillCreateFragment fragment;

    public BillCreateClickListener(BillCreateFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                fragment.dismiss();
                break;
            case 1:
                // Sets the picker to today and stores that date on the fragment; Calendar months
                // are zero-based, so March is stored as 2.
                final Calendar c = Calendar.getInstance();
                fragment.year = c.get(Calendar.YEAR);
                fragment.month = c.get(Calendar.MONTH);
                fragment.day = c.get(Calendar.DAY_OF_MONTH);
                // The chosen date is delivered to a DateSetListener built with mode 1 and this
                // listener.
                DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getContext(), new DateSetListener(1, this), fragment.year, fragment.month, fragment.day);
                datePickerDialog.show();
                break;
            case 2:
                boolean isValid = true;
                // The date field joins validation only when an expiry date was requested, so a
                // hidden, empty date field cannot block sending.
                FormEditText[] allFields = {fragment.phoneInput, fragment.amountInput, fragment.commitInput, fragment.inName};
                if (fragment.expiryDateSpecified) {
                    allFields = new FormEditText[]{fragment.phoneInput, fragment.amountInput, fragment.commitInput, fragment.dateInput, fragment.inName};
                }
                for (FormEditText field : allFields) {
                    // field.testValidity() is called before the && so every field runs its validation and
                    // shows its error, not just the first failing one.
                    isValid = field.testValidity() && isValid;
                }

                if (isValid) {
                    // A wallet must be chosen before anything is built. A missing one shows a
                    // toast, spins the wallet icon to point the user at it, and clears isValid so
                    // the block below is skipped.
                    if (fragment.selectedSof == null) {
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.pl_select_wallet_from), Toast.LENGTH_SHORT).show();
                        DialogUtils.startRotateAnimation(fragment.getContext(), fragment.accountFrom_iv);
                        isValid = false;
                    }
                    if (isValid) {
                        // Zero or negative amounts stop here with a long toast. The bill itself
                        // later takes its amount from Double.parseDouble of the raw text, not from
                        // this parsed value.
                        if (AmountUtils.parseAmount(fragment.amountInput) > 0) {
                            if (fragment.isOnline) {
                                ComputeChargeRequest request = new ComputeChargeRequest();
                                DebitedActor debitedActor = new DebitedActor();
                                bill bill = new bill();
                                // The recipient is normalized and then read as a long, so the
                                // normalized text must be digits only. Long.parseLong throws
                                // NumberFormatException otherwise, and nothing in this method
                                // catches it.
                                bill.setRecipientMSISDN(Long.parseLong(AppVersionHelper.normalizePhone(fragment.phoneInput.getText().toString())));
                                bill.setGlobalAmount(Double.parseDouble("" + fragment.amountInput.getText().toString()));
                                // The comment and the beneficiary name are joined by a dash, so
                                // "rent" and "shop" give "rent-shop".
                                bill.setComment(fragment.commitInput.getText().toString() + "-" + fragment.inName.getText().toString());
                                bill.setIssuerSofId(fragment.selectedSof.getSofId());
                                request.setBill(bill);
                                bill.setCurrencyId(fragment.selectedSof.getSofCurrencyId());
                                bill.setExpiryDateSpecified(fragment.expiryDateSpecified);
                                // With no expiry requested, the confirmation is shown straight
                                // away. With one requested, it appears only after the date below
                                // parses and is not before today.
                                boolean nopop = !fragment.expiryDateSpecified;
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                // This block runs even when no expiry date was requested. An empty
                                // date field then fails to parse, the exception is only logged,
                                // and nopop keeps its value.
                                try {
                                    Date startDate;
                                    Date endDate;
                                    if (fragment.dateInput.getText().toString() == null) {
                                        Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.date_found), Toast.LENGTH_LONG).show();
                                    } else {
                                        startDate = dateFormat.parse(fragment.dateInput.getText().toString());
                                        // Formatting now and parsing it back drops the time of
                                        // day, so the check compares whole days. A date equal to
                                        // today passes; yesterday shows the date_max toast and
                                        // keeps the dialog hidden.
                                        endDate = dateFormat.parse(dateFormat.format(Calendar.getInstance().getTime()));
                                        if (startDate.getTime() < endDate.getTime()) {
                                            Toast.makeText(fragment.getContext(), fragment.getContext().getString(R.string.date_max), Toast.LENGTH_LONG).show();
                                        } else {
                                            // Stores the expiry as epoch milliseconds at local
                                            // midnight of the chosen day.
                                            bill.setExpiryDate(startDate.getTime());
                                            nopop = true;
                                        }
                                    }
                                } catch (ParseException | java.text.ParseException e) {
                                    e.printStackTrace();

                                }
                                // The debited actor is identified by the session's phone number.
                                debitedActor.setType("MSISDN");
                                // Session data is initialised from the fragment's context before
                                // the number is read from it.
                                SessionUtils.init(fragment.getContext());
                                debitedActor.setMSISDN(SessionUtils.getMsisdn());
                                request.setAmount(Double.parseDouble(fragment.amountInput.getText().toString()));
                                // Each send gets a fresh request id, so pressing send again builds
                                // a new request rather than reusing the old one.
                                request.setRequestId(RequestIdHelper.generateRequestId());
                                if (nopop) {
                                    // Confirm and cancel both go through this handler with the
                                    // bill, told apart by flags 19 and 20.
                                    final ActionHandler actionHandler = new ActionHandler(1, fragment, bill);
                                    Context context = fragment.getContext();
                                    String title = fragment.getString(R.string.confirm_create_claim);
                                    // The body shows recipient, beneficiary name and amount, one
                                    // "label:value" pair per line.
                                    String message = fragment.getString(R.string.bill_recipient) + ":" + fragment.phoneInput.getText() + "\n"
                                            + fragment.getString(R.string.beneficiary_name) + ":" + fragment.inName.getText() + "\n"
                                            + fragment.getString(R.string.amount) + ":" + fragment.amountInput.getText().toString();
                                    // A fragment with no context shows nothing, and the click ends
                                    // here.
                                    if (context == null)
                                        return;
                                    final Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
                                    // Inflate the confirmation dialog layout
                                    View customDialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_confirm, null, true);
                                    TextView titleTextView = customDialogView.findViewById(R.id.title_TextView_ConfirmationDialog);
                                    TextView bodyMessageTextView = customDialogView.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
                                    Button confirmButton = customDialogView.findViewById(R.id.confirm_Button_ConfirmationDialog);
                                    Button cancelButton = customDialogView.findViewById(R.id.cancel_Button_ConfirmationDialog);
                                    EditText etPin = customDialogView.findViewById(R.id.etPin);
                                    // This confirmation asks for no PIN, so the shared layout's
                                    // PIN field is hidden.
                                    etPin.setVisibility(View.GONE);

                                    titleTextView.setText(title);
                                    bodyMessageTextView.setText(message);

                                    // Set the inflated view as the dialog content
                                    dialog.setContentView(customDialogView);
                                    // Back presses and touches outside do not close the dialog, so
                                    // it ends through one of its buttons.
                                    dialog.setCancelable(false);
                                    confirmButton.setOnClickListener(new DismissWithFlagListener(actionHandler, dialog, 19));
                                    cancelButton.setOnClickListener(new DismissWithFlagListener(actionHandler, dialog, 20));

                                    dialog.show();
                                }
                            } else {
                                // Offline, the send goes through a PIN dialog, whose result is
                                // dispatched with code 13 to the fragment.
                                DialogUtils.showPinConfirmDialog(fragment.getContext(), fragment.getString(R.string.sms_alert_title), fragment.getString(R.string.send_sms), new DispatchCallback(13, fragment));
                            }
                        } else
                            Toast.makeText(fragment.getContext(), "يجب ان يكون القيمة اكبر من الصفر", Toast.LENGTH_LONG).show();

                    }
                }
                break;
            default:
                // The sheet is given the fragment and the tag "from", which is the type the
                // fragment's onSofSelected accepts.
                AllowedSofSheet sheet = new AllowedSofSheet(this.fragment, "from", 4);
                sheet.show(this.fragment.getChildFragmentManager(), "chFoS");
        }


    }
}
