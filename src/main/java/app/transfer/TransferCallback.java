package app.transfer;

import android.app.Dialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import api.modals.ListOfAllSof;
import api.modals.response.ExtTransResponse;
import api.modals.response.TransferToExResponse;

import app.account.TransactionBottomSheet;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.SessionUtils;
import wallet.WalletUtils;

import com.lormetia.sms.R;
import com.lormetia.sms.modal.ConfirmModal;

/**
 * kind 0 handles the initial transfer response and shows the confirmation. Any other kind handles
 * the final transfer and resets the form.
 */
public final class TransferCallback implements Callback {
    public final int kind;
    public final BankTransferFragment fragment;
    public final Dialog dialog;
    public TransferCallback(BankTransferFragment hostFragment, Dialog loader, int kindIndicator) {
        this.kind = kindIndicator; this.fragment = hostFragment; this.dialog = loader;
    }
    @Override public void onResponse(Call call, Response response) {
        BankTransferFragment outer = this.fragment;
        Dialog loader = this.dialog;
        switch (kind) {
            case 0:
                loader.dismiss();
                if (response.isSuccessful()) {
                    TransferToExResponse body = (TransferToExResponse) response.body();
                    // A result code of 1 means success. Any other code shows the server's result
                    // message.
                    if (body.getResultCode() == 1) {
                        try {
                            outer.transactionId = ((TransferToExResponse) response.body()).getTransactionId();
                            ConfirmModal confirmModal = new ConfirmModal();
                            // When a nickname is returned, it is shown above the entered account
                            // number. Otherwise only the number is shown.
                            confirmModal.setTo(((TransferToExResponse) response.body()).getNickname() != null ? ((TransferToExResponse) response.body()).getNickname() + "\n" + outer.bankNumberInput.getText().toString() : "" + outer.bankNumberInput.getText().toString());
                            // The credited amount is the entered amount plus fees. For example,
                            // 100 + 2.5 gives 102.5.
                            confirmModal.setCreditedAmount(Double.parseDouble(outer.amountInput.getText().toString()) + ((TransferToExResponse) response.body()).getFees());
                            confirmModal.setAmount(Double.parseDouble(outer.amountInput.getText().toString()));
                            confirmModal.setFrom(outer.selectedSource.getSofName());
                            confirmModal.setFee(((TransferToExResponse) response.body()).getFees());
                            confirmModal.setCurrency(SessionUtils.getCurrencyName(outer.selectedSource.getSofCurrencyId()));
                            confirmModal.setCurrencyFee(SessionUtils.getCurrencyName(outer.selectedSource.getSofCurrencyId()));
                            confirmModal.setTitle(outer.getString(R.string.confirm_trans));
                            confirmModal.setType("BANK");
                            TransactionBottomSheet bs = new TransactionBottomSheet(outer, confirmModal);
                            bs.setCancelable(false);
                            bs.show(outer.getParentFragmentManager(), "confirm_self_tran");
                        } catch (Exception ignored) {
                        }
                    } else {
                        String resultMessage = body.getResultMessage();
                        outer.getString(R.string.error);
                        com.bumptech.glide.c_2.y(outer.getContext(), resultMessage);
                    }
                } else {
                    Toast.makeText(outer.getContext(), "خطأ غير معروف", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                loader.dismiss();
                // An unsuccessful HTTP response in this branch only dismisses the loader, with no
                // message.
                if (response.isSuccessful()) {
                    ExtTransResponse body = (ExtTransResponse) response.body();
                    if (body.getResultCode() == 1) {
                        try {
                            // The cached source is updated on a copy with the new balance and
                            // currency, then saved along with a copy of the old entry.
                            ListOfAllSof sof = WalletUtils.findSof(outer.selectedSource);
                            sof.setCredit(((ExtTransResponse) response.body()).getNewBalance().getNewBalance());
                            sof.setSofCurrencyId(((ExtTransResponse) response.body()).getNewBalance().getCurrencyId());
                            WalletUtils.updateWallet(outer.getContext(), BankTransferFragment.sofPicker, sof, WalletUtils.findSof(outer.selectedSource));
                        } catch (Exception ignored) {
                        }
                        // After success the whole form is cleared, so the next transfer must
                        // select a source and a system again.
                        outer.selectedSource = null;
                        outer.amountInput.setText("");
                        outer.bankNumberInput.setText("");
                        outer.noteInput.setText("");
                        outer.accountNameView.setText(R.string.select_wallet);
                        outer.systemInfo = null;
                        outer.generateLayout.removeAllViews();
                        outer.pendingWallets.clear();
                        outer.pendingBanks.clear();
                        com.bumptech.glide.c_2.z(outer.getContext(), body.getResultMessage());
                    } else {
                        String resultMessage = body.getResultMessage();
                        outer.getString(R.string.error);
                        com.bumptech.glide.c_2.y(outer.getContext(), resultMessage);
                    }
                }
        }
    }
    /**
     * Both kinds behave the same on failure: the loader closes and the throwable's message is
     * shown.
     */
    @Override public void onFailure(Call call, Throwable t) {
        Fragment f = this.fragment; Dialog d = this.dialog;
        switch (kind) {
            case 0:
                d.dismiss();
                com.bumptech.glide.c_2.o(f.getContext(), t.getMessage());
                break;
            default:
                d.dismiss();
                com.bumptech.glide.c_2.o(f.getContext(), t.getMessage());
        }
    }
}
