/*
 * Routes clicks from the bill screen's controls to one of five behaviours, chosen by the action
 * code given at construction. Code 0 closes the dialog, 1 validates the form and starts a payment,
 * 2 asks for the bill amount of the typed number, 3 opens the contact picker, and any other value
 * opens the wallet chooser. Every branch reads and writes the public fields of the owning
 * SelephoneBillFragment, so onCreateView must have set up its views first. An online send ends in
 * a confirmation sheet and an offline send ends in a PIN dialog answered by ConfirmCallback.
 */
package app.bill;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import api.modals.DebitedActor;
import api.modals.request.ComputeChargeRequest;
import api.modals.request.GetBillAmountRequest;

import app.account.AllowedSofSheet;
import app.account.TransactionBottomSheet;
import app.db.SofRepository;

import network.BillApi;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.ConfirmModal;

import app.util.DialogUtils;
import session.SessionUtils;
import settings.AppSettings;
import app.amount.AmountUtils;

/**
 * Each control gets its own instance, so one class serves the toolbar navigation icon, the send,
 * select and qrButton buttons and the wallet image.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Read only in onClick; values outside 0 to 3, such as the 4 given to the wallet image, fall
     * to the default branch.
     */
    public final int action;
    public final SelephoneBillFragment fragment;

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SelephoneBillFragment selephoneBillFragment = this.fragment;
        switch (i) {
            case 0:
                selephoneBillFragment.dismiss();
                return;
            case 1:
                FormEditText[] arr = {selephoneBillFragment.phoneInput, selephoneBillFragment.amountInput};
                // An int flag: 1 while every check so far has passed, 0 once any has failed.
                int valid = 1;
                // every field is validated so each one shows its own error
                for (int index = 0; index < 2; index++) {
                    // testValidity comes before the &&, so it is never skipped; with a bad phone
                    // and a good amount the first pass gives 0 and the second gives true && false,
                    // leaving 0.
                    valid = (arr[index].testValidity() && valid != 0) ? 1 : 0;
                }
                if (valid != 0) {
                    // A wallet must be chosen; when none is, the toast asks for one, the wallet
                    // image is rotated, and clearing valid stops the payment steps below.
                    if (selephoneBillFragment.selectedSof == null) {
                        Toast.makeText(selephoneBillFragment.getContext(), selephoneBillFragment.getString(com.lormetia.sms.R.string.mobile_select_wallet_from_to), 0).show();
                        DialogUtils.startRotateAnimation(selephoneBillFragment.getContext(), selephoneBillFragment.walletImage);
                        valid = 0;
                    }
                    if (valid != 0) {
                        // An empty phone field that passed validation is still stopped here and
                        // marked with an error.
                        if (selephoneBillFragment.phoneInput.length() > 0) {
                            // The amount must be above zero; 0 or an amount that parses to 0 or
                            // less shows the greater-than-zero toast below.
                            if (AmountUtils.parseAmount(selephoneBillFragment.amountInput) > 0.0d) {
                                ComputeChargeRequest request = new ComputeChargeRequest();
                                DebitedActor debit = new DebitedActor();
                                DebitedActor credit = new DebitedActor();
                                // online comes from the IS_ONLINE value read in onCreateView; when
                                // it is false the PIN dialog in the else branch is used instead.
                                if (selephoneBillFragment.online) {
                                    // The amount is also cut to an int, so 0.5 passes the check
                                    // above but fails this one and shows the same toast.
                                    if ((int) AmountUtils.parseAmount(selephoneBillFragment.amountInput) > 0) {
                                        // The wallet's credit must cover the amount: credit 100
                                        // with amount 150 goes to the warning dialog, whose
                                        // ConfirmCallback uses code 1, the branch that rotates the
                                        // wallet image.
                                        if (selephoneBillFragment.selectedSof.getCredit() >= AmountUtils.parseAmount(selephoneBillFragment.amountInput)) {
                                            credit.setMSISDN("" + selephoneBillFragment.phoneInput.getText().toString());
                                            credit.setType("MSISDN");
                                            request.setCreditedActor(credit);
                                            debit.setType("MSISDN");
                                            // SessionUtils is given the context before getMsisdn
                                            // is read for the debited side.
                                            SessionUtils.init(selephoneBillFragment.getContext());
                                            debit.setMSISDN(SessionUtils.getMsisdn());
                                            request.setDebitedActor(debit);
                                            // The amount is read through parseAmount, as in the
                                            // checks above.
                                            request.setAmount(AmountUtils.parseAmount(selephoneBillFragment.amountInput));
                                            request.setDebitedSofId(selephoneBillFragment.selectedSof.getSofId());
                                            request.setCurrencyId(selephoneBillFragment.selectedSof.getSofCurrencyId());
                                            // The same 7 is passed as operation type in the
                                            // fragment's eligibility request and to the wallet
                                            // chooser.
                                            request.setOperationType(7);
                                            request.setBillPaymentTypeCode("8");
                                            request.setRequestId(RequestIdHelper.generateRequestId());
                                            ConfirmModal confirm = new ConfirmModal();
                                            confirm.setTitle(selephoneBillFragment.getString(com.lormetia.sms.R.string.selephone));
                                            confirm.setFrom(selephoneBillFragment.selectedSof.getSofName());
                                            confirm.setTo(selephoneBillFragment.phoneInput.getText().toString());
                                            confirm.setAmount(AmountUtils.parseAmount(selephoneBillFragment.amountInput));
                                            confirm.setCurrency(SessionUtils.getCurrencyName(selephoneBillFragment.selectedSof.getSofCurrencyId()));
                                            confirm.setType("Bills");
                                            // The sheet's callback is a HelpMenuListener4, whose
                                            // onResult hands the string on to the fragment's
                                            // onResult, where the bill payment request is built.
                                            TransactionBottomSheet sheetBottom = new TransactionBottomSheet(new HelpMenuListener4(selephoneBillFragment), confirm);
                                            // Not cancelable, so back or a touch outside does not
                                            // close the sheet.
                                            sheetBottom.setCancelable(false);
                                            sheetBottom.show(selephoneBillFragment.getParentFragmentManager(), "confirm_self_tran");
                                        } else {
                                            DialogUtils.showWarningDialog(selephoneBillFragment.getContext(), selephoneBillFragment.getString(com.lormetia.sms.R.string.not_have_bal_mes), false, new ConfirmCallback(selephoneBillFragment, 1));
                                        }
                                    } else {
                                        Toast.makeText(selephoneBillFragment.getContext(), selephoneBillFragment.getString(com.lormetia.sms.R.string.value_greater_zero), 1).show();
                                    }
                                } else {
                                    // Offline path: ConfirmCallback with code 0 sends the payment
                                    // as an SMS using the string it receives.
                                    DialogUtils.showPinConfirmDialog(selephoneBillFragment.getContext(), selephoneBillFragment.getString(com.lormetia.sms.R.string.sms_alert_title), selephoneBillFragment.getString(com.lormetia.sms.R.string.send_sms), new ConfirmCallback(selephoneBillFragment, 0));
                                }
                            } else {
                                Toast.makeText(selephoneBillFragment.getContext(), selephoneBillFragment.getString(com.lormetia.sms.R.string.value_greater_zero), 1).show();
                            }
                        } else {
                            selephoneBillFragment.phoneInput.setError(selephoneBillFragment.getString(com.lormetia.sms.R.string.Phone_number_is_incorrect));
                        }
                    }
                }
                return;
            case 2:
                // Validity is computed first so the field is always tested; when the field is
                // empty, the 8-digit message set below replaces any error it set.
                boolean phoneValid = selephoneBillFragment.phoneInput.testValidity();
                if (selephoneBillFragment.phoneInput.length() > 0) {
                    // A non-empty but invalid number stops here with only the validator's error
                    // shown.
                    if (phoneValid) {
                        GetBillAmountRequest request2 = new GetBillAmountRequest();
                        request2.setRequestId(RequestIdHelper.generateRequestId());
                        request2.setSubNumber(selephoneBillFragment.phoneInput.getText().toString());
                        request2.setType("LANDLINE");
                        Dialog progressDialog = DialogUtils.showLoadingDialogForContext(selephoneBillFragment.getContext());
                        // The fragment and the progress dialog both go to the SofRepository
                        // callback with code 17, which receives them when the response arrives.
                        BillApi.getBillAmount(request2, selephoneBillFragment.getContext()).enqueue(new SofRepository(17, selephoneBillFragment, progressDialog));
                    }
                } else {
                    selephoneBillFragment.phoneInput.setError(selephoneBillFragment.getString(com.lormetia.sms.R.string.It_contain_8_digits));
                }
                return;
            case 3:
                // Without contacts permission this branch does nothing.
                if (DialogUtils.checkContactsPermission(selephoneBillFragment.getActivity())) {
                    // Clearing the form also drops selectedSof, so a wallet has to be chosen again
                    // before a send can pass the wallet check.
                    SelephoneBillFragment.resetForm(selephoneBillFragment);
                    Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                    intent.setType("vnd.android.cursor.dir/phone_v2");
                    // Request code 7 is the value the fragment's onActivityResult checks before
                    // reading the picked contact.
                    selephoneBillFragment.startActivityForResult(intent, 7);
                    return;
                }
                return;
            default:
                AppSettings appSettings = SelephoneBillFragment.helper;
                // Uses the "from" tag, the only tag the fragment's onSofSelected acts on.
                AllowedSofSheet sheetBottom2 = new AllowedSofSheet(selephoneBillFragment, "from", 7);
                sheetBottom2.show(selephoneBillFragment.getChildFragmentManager(), "chFoS");
                return;
        }
    }

    public ActionClickListener(SelephoneBillFragment selephoneBillFragment, int i) {
        this.action = i;
        this.fragment = selephoneBillFragment;
    }
}
