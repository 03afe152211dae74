/*
 * Handles two Retrofit replies for the ATM cash-out screen, chosen by mode. Mode 0 reads the
 * charge computed before a type-1 ATM cash-out and opens a confirmation sheet. Mode 1 reads the
 * result of confirming a CAC transaction by its transId and clears the form on success. Each path
 * dismisses the loading dialog it was given before reading the reply, so the dialog closes on
 * failure, error and success alike. The sheet is given the fragment, which takes an "ok" result in
 * onResult to send the final request.
 */
package app.cashout;

import android.app.Dialog;

import api.modals.response.CashOutByCacATMResponse;
import api.modals.response.ComputeChargeResponse;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.ConfirmModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.account.TransactionBottomSheet;

import session.SessionUtils;

public final class CacCashOutResponseCallback implements Callback {

    /**
     * 0 selects the charge-computation reply and any other value the CAC confirmation reply;
     * onFailure treats both alike.
     */
    public final int mode;
    public final CashOutByAtmFragment fragment;
    public final Dialog dialog;

    public CacCashOutResponseCallback(CashOutByAtmFragment fragment, Dialog dialog, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Both modes end the same way: the dialog is dismissed first, then the throwable's message
        // is passed on with the fragment's context.
        switch (mode) {
            case 0: {
                dialog.dismiss();
                com.bumptech.glide.c_2.o(fragment.getContext(), t.getMessage());
                return;
            }
            default: {
                dialog.dismiss();
                com.bumptech.glide.c_2.o(fragment.getContext(), t.getMessage());
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                // An unsuccessful HTTP response closes the dialog and shows a generic error.
                if (response.isSuccessful()) {
                    ComputeChargeResponse computeChargeResponse = (ComputeChargeResponse) response.body();
                    // Result code 1 is the only success value; any other code shows the server's
                    // resultMessage instead of the sheet.
                    if (computeChargeResponse.getResultCode() == 1) {
                        String currency = SessionUtils.getCurrencyName(fragment.selectedSof.getSofCurrencyId());
                        String currency2 = SessionUtils.getCurrencyName(fragment.selectedSof.getSofCurrencyId());
                        ConfirmModal confirmModal = new ConfirmModal();
                        // The credited amount is the response's total and the fee is the
                        // response's amount, while the requested amount is parsed again from the
                        // input field, so the field must still hold the value that was charged.
                        confirmModal.setCreditedAmount(computeChargeResponse.getTotalAmount());
                        confirmModal.setTo(computeChargeResponse.getTargetName());
                        confirmModal.setAmount(Double.parseDouble(fragment.amountInput2.getText().toString()));
                        confirmModal.setFrom(fragment.selectedSof.getSofName());
                        confirmModal.setFee(computeChargeResponse.getAmount());
                        // Both currency labels come from the same source currency id, so the
                        // amount and the fee show the same currency.
                        confirmModal.setCurrency(currency);
                        confirmModal.setCurrencyFee(currency2);
                        confirmModal.setTitle(fragment.getString(R.string.confirm_cash_out_by_atm));
                        confirmModal.setType("CashOutByATM");
                        TransactionBottomSheet transactionBottomSheet = new TransactionBottomSheet(fragment, confirmModal);
                        // Not cancelable, so back presses and outside taps do not close the sheet.
                        transactionBottomSheet.setCancelable(false);
                        transactionBottomSheet.show(fragment.getParentFragmentManager(), "confirm_cash_out");
                        return;
                    }
                    String resultMessage = computeChargeResponse.getResultMessage();
                    com.bumptech.glide.c_2.y(fragment.getActivity().getApplicationContext(), resultMessage);
                    return;
                }
                com.bumptech.glide.c_2.y(fragment.getContext(), fragment.getString(R.string.error));
                return;
            }
            default: {
                CashOutByCacATMResponse cashOutByCacATMResponse;
                String resultMessage;
                dialog.dismiss();
                if (response.isSuccessful()) {
                    cashOutByCacATMResponse = (CashOutByCacATMResponse) response.body();
                    int resultCode = cashOutByCacATMResponse.getResultCode();
                    resultMessage = cashOutByCacATMResponse.getResultMessage();
                    if (resultCode == 1) {
                        com.bumptech.glide.c_2.z(fragment.getContext(), resultMessage);
                        // Clearing the form also empties transId, so a later confirmation has no
                        // id left from this transaction.
                        CashOutByAtmFragment.resetForm(fragment);
                        return;
                    }
                    fragment.getString(R.string.error);
                    com.bumptech.glide.c_2.y(fragment.getContext(), resultMessage);
                    return;
                }
                com.bumptech.glide.c_2.y(fragment.getContext(), fragment.getString(R.string.error));
                return;
            }
        }
    }
}
