/*
 * Handles taps on the bill screen's toolbar, buttons and images. Yemen4gBillFragment creates one
 * instance per view with an action id, and onClick branches on that id. The send action validates
 * the number, amount and wallet. Offline it then opens a confirmation dialog; online, when the
 * chosen wallet's credit covers the amount, it shows a confirmation sheet that cannot be
 * cancelled. The lookup action sends a bill-amount request for the typed number, and the remaining
 * actions open the wallet sheet or a contact picker. All state is read from and written to the
 * fragment's public fields, so the fragment's views must be bound before any click arrives.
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
import app.amount.AmountUtils;
import network.BillApi;
import session.SessionUtils;
import settings.AppSettings;
import app.util.DialogUtils;
import validation.FieldValidator;

import com.andreabaccega.widget.FormEditText;
import com.google.protobuf.j_2;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.ConfirmModal;

public final class BillClickListener implements View.OnClickListener {
    /**
     * Values as wired by the fragment: 0 toolbar navigation, 1 send button, 2 select button, 3
     * wallet image, and 4 (the default branch) the QR button.
     */
    public final int actionId;
    public final Yemen4gBillFragment fragment;

    public BillClickListener(Yemen4gBillFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        boolean allOk;
        // actionId tells which of the fragment's views this listener was attached to
        switch (actionId) {
            case 0:
                fragment.dismiss();
                return;
            case 1:
                // Online mode also needs an amount, so the amount field joins the validated set;
                // offline only the number is checked.
                FormEditText[] allFields;
                if (fragment.isOnline) {
                    allFields = new FormEditText[]{fragment.phoneInput, fragment.amountInput};
                } else {
                    allFields = new FormEditText[]{fragment.phoneInput};
                }
                allOk = true;
                for (FormEditText field : allFields) {
                    // testValidity runs before the && so every field is checked and shows its own
                    // error, instead of stopping at the first failure.
                    allOk = field.testValidity() && allOk;
                }
                if (allOk) {
                    // A valid form still needs a wallet; with none selected, the wallet image is
                    // animated to point the user at it.
                    if (fragment.selectedSof == null) {
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.mobile_select_wallet_from_to), 0).show();
                        DialogUtils.startRotateAnimation(fragment.getContext(), fragment.accountFromImage);
                        allOk = false;
                    }
                    if (allOk) {
                        // Only a 9-digit number that passes FieldValidator.startsWith with "1"
                        // goes on. Any other case drops out of these ifs to the generic
                        // incorrect-number error below, which replaces the prefix error set here.
                        if (fragment.phoneInput.length() == 9) {
                            boolean validPrefix = FieldValidator.startsWith(fragment.phoneInput, "1");
                            if (!validPrefix) {
                                fragment.phoneInput.setError(fragment.getString(R.string.phone_error));
                            }
                            if (validPrefix) {
                                ComputeChargeRequest req = new ComputeChargeRequest();
                                DebitedActor debitedActor = new DebitedActor();
                                DebitedActor creditedActor = new DebitedActor();
                                // Offline, the request objects above go unused and the user
                                // confirms through a dialog whose answer reaches OtpSendCallback
                                // with mode 0.
                                if (!fragment.isOnline) {
                                    DialogUtils.showPinConfirmDialog(fragment.getContext(), fragment.getString(R.string.sms_alert_title), fragment.getString(R.string.send_sms), new OtpSendCallback(fragment, 0));
                                    return;
                                } else if (fragment.amountInput.getText() == null || AmountUtils.parseAmount(fragment.amountInput) <= 0.0d) {
                                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.value_greater_zero), 1).show();
                                    return;
                                } else if (fragment.selectedSof.getCredit() >= AmountUtils.parseAmount(fragment.amountInput)) {
                                    creditedActor.setMSISDN("" + fragment.phoneInput.getText().toString());
                                    creditedActor.setType("MSISDN");
                                    req.setCreditedActor(creditedActor);
                                    debitedActor.setType("MSISDN");
                                    // SessionUtils is initialised with the context before the
                                    // session number is read for the debited side.
                                    SessionUtils.init(fragment.getContext());
                                    debitedActor.setMSISDN(SessionUtils.getMsisdn());
                                    req.setDebitedActor(debitedActor);
                                    req.setAmount(Double.parseDouble("" + ((Object) fragment.amountInput.getText())));
                                    req.setDebitedSofId(fragment.selectedSof.getSofId());
                                    req.setCurrencyId(fragment.selectedSof.getSofCurrencyId());
                                    // Operation type 7 and bill type code "7" match the operation
                                    // type the fragment uses for the wallet sheet and the
                                    // eligibility lookup.
                                    req.setOperationType(7);
                                    req.setBillPaymentTypeCode("7");
                                    req.setRequestId(RequestIdHelper.generateRequestId());
                                    ConfirmModal confirmModal = new ConfirmModal();
                                    confirmModal.setTitle(fragment.getString(R.string.yemen_4g));
                                    confirmModal.setFrom(fragment.selectedSof.getSofName());
                                    confirmModal.setTo(fragment.phoneInput.getText().toString());
                                    confirmModal.setAmount(Double.parseDouble("" + ((Object) fragment.amountInput.getText())));
                                    confirmModal.setCurrency(SessionUtils.getCurrencyName(fragment.selectedSof.getSofCurrencyId()));
                                    confirmModal.setType("INTERNET");
                                    HelpMenuListener listener = new HelpMenuListener(fragment);
                                    TransactionBottomSheet bottomSheet = new TransactionBottomSheet(listener, confirmModal);
                                    // Not cancelable, so the sheet closes only through its own
                                    // controls; its listener is a HelpMenuListener on the same
                                    // fragment.
                                    bottomSheet.setCancelable(false);
                                    bottomSheet.show(fragment.getParentFragmentManager(), "confirm_self_tran");
                                    return;
                                } else {
                                    // With too little credit, a warning dialog is shown whose
                                    // answer reaches OtpSendCallback with mode 1.
                                    DialogUtils.showWarningDialog(fragment.getContext(), fragment.getString(R.string.not_have_bal_mes), false, new OtpSendCallback(fragment, 1));
                                    return;
                                }
                            }
                        }
                        fragment.phoneInput.setError(fragment.getString(R.string.Phone_number_is_incorrect));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Lookup needs only the number: it must pass validation and be exactly 9 digits,
                // otherwise the 9-digit error is set.
                if (fragment.phoneInput.testValidity()) {
                    if (fragment.phoneInput.length() == 9) {
                        GetBillAmountRequest billAmountRequest = new GetBillAmountRequest();
                        billAmountRequest.setRequestId(RequestIdHelper.generateRequestId());
                        billAmountRequest.setSubNumber(fragment.phoneInput.getText().toString());
                        billAmountRequest.setType("4G");
                        // The loading dialog is opened before the call and handed to the callback
                        // together with the fragment.
                        Dialog progressDialog = DialogUtils.showLoadingDialogForContext(fragment.getContext());
                        BillApi.getBillAmount(billAmountRequest, fragment.getContext()).enqueue(new j_2(fragment, progressDialog, 17));
                        return;
                    }
                    fragment.phoneInput.setError(fragment.getString(R.string.moust_contain_nine_degits));
                    return;
                }
                return;
            case 3:
                AppSettings appSettings = Yemen4gBillFragment.fragmentFactory;
                fragment.getClass();
                // Same wallet sheet as the fragment's own onClick for ivAccountFrom: key "from",
                // operation type 7, shown in the child fragment manager under tag "chFoS".
                AllowedSofSheet allowedSofSheet = new AllowedSofSheet(fragment, "from", 7);
                allowedSofSheet.show(fragment.getChildFragmentManager(), "chFoS");
                return;
            default:
                // Without contacts permission nothing happens. With it, the form and wallet are
                // cleared first, so a wallet must be chosen again. The phone contact picker then
                // opens with request code 7, which the fragment's onActivityResult handles.
                if (DialogUtils.checkContactsPermission(fragment.getActivity())) {
                    Yemen4gBillFragment.resetSelection(fragment);
                    Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                    intent.setType("vnd.android.cursor.dir/phone_v2");
                    fragment.startActivityForResult(intent, 7);
                    return;
                }
                return;
        }
    }
}
