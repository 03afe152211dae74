/*
 * Handles the water bill screen's buttons by mode: 0 closes the fragment, 1 checks the form and
 * opens the payment confirmation sheet (or the PIN dialog when offline), 2 asks the server for the
 * bill amount, and any other mode opens the wallet picker. Modes 1 and 2 both need a zone, which
 * BrandDialogClickListener stores in selectedZone when the user picks one. All values are read
 * from the fragment's fields at click time.
 */
package app.bill;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import api.modals.DebitedActor;
import api.modals.request.ComputeChargeRequest;
import api.modals.request.GetBillAmountRequest;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.modal.ConfirmModal;

import app.account.AllowedSofSheet;
import app.account.TransactionBottomSheet;
import app.db.SofRepository;
import network.BillApi;
import app.util.DialogUtils;
import session.SessionUtils;
import settings.AppSettings;
import app.amount.AmountUtils;
import validation.FieldValidator;

public final class WaterBillClickListener implements View.OnClickListener {
    public final int mode;
    public final WaterBillFragment fragment;

    public WaterBillClickListener(WaterBillFragment waterBillFragment, int mode) {
        this.mode = mode;
        this.fragment = waterBillFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean canProceed;
        switch (this.mode) {
            case 0:
                this.fragment.dismiss();
                return;
            case 1:
                // The zone is checked before any field validation; an empty selectedZone only
                // shows a toast.
                if (this.fragment.selectedZone.isEmpty()) {
                    Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.zone_number), 0).show();
                    return;
                }
                FormEditText[] formEditTextArr = {this.fragment.numberInput, this.fragment.zoneInput, this.fragment.amountInput};
                boolean allValid = true;
                for (int i = 0; i < 3; i++) {
                    // testValidity runs before && so all three fields are tested and show their
                    // errors, not just the first one that fails.
                    allValid = formEditTextArr[i].testValidity() && allValid;
                }
                if (allValid) {
                    if (this.fragment.selectedSof == null) {
                        Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.mobile_select_wallet_from_to), 0).show();
                        DialogUtils.startRotateAnimation(this.fragment.getContext(), this.fragment.walletImage);
                        canProceed = false;
                    } else if (FieldValidator.isEmpty(this.fragment.amountInput) || !(AmountUtils.parseAmount(this.fragment.amountInput) < 200.0d)) {
                        // The minimum-amount rule just above sets this flag when the field is
                        // empty or its value is at least 200. Example: 150 ends at the
                        // minimum-amount toast, 200 or 250 carry on, and an empty field is left to
                        // the positive-amount checks below.
                        canProceed = true;
                    } else {
                        Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.minimam_amount), 0).show();
                        canProceed = false;
                    }
                    if (canProceed) {
                        if (AmountUtils.parseAmount(this.fragment.amountInput) > 0.0d) {
                            ComputeChargeRequest computeChargeRequest = new ComputeChargeRequest();
                            DebitedActor debitedActor = new DebitedActor();
                            DebitedActor creditedActor = new DebitedActor();
                            // Offline, the PIN dialog is given OtpCallback2 in mode 0 and nothing
                            // is sent.
                            if (!this.fragment.online) {
                                DialogUtils.showPinConfirmDialog(this.fragment.getContext(), this.fragment.getString(R.string.sms_alert_title), this.fragment.getString(R.string.send_sms), new OtpCallback2(this.fragment, 0));
                                return;
                            }
                            if (((int) AmountUtils.parseAmount(this.fragment.amountInput)) > 0) {
                                // A wallet whose credit is below the amount, for example 300
                                // against 450, gets a warning dialog with OtpCallback2 in mode 1
                                // instead of the confirmation sheet.
                                if (this.fragment.selectedSof.getCredit() < AmountUtils.parseAmount(this.fragment.amountInput)) {
                                    DialogUtils.showWarningDialog(this.fragment.getContext(), this.fragment.getString(R.string.not_have_bal_mes), false, new OtpCallback2(this.fragment, 1));
                                    return;
                                }
                                // The credited side is the typed subscriber number, and the
                                // debited side is the MSISDN held by SessionUtils.
                                // SessionUtils.init is called with the context before getMsisdn is
                                // read.
                                creditedActor.setMSISDN("" + this.fragment.numberInput.getText().toString());
                                creditedActor.setType("MSISDN");
                                computeChargeRequest.setCreditedActor(creditedActor);
                                debitedActor.setType("MSISDN");
                                SessionUtils.init(this.fragment.getContext());
                                debitedActor.setMSISDN(SessionUtils.getMsisdn());
                                computeChargeRequest.setDebitedActor(debitedActor);
                                computeChargeRequest.setAmount(Double.parseDouble("" + this.fragment.amountInput.getText()));
                                computeChargeRequest.setDebitedSofId(this.fragment.selectedSof.getSofId());
                                computeChargeRequest.setCurrencyId(this.fragment.selectedSof.getSofCurrencyId());
                                computeChargeRequest.setOperationType(7);
                                computeChargeRequest.setBillPaymentTypeCode("6");
                                computeChargeRequest.setRequestId(RequestIdHelper.generateRequestId());
                                // The confirmation is titled with the water bill string. It shows
                                // the wallet name as the source, the typed number as the
                                // destination, the amount, and the currency name looked up from
                                // the wallet's currency id.
                                ConfirmModal confirmModal = new ConfirmModal();
                                confirmModal.setTitle(this.fragment.getString(R.string.waterb));
                                confirmModal.setFrom(this.fragment.selectedSof.getSofName());
                                confirmModal.setTo(this.fragment.numberInput.getText().toString());
                                confirmModal.setAmount(Double.parseDouble("" + this.fragment.amountInput.getText()));
                                confirmModal.setCurrency(SessionUtils.getCurrencyName(this.fragment.selectedSof.getSofCurrencyId()));
                                confirmModal.setType("Bills");
                                // The sheet gets a WaterBillHelpListener as its StringCallback, so
                                // any string result it reports reaches WaterBillFragment.onResult.
                                // setCancelable(false) stops back presses and outside taps from
                                // dismissing it.
                                DialogFragment confirmSheet = new TransactionBottomSheet(new WaterBillHelpListener(this.fragment), confirmModal);
                                confirmSheet.setCancelable(false);
                                confirmSheet.show(this.fragment.getParentFragmentManager(), "confirm_self_tran");
                                return;
                            }
                            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.value_greater_zero), 1).show();
                            return;
                        }
                        // Reached when the parsed amount is not above zero.
                        Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.value_greater_zero), 1).show();
                    }
                }
                return;
            case 2:
                // Fetching the amount needs the zone too. Only the number and zone fields are
                // validated; amountInput is not checked here.
                if (this.fragment.selectedZone.isEmpty()) {
                    Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.zone_number), 0).show();
                    return;
                }
                boolean fieldsValid = true;
                for (FormEditText formEditText : new FormEditText[]{this.fragment.numberInput, this.fragment.zoneInput}) {
                    fieldsValid = formEditText.testValidity() && fieldsValid;
                }
                if (fieldsValid) {
                    GetBillAmountRequest getBillAmountRequest = new GetBillAmountRequest();
                    getBillAmountRequest.setRequestId(RequestIdHelper.generateRequestId());
                    getBillAmountRequest.setSubNumber(this.fragment.numberInput.getText().toString());
                    // The region number comes from zoneInput's text, which
                    // BrandDialogClickListener fills with the same code it stores in selectedZone.
                    getBillAmountRequest.setReigonNo(this.fragment.zoneInput.getText().toString());
                    getBillAmountRequest.setType("WATER");
                    Dialog dialog = DialogUtils.showLoadingDialogForContext(this.fragment.getContext());
                    // The loading dialog is passed to the SofRepository callback built with 18,
                    // which is the callback of the enqueued getBillAmount call.
                    BillApi.getBillAmount(getBillAmountRequest, this.fragment.getContext()).enqueue(new SofRepository(18, this.fragment, dialog));
                    return;
                }
                return;
            default:
                WaterBillFragment waterBillFragment = this.fragment;
                AppSettings appSettings = WaterBillFragment.sharedStore;
                // Same wallet picker call as the AlWatania screen: "from" and 7, under the child
                // fragment manager, with tag "chFoS".
                new AllowedSofSheet(waterBillFragment, "from", 7).show(waterBillFragment.getChildFragmentManager(), "chFoS");
                return;
        }
    }
}
