/*
 * Handles clicks on the invoice recharge screen. Each instance carries an int action, set at
 * construction, that picks the branch: 0 closes the dialog, 1 validates the phone and amount and
 * opens a confirmation sheet, 2 launches the contact picker, 3 opens a source-of-fund sheet, and
 * any other value opens a contact sheet. Every branch reads and writes the public fields of the
 * InvoiceRechargeFragment it was given. The fragment's views must therefore already be bound in
 * onCreateView before a click arrives.
 */
package app.ralmeria;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import api.modals.DebitedActor;
import api.modals.request.ComputeChargeRequest;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.ConfirmModal;

import app.account.AllowedSofSheet;
import app.account.ContactBottomSheet;
import app.account.TransactionBottomSheet;

import app.amount.AmountUtils;
import app.util.DialogUtils;
import session.SessionUtils;
import settings.AppSettings;

/** Click dispatcher. */
public final class InvoiceClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes, so the fragment registers several instances
     * with different values on different views.
     */
    public final int action;
    /**
     * Every branch reads its views and state through this field.
     */
    public final InvoiceRechargeFragment fragment;

    public InvoiceClickListener(InvoiceRechargeFragment fragment, int action) {
        this.action = action; this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
            {
                InvoiceRechargeFragment fragment = this.fragment;
                fragment.dismiss();
                return;
            }
            case 1:
            {
                InvoiceRechargeFragment fragment = this.fragment;
                // Only the phone and amount fields go through FormEditText validation; the wallet,
                // operator and phone prefix are checked further down.
                FormEditText[] inputs = new FormEditText[]{fragment.phoneInput, fragment.amountInput};
                boolean valid = true;
                for (FormEditText input : inputs) {
                    // Every input's testValidity() is still called after one fails, because the check comes
                    // before the flag test, so each field shows its own error at once.
                    if (!input.testValidity() || !valid) {
                        valid = false;
                    }
                }
                // Stops before the minimum-amount checks when either field failed its own
                // validators.
                if (!valid) return;
                // Per-operator minimums use what the phone watcher set: operatorType 3 (prefix
                // 77/78) needs at least 100, operatorType 1 (prefix 71) at least 200, and
                // isMtnOperator (prefix 73) at least 100. For example, 150 with operatorType 1
                // passes this check and fails the next one.
                if (fragment.operatorType == 3 && AmountUtils.parseAmount(fragment.amountInput) < 100) {
                    fragment.amountInput.setError(fragment.getString(R.string.yemen_mobile_minimam_amount));
                    return;
                }
                if (fragment.operatorType == 1 && AmountUtils.parseAmount(fragment.amountInput) < 200) {
                    fragment.amountInput.setError(fragment.getString(R.string.sapafon_minimum_amount));
                    return;
                }
                if (fragment.isMtnOperator && AmountUtils.parseAmount(fragment.amountInput) < 100) {
                    fragment.amountInput.setError(fragment.getString(R.string.minimum_mtn_amount));
                    return;
                }
                // operatorDetected is only set true by the phone watcher on a known prefix, and
                // this returns with no message while it is false. checkWalletSelected and
                // validatePhone show their own feedback before returning false.
                if (!fragment.operatorDetected || !fragment.checkWalletSelected() || !fragment.validatePhone()) return;
                // Offline, the network request below is never built; a PIN confirmation dialog
                // opens instead, and its callback, ConfirmDialogCallback with action 2, carries on
                // from there.
                if (!fragment.isOnline) {
                    DialogUtils.showPinConfirmDialog(fragment.getContext(),
                            fragment.getString(R.string.sms_alert_title),
                            fragment.getString(R.string.send_sms),
                            new ConfirmDialogCallback(fragment, 2));
                    return;
                }
                // Zero or a negative amount, such as "0" or "0.00", stops here with a toast.
                if (!(Double.parseDouble("" + fragment.amountInput.getText()) > 0)) {
                    Toast.makeText(fragment.getContext(), "يجب ان يكون القيمة اكبر من الصفر", Toast.LENGTH_LONG).show();
                    return;
                }
                // Compares against the credit stored on selectedSof when that source was chosen.
                // For example, credit 500 with amount 600 opens the warning dialog with
                // ConfirmDialogCallback action 3.
                if (fragment.selectedSof.getCredit() < AmountUtils.parseAmount(fragment.amountInput)) {
                    DialogUtils.showWarningDialog(fragment.getContext(), fragment.getString(R.string.not_have_bal_mes), false,
                            new ConfirmDialogCallback(fragment, 3));
                    return;
                }
                ComputeChargeRequest computeChargeRequest = new ComputeChargeRequest();
                DebitedActor debitedActor = new DebitedActor();
                DebitedActor creditedActor = new DebitedActor();
                creditedActor.setMSISDN("" + fragment.phoneInput.getText());
                creditedActor.setType("MSISDN");
                computeChargeRequest.setCreditedActor(creditedActor);
                debitedActor.setType("MSISDN");
                SessionUtils.init(fragment.getContext());
                debitedActor.setMSISDN(SessionUtils.getMsisdn() + "");
                computeChargeRequest.setDebitedActor(debitedActor);
                computeChargeRequest.setAmount(Double.parseDouble("" + fragment.amountInput.getText()));
                computeChargeRequest.setDebitedSofId(fragment.selectedSof.getSofId());
                computeChargeRequest.setCurrencyId(fragment.selectedSof.getSofCurrencyId());
                computeChargeRequest.setOperationType(46);
                computeChargeRequest.setRequestId(RequestIdHelper.generateRequestId());
                // The ConfirmModal carries what the sheet displays: the source name, the recipient
                // account when one is set, the phone, the amount and the currency name.
                ConfirmModal confirmModal = new ConfirmModal();
                confirmModal.setTitle(fragment.getString(R.string.SureInvoiceRechange));
                confirmModal.setFrom(fragment.selectedSof.getSofName());
                // recipientAccount starts as an empty string and the phone watcher empties it on
                // an unknown prefix, so the To line is set only when a value is present.
                if (!fragment.recipientAccount.isEmpty()) {
                    confirmModal.setTo(fragment.recipientAccount);
                }
                confirmModal.setPhone(fragment.phoneInput.getText().toString());
                confirmModal.setAmount(Double.parseDouble(fragment.amountInput.getText().toString()));
                confirmModal.setCurrency(SessionUtils.getCurrencyName(fragment.selectedSof.getSofCurrencyId()));
                confirmModal.setType("MOBILE");
                TransactionBottomSheet bottomSheet = new TransactionBottomSheet(new HelpMenuClickListener(fragment), confirmModal);
                // setCancelable(false) and show(...) are called on the sheet as they stand; the confirmed
                // transfer itself is sent from the fragment's onResult.
                bottomSheet.setCancelable(false);
                bottomSheet.show(fragment.getParentFragmentManager(), "confirm_self_tran");
                return;
            }
            case 2:
            {
                InvoiceRechargeFragment fragment = this.fragment;
                // The picker opens only when checkContactsPermission returns true; otherwise this
                // click does nothing more. The result returns through contactPickLauncher,
                // registered in onCreateView with ContactPickResultHandler.
                if (DialogUtils.checkContactsPermission(fragment.getActivity())) {
                    AppSettings args = InvoiceRechargeFragment.argsHolder;
                    // ACTION_PICK on contacts, narrowed to the phone content type, so the picker
                    // offers phone entries.
                    Intent contactPickIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    contactPickIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    fragment.contactPickLauncher.launch(contactPickIntent);
                }
                return;
            }
            case 3:
            {
                InvoiceRechargeFragment fragment = this.fragment;
                AppSettings args = InvoiceRechargeFragment.argsHolder;
                // The sheet gets the fragment as its listener, the field tag "from" and operation
                // type 46. The choice comes back through the fragment's onSofSelected or
                // onSofListSelected.
                AllowedSofSheet sheet = new AllowedSofSheet(fragment, "from", 46);
                sheet.show(fragment.getChildFragmentManager(), "coFoS");
                return;
            }
            // Any other action value, including the 4 that onCreateView puts on the add-contact
            // icon, opens ContactBottomSheet in the child fragment manager.
            default:
                ContactBottomSheet contactSheet = new ContactBottomSheet(0);
                contactSheet.show(this.fragment.getChildFragmentManager(), "chFoS");
        }
    }
}
