/*
 * One click listener class serves several controls of ElectricityBillFragment, choosing its
 * behaviour by the kind number given at construction. Kind 0 closes the dialog, 1 validates and
 * starts a payment, 2 asks the server for the bill amount, and any other value opens the wallet
 * sheet. It works on the fragment's public fields directly, so onCreateView must have bound them
 * first. Online, the payment path shows a confirmation sheet built with HelpMenuListener2;
 * offline, it starts the SMS flow through OtpCallback3.
 */
package app.bill;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import api.modals.DebitedActor;
import api.modals.request.ComputeChargeRequest;
import api.modals.request.GetBillAmountRequest;

import app.account.AllowedSofSheet;
import app.account.TransactionBottomSheet;
import app.amount.AmountUtils;
import network.BillApi;
import app.db.SofRepository;
import app.util.DialogUtils;
import session.SessionUtils;
import validation.FieldValidator;

import androidx.fragment.app.DialogFragment;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.ConfirmModal;

public final class ElectricityClickListener implements View.OnClickListener {

    /**
     * Picks the branch of onClick: 0, 1 and 2 have their own cases, and every other value opens
     * the wallet sheet.
     */
    public final int kind;
    public final ElectricityBillFragment target;

    public ElectricityClickListener(ElectricityBillFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                target.dismiss();
                break;

            case 1:
                final ElectricityBillFragment f = target;
                boolean inputsComplete = true;
                // testValidity is on the left of &&, so it runs for every field even after one has
                // failed, and each field gets validated.
                for (FormEditText input : new FormEditText[]{f.zoneInput, f.phoneInput, f.amountInput}) {
                    inputsComplete = input.testValidity() && inputsComplete;
                }
                if (!inputsComplete) {
                    return;
                }

                boolean allowSend = true;

                // With no wallet chosen, a toast appears and the wallet icon spins; nothing is
                // sent.
                if (f.selectedSof == null) {
                    Toast.makeText(f.getContext(), f.getString(R.string.mobile_select_wallet_from_to), Toast.LENGTH_SHORT).show();
                    DialogUtils.startRotateAnimation(f.getContext(), f.walletIcon);
                    allowSend = false;

                } else if (!FieldValidator.isEmpty(f.amountInput) && AmountUtils.parseAmount(f.amountInput) < 200) {
                    Toast.makeText(f.getContext(), f.getString(R.string.minimam_amount), Toast.LENGTH_SHORT).show();
                    allowSend = false;
                }

                if (allowSend) {
                    final int mType;
                    // Amounts of 0 or less get the value_greater_zero toast instead of any
                    // request.
                    if (AmountUtils.parseAmount(f.amountInput) > 0) {
                        final String mRequestId;
                        ComputeChargeRequest chargeRequest = new ComputeChargeRequest();
                        final DebitedActor debitedActor = new DebitedActor();
                        final DebitedActor creditActor = new DebitedActor();
                        // Online builds a charge request and a confirmation sheet. Offline asks
                        // for PIN confirmation, and OtpCallback3 kind 0 then sends the SMS.
                        if (f.isOnline) {
                            // The amount is truncated to int for this check. For example, 0.5
                            // becomes 0 and is refused here even though the outer check accepted
                            // it.
                            final int amount = (int) (AmountUtils.parseAmount(f.amountInput));

                            if (amount > 0) {

                                // When the wallet's credit is below the amount, a warning dialog
                                // is shown with OtpCallback3 kind 1, whose F method spins the
                                // wallet icon. For example, credit 500 with amount 800 shows the
                                // warning and builds no request.
                                if (f.selectedSof.getCredit() < AmountUtils.parseAmount(f.amountInput)) {
                                    DialogUtils.showWarningDialog(f.getContext(), f.getString(R.string.not_have_bal_mes), false, new OtpCallback3(f, 1));
                                } else {
                                    // The credited actor is the subscriber number typed in
                                    // phoneInput. The debited actor is the session's own MSISDN,
                                    // read right after SessionUtils is initialised with the
                                    // fragment context.
                                    creditActor.setMSISDN(f.phoneInput.getText().toString() + "");
                                    creditActor.setType("MSISDN");
                                    chargeRequest.setCreditedActor(creditActor);
                                    //Debited Actor
                                    debitedActor.setType("MSISDN");
                                    SessionUtils.init(f.getContext());
                                    debitedActor.setMSISDN(SessionUtils.getMsisdn());
                                    chargeRequest.setDebitedActor(debitedActor);
                                    //Debited Sof
                                    mType = 7;
                                    mRequestId = RequestIdHelper.generateRequestId();
                                    chargeRequest.setAmount(Double.parseDouble(f.amountInput.getText() + ""));
                                    chargeRequest.setDebitedSofId(f.selectedSof.getSofId());
                                    chargeRequest.setCurrencyId(f.selectedSof.getSofCurrencyId());

                                    //Type Of Operation
                                    chargeRequest.setOperationType(mType);
                                    // Same bill type code as in the fragment's pay request and in
                                    // the amount query below.
                                    chargeRequest.setBillPaymentTypeCode("ELECTERCITY");
                                    //ID
                                    chargeRequest.setRequestId(mRequestId);

                                    // Display values for the confirmation sheet: the wallet name
                                    // as sender, the typed number as receiver, and the currency
                                    // name looked up from the wallet's currency id.
                                    ConfirmModal ntTransaction = new ConfirmModal();
                                    ntTransaction.setTitle(f.getString(R.string.electricityb));
                                    ntTransaction.setFrom(f.selectedSof.getSofName());
                                    ntTransaction.setTo(f.phoneInput.getText().toString());
                                    ntTransaction.setAmount(Double.parseDouble(f.amountInput.getText() + ""));
                                    ntTransaction.setCurrency(SessionUtils.getCurrencyName(f.selectedSof.getSofCurrencyId()));
                                    ntTransaction.setType("Bills");

                                    DialogFragment confirmTrDialog = new TransactionBottomSheet(new HelpMenuListener2(f), ntTransaction);

                                    // With cancelable off, back presses and outside taps do not
                                    // close the sheet.
                                    confirmTrDialog.setCancelable(false);
                                    confirmTrDialog.show(f.getParentFragmentManager(), "confirm_self_tran");

                                }
                            } else {
                                Toast.makeText(f.getContext(), f.getString(R.string.value_greater_zero), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Offline, the PIN dialog gets OtpCallback3 kind 0, whose A method
                            // composes and sends the payment SMS.
                            DialogUtils.showPinConfirmDialog(f.getContext(), f.getString(R.string.sms_alert_title), f.getString(R.string.send_sms), new OtpCallback3(f, 0));

                        }

                    } else {
                        Toast.makeText(f.getContext(), f.getString(R.string.value_greater_zero), Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case 2:
                final ElectricityBillFragment fk = target;

                // 1) Notify empty zone
                if (fk.zoneNumber.isEmpty()) {
                    Toast.makeText(
                            fk.getContext(),
                            fk.getString(R.string.zone_number),
                            Toast.LENGTH_SHORT
                    ).show();
                    break;
                }

                // 2) Validate both inputs complete
                boolean complete = true;
                // Only phone and zone are validated here; the amount field is left out.
                for (FormEditText field : new FormEditText[]{
                        fk.phoneInput,
                        fk.zoneInput
                }) {
                    complete = field.testValidity() && complete;
                }
                if (!complete) {
                    break;
                }

                // 3) Build request
                GetBillAmountRequest req = new GetBillAmountRequest();
                req.setRequestId(RequestIdHelper.generateRequestId());
                req.setSubNumber(fk.phoneInput.getText().toString());
                // These are the same inputs the pay request later sends as SubscriberNO and
                // RegionID.
                req.setReigonNo(fk.zoneInput.getText().toString());
                req.setType("ELECTERCITY");

                // 4) Show progress & enqueue
                final Dialog progressDialog = DialogUtils.showLoadingDialogForContext(fk.getContext());
                BillApi
                        .getBillAmount(req, fk.getContext())
                        .enqueue(new SofRepository(14, fk, progressDialog));
                break;

            default:
                // Kind 3 and any other unlisted kind open the allowed-source sheet for type 7 with
                // the "from" tag, the tag onSofSelected accepts.
                new AllowedSofSheet(target, "from", 7)
                        .show(target.getChildFragmentManager(), "chFoS");
                break;
        }
    }
}
