/*
 * Handles the buttons of the AlWatania screen by mode: 0 closes the fragment, 1 validates the form
 * and either starts the SMS path or sends an initPayment request, and any other mode opens the
 * wallet picker. Mode 1 reads everything from the fragment's fields at click time: phoneInput,
 * amountInput, commitInput, selectedSof, selectedType and online.
 */
package app.bill;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import api.interfaces.APIInterface;
import api.modals.request.InitPaymentRequest;

import com.andreabaccega.widget.FormEditText;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.account.AllowedSofSheet;
import app.util.DialogUtils;
import network.ApiClientProvider;
import app.callback.PaymentCallback;
import app.amount.AmountUtils;

public final class MobileTransferClickListener implements View.OnClickListener {
    public final int mode;
    public final AlWataniaFragment fragment;

    public MobileTransferClickListener(AlWataniaFragment alWataniaFragment, int mode) {
        this.mode = mode;
        this.fragment = alWataniaFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.dismiss();
                return;
            case 1:
                FormEditText[] formEditTextArr = {this.fragment.phoneInput, this.fragment.amountInput};
                boolean valid = true;
                for (int i = 0; i < 2; i++) {
                    // Calling testValidity() before && keeps every field tested, with its error
                    // shown, even after an earlier field has failed; putting valid first would
                    // skip the remaining fields.
                    valid = formEditTextArr[i].testValidity() && valid;
                }
                if (valid) {
                    // With no wallet chosen, a short toast (0 is Toast.LENGTH_SHORT) and the
                    // rotating wallet image point the user at the picker.
                    if (this.fragment.selectedSof == null) {
                        Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.mobile_select_wallet_from_to), 0).show();
                        DialogUtils.startRotateAnimation(this.fragment.getContext(), this.fragment.walletImage);
                        valid = false;
                    }
                    if (valid) {
                        if (this.fragment.phoneInput.length() <= 0) {
                            this.fragment.phoneInput.setError(this.fragment.getString(R.string.phone_input_valedition));
                            return;
                        }
                        // When online is false, no network call is made; the PIN dialog is given
                        // OtpCallback in mode 1, whose A sends the transfer by SMS.
                        if (!this.fragment.online) {
                            DialogUtils.showPinConfirmDialog(this.fragment.getContext(), this.fragment.getString(R.string.sms_alert_title), this.fragment.getString(R.string.send_sms), new OtpCallback(this.fragment, 1));
                            return;
                        }
                        if (this.fragment.amountInput.getText() == null || !(AmountUtils.parseAmount(this.fragment.amountInput) > 0.0d)) {
                            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.value_greater_zero), 1).show();
                            return;
                        }
                        // An amount above the wallet's credit, for example 500 against a credit of
                        // 300, opens a warning instead. That warning carries OtpCallback in mode
                        // 0, whose F rotates the wallet image.
                        if (this.fragment.selectedSof.getCredit() < AmountUtils.parseAmount(this.fragment.amountInput)) {
                            DialogUtils.showWarningDialog(this.fragment.getContext(), this.fragment.getString(R.string.not_have_bal_mes), false, new OtpCallback(this.fragment, 0));
                            return;
                        }
                        InitPaymentRequest initPaymentRequest = new InitPaymentRequest();
                        initPaymentRequest.setAmount(Double.parseDouble(this.fragment.amountInput.getText().toString()));
                        initPaymentRequest.setCurrencyCode(this.fragment.selectedSof.getSofCurrencyId());
                        initPaymentRequest.setSenderSofID(this.fragment.selectedSof.getSofId());
                        initPaymentRequest.setComment(this.fragment.commitInput.getText().toString());
                        initPaymentRequest.setAccountType(this.fragment.selectedType);
                        // With selectedType 2 the typed number is sent as a client id; with any
                        // other type it is sent as the depositor's mobile number.
                        if (this.fragment.selectedType == 2) {
                            initPaymentRequest.setClient_Id(this.fragment.phoneInput.getText().toString());
                        } else {
                            initPaymentRequest.setDepositorMobileNo(this.fragment.phoneInput.getText().toString());
                        }
                        initPaymentRequest.setRequestId(RequestIdHelper.generateRequestId());
                        // The loading dialog and the request both go to PaymentCallback built with
                        // 7, which is the callback of the enqueued initPayment call.
                        Dialog dialog = DialogUtils.showLoadingDialogForContext(this.fragment.getContext());
                        ((APIInterface) ApiClientProvider.getInstance(this.fragment.getContext()).getApi()).initPayment(initPaymentRequest).enqueue(new PaymentCallback(7, this.fragment, dialog, initPaymentRequest));
                        return;
                    }
                    return;
                }
                return;
            default:
                AlWataniaFragment alWataniaFragment = this.fragment;
                int defaultMode = AlWataniaFragment.defaultType;
                // The picker opens with "from" and 7 under the child fragment manager, with tag
                // "chFoS".
                new AllowedSofSheet(alWataniaFragment, "from", 7).show(alWataniaFragment.getChildFragmentManager(), "chFoS");
                return;
        }
    }
}
