/*
 * Handles two Retrofit replies for the ATM cash-out screen, chosen by mode. Mode 0 is the result
 * of the direct type-1 cash-out sent from onResult. Any other mode is the CAC charge reply, which
 * stores the transaction id and opens the confirmation sheet. That reply writes fragment.transId,
 * which the fragment's onResult later sends to confirm, so it must arrive before an "ok" can
 * confirm anything. Every path dismisses the loading dialog before it looks at the reply.
 */
package app.cashout;

import android.app.Dialog;

import api.modals.response.CacComputeChargeResponse;
import api.modals.response.CashOutByATMResponse;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.ConfirmModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.account.TransactionBottomSheet;

import session.SessionUtils;

public final class CashOutResponseCallback implements Callback {

    /**
     * 0 selects the direct cash-out result and any other value the CAC charge reply.
     */
    public final int mode;
    public final CashOutByAtmFragment fragment;
    public final Dialog dialog;

    public CashOutResponseCallback(CashOutByAtmFragment fragment, Dialog dialog, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Failures are handled the same way in both modes: dismiss the dialog, then pass on the
        // throwable's message.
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
                CashOutByATMResponse cashOutByATMResponse;
                String resultMessage;
                dialog.dismiss();
                // An unsuccessful HTTP response closes the dialog and shows a generic error to the
                // user; the form keeps its values.
                if (response.isSuccessful()) {
                    cashOutByATMResponse = (CashOutByATMResponse) response.body();
                    int resultCode = cashOutByATMResponse.getResultCode();
                    resultMessage = cashOutByATMResponse.getResultMessage();
                    // Result code 1 alone counts as success: its message is passed on and the form
                    // is reset, while other codes pass on the server's message and keep the form.
                    if (resultCode == 1) {
                        com.bumptech.glide.c_2.z(fragment.getContext(), resultMessage);
                        CashOutByAtmFragment.resetForm(fragment);
                    } else {
                        fragment.getString(R.string.error);
                        com.bumptech.glide.c_2.y(fragment.getContext(), resultMessage);
                    }
                } else {
                    com.bumptech.glide.c_2.y(fragment.getContext(), fragment.getString(R.string.error));
                }
                return;
            }
            default: {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    CacComputeChargeResponse cacComputeChargeResponse = (CacComputeChargeResponse) response.body();
                    if (cacComputeChargeResponse.getResultCode() == 1) {
                        String currency = SessionUtils.getCurrencyName(fragment.selectedSof.getSofCurrencyId());
                        String currency2 = SessionUtils.getCurrencyName(fragment.selectedSof.getSofCurrencyId());
                        // Stored before the sheet is shown, so that an "ok" from the confirmation
                        // already has the id to send.
                        fragment.transId = cacComputeChargeResponse.getTransID();
                        ConfirmModal confirmModal = new ConfirmModal();
                        // The credited amount shows the reply's total with commissions and the fee
                        // its commission, both as the server sent them; the amount line is parsed
                        // again from the input field.
                        confirmModal.setCreditedAmount(cacComputeChargeResponse.getTotalAmountWithComms());
                        confirmModal.setTo(cacComputeChargeResponse.getTargetName());
                        confirmModal.setAmount(Double.parseDouble(fragment.amountInput2.getText().toString()));
                        confirmModal.setFrom(fragment.selectedSof.getSofName());
                        confirmModal.setFee(cacComputeChargeResponse.getCommission());
                        confirmModal.setCurrency(currency);
                        confirmModal.setCurrencyFee(currency2);
                        confirmModal.setTitle(fragment.getString(R.string.confirm_cash_out_by_atm));
                        confirmModal.setType("CashOutByATM");
                        TransactionBottomSheet transactionBottomSheet = new TransactionBottomSheet(fragment, confirmModal);
                        // Not cancelable, so back presses and outside taps do not close the sheet.
                        transactionBottomSheet.setCancelable(false);
                        transactionBottomSheet.show(fragment.getParentFragmentManager(), "confirm_cash_out");
                    } else {
                        // A result code other than 1 shows the server's message and leaves transId
                        // as it was.
                        String resultMessage = cacComputeChargeResponse.getResultMessage();
                        com.bumptech.glide.c_2.y(fragment.getActivity().getApplicationContext(), resultMessage);
                    }
                } else {
                    com.bumptech.glide.c_2.y(fragment.getContext(), fragment.getString(R.string.error));
                }
                return;
            }
        }
    }
}
