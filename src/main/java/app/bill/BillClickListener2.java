/*
 * Handles the clicks of InternetBillFragment, taking its action from the index given at
 * construction: 0 dismisses the dialog, 1 validates and submits, 2 asks BillApi for the bill
 * amount of the entered number, 3 opens the source-of-fund sheet, and any other value clears the
 * form and opens the contact picker. All branches read and write the fragment's public fields
 * directly, chiefly isOnline, selectedSof, minimumAmount and the two input fields. Online
 * submission builds a ComputeChargeRequest and a ConfirmModal shown in a TransactionBottomSheet,
 * while offline submission opens a PIN confirm dialog instead.
 */
package app.bill;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import api.modals.DebitedActor;
import api.modals.request.ComputeChargeRequest;
import api.modals.request.GetBillAmountRequest;

import com.andreabaccega.widget.FormEditText;
import com.google.protobuf.j_2;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.ConfirmModal;

import app.account.AllowedSofSheet;
import app.account.TransactionBottomSheet;

import validation.FieldValidator;
import app.util.DialogUtils;
import session.SessionUtils;
import app.amount.AmountUtils;
import network.BillApi;

public final class BillClickListener2 implements View.OnClickListener {
    /**
     * The fragment passes 0 for toolbar navigation, 1 for the send button, 2 for the select
     * button, 3 for the account image and 4 for the QR button, which lands in the default branch.
     */
    public final int index;
    public final InternetBillFragment fragment;

    @Override
    public final void onClick(View view){
        switch ( index ) {
            case 0:
                fragment.dismiss();
                break;
            case 1:{

                FormEditText[] formFields;
                boolean isValid = true;
                // Online mode validates both the phone and amount fields; offline mode validates
                // only the phone field and sends no amount.
                if (fragment.isOnline) {
                    formFields = new FormEditText[]{fragment.phoneInput, fragment.amountInput};
                } else {
                    formFields = new FormEditText[]{fragment.phoneInput};
                }
                for (FormEditText currentField : formFields) {
                    // testValidity is called before the && isValid test, so every field is checked
                    // and shows its own error even after an earlier field has failed.
                    if (currentField.testValidity() && isValid) {
                        isValid = true;
                    } else {
                        isValid = false;
                    }
                }

                if(isValid) {
                    boolean canSubmit = true;
                    if (fragment.selectedSof != null) {
                        try {
                            // Only online mode enforces minimumAmount: with a minimum of 5, an
                            // entry of "3" sets the minimam_amount error and blocks submission. A
                            // parse failure is swallowed by the empty catch and leaves canSubmit
                            // true.
                            if (fragment.isOnline && Double.parseDouble(fragment.amountInput.getText().toString()) < fragment.minimumAmount) {
                                canSubmit = false;
                                fragment.amountInput.setError(fragment.getString(R.string.minimam_amount));
                            }
                        } catch (Exception e){}
                    } else {
                        // With no source selected, the toast is shown, the wallet image is
                        // animated and nothing is sent.
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.mobile_select_wallet_from_to), Toast.LENGTH_SHORT).show();
                        DialogUtils.startRotateAnimation(fragment.getContext(), fragment.accountFromImage);
                        canSubmit = false;
                    }
                    if (canSubmit) {
                        // A number that is not exactly 8 characters skips straight to the
                        // Phone_number_is_incorrect error at the end of this branch.
                        if (fragment.phoneInput.length() == 8) {
                            boolean phoneValid = true;
                            // The number must pass FieldValidator.startsWith with "0"; a failure sets its
                            // own error and also ends at the generic error below.
                            if (FieldValidator.startsWith(fragment.phoneInput, "0")) {
                                phoneValid = true;
                            } else {
                                fragment.phoneInput .setError(fragment.getString(R.string.phone_error));
                                phoneValid = false;

                            }

                            if (phoneValid) {
                                ComputeChargeRequest chargeRequest  = new ComputeChargeRequest();
                                DebitedActor debitedActor = new DebitedActor();
                                DebitedActor cradetedActor = new DebitedActor();

                                if (fragment.isOnline) {
                                    if (fragment.amountInput.getText() != null) {
                                        double enteredAmount = AmountUtils.parseAmount(fragment. amountInput);
                                        // The amount must be above zero and no more than the
                                        // selected source's credit. With a credit of 100, an entry
                                        // of 150 opens the not_have_bal_mes warning with
                                        // OtpVerifyCallback(fragment, 1) and builds no request.
                                        if (enteredAmount > 0 ) {
                                            if (fragment.selectedSof.getCredit() < AmountUtils.parseAmount(fragment. amountInput)) {
                                                Context context = fragment.getContext();
                                                DialogUtils.showWarningDialog(context, fragment.getString( R.string.not_have_bal_mes), false, new OtpVerifyCallback(fragment, 1));
                                            } else {
                                                cradetedActor.setMSISDN(""+fragment.phoneInput.getText().toString());
                                                cradetedActor.setType("MSISDN");
                                                chargeRequest.setCreditedActor(cradetedActor);
                                                String type;
                                                debitedActor.setType("MSISDN");
                                                // SessionUtils.init is called with the context before
                                                // SessionUtils.getMsisdn reads the debited number, so keep
                                                // this order.
                                                SessionUtils.init(fragment.getContext());
                                                debitedActor.setMSISDN(SessionUtils.getMsisdn());
                                                chargeRequest.setDebitedActor(debitedActor);
                                                // Both the request amount and the modal amount come
                                                // from Double.parseDouble on the raw field text,
                                                // while the checks above use
                                                // AmountUtils.parseAmount.
                                                type = ""+ fragment.amountInput.getText();
                                                chargeRequest.setAmount(Double.parseDouble(type));
                                                chargeRequest.setDebitedSofId(fragment.selectedSof.getSofId());
                                                chargeRequest.setCurrencyId(fragment.selectedSof.getSofCurrencyId());
                                                // Operation type 7 is the same value the fragment
                                                // passes to getOperationIdByType,
                                                // OpsCodes.setOperationType and AllowedSofSheet. It
                                                // is sent again as the string bill payment type
                                                // code.
                                                chargeRequest.setOperationType(7);

                                                chargeRequest.setBillPaymentTypeCode("7");
                                                // Each submission gets a new request id from
                                                // RequestIdHelper.
                                                chargeRequest.setRequestId(RequestIdHelper.generateRequestId());
                                                ConfirmModal Modal= new ConfirmModal();
                                                Modal.setTitle(fragment.getString(R.string.internet));
                                                Modal.setFrom(fragment.selectedSof.getSofName());
                                                Modal.setTo(fragment.phoneInput.getText().toString());
                                                Modal.setAmount(Double.parseDouble(type));
                                                Modal.setCurrency(SessionUtils.getCurrencyName(fragment.selectedSof.getSofCurrencyId()));
                                                Modal.setType("INTERNET");
                                                HelpMenuListener3 helpMenuListener = new HelpMenuListener3(fragment);

                                                // The confirm sheet is made non-cancelable by
                                                // setCancelable(false); confirming goes through
                                                // HelpMenuListener3 with this fragment.
                                                TransactionBottomSheet  data2 = new TransactionBottomSheet(helpMenuListener, Modal);
                                                data2.setCancelable(false);
                                                data2.show(fragment.getParentFragmentManager(), "confirm_self_tran");
                                            }
                                        } else {
                                            Toast.makeText(fragment.getContext(), fragment.getString(R.string.value_greater_zero),
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.value_greater_zero),
                                                Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    // Offline mode builds no charge request. It opens a PIN
                                    // confirm dialog titled with sms_alert_title, with
                                    // OtpVerifyCallback(fragment, 0) as its callback.
                                    String str1 = fragment.getString(R.string.sms_alert_title);
                                    String str2 = fragment.getString(R.string.send_sms);
                                    Context context = fragment.getContext();
                                    OtpVerifyCallback callback = new OtpVerifyCallback(fragment, 0);

                                    DialogUtils.showPinConfirmDialog(context, str1, str2, callback);
                                }
                                // Returning here keeps every path that got past the phone checks,
                                // including the toasts and the balance warning, from reaching the
                                // generic phone error below.
                                return;
                            }
                        }
                        fragment.phoneInput.setError(fragment.getString(R.string.Phone_number_is_incorrect));
                    }
                }
            }
            break;
            case 2:
                // The inquiry runs only for a valid phone field of exactly 8 characters; a valid
                // field of another length gets the It_contain_8_digits error instead.
                if (fragment.phoneInput.testValidity()) {
                    if (fragment.phoneInput.length() == 8) {
                        GetBillAmountRequest amountReq = new GetBillAmountRequest();
                        amountReq.setRequestId(RequestIdHelper.generateRequestId());
                        amountReq.setSubNumber(fragment.phoneInput.getText().toString());
                        // The amount request is typed "ADSL" and carries the phone number as the
                        // subscriber number.
                        amountReq.setType("ADSL");
                        Dialog dialog = DialogUtils.showLoadingDialogForContext(fragment.getContext());
                        // The loading dialog opened above is handed to j_2 together with the
                        // fragment and the value 12, and the call runs asynchronously through
                        // enqueue.
                        BillApi.getBillAmount(amountReq,
                                fragment.getContext()).enqueue(new j_2(fragment, dialog, 12));
                    } else {
                        fragment.phoneInput.setError(fragment.getString(R.string.It_contain_8_digits));
                    }
                }
                break;
            case 3:
                (new AllowedSofSheet(fragment, "from", 7)).show(fragment.getChildFragmentManager(), "chFoS");
                break;
            default:
                // Without contacts permission nothing happens. With it, the form is cleared first,
                // so selectedSof becomes null, and the picker starts with request code 7, which
                // InternetBillFragment.onActivityResult handles.
                if(DialogUtils.checkContactsPermission(fragment.getActivity())) {
                    InternetBillFragment.resetForm(fragment);
                    Intent contactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    contactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    fragment.startActivityForResult(contactIntent, 7);
                }
                break;
        }

    }

    public BillClickListener2(InternetBillFragment fragment, int clickId) {
        this.index = clickId;
        this.fragment = fragment;
    }
}
