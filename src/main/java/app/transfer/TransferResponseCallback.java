package app.transfer;

import android.app.Dialog;

import com.lormetia.sms.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import wallet.WalletUtils;

/**
 * Handles the result of a transfer call. variant 0 expects a TransferBetweenSofResponse (two
 * balances), and any other value expects a TransferToOtherActorResponse (debited balance only).
 */
public final class TransferResponseCallback implements Callback {
    public final int variant;
    public final TransferFragment fragment;
    public final Dialog dialog;

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.variant) {
            case 0:
                {
                    this.dialog.dismiss();
                    com.bumptech.glide.c_2.o(this.fragment.getContext(), t.getMessage());
                }
                break;
            default:
                {
                    this.dialog.dismiss();
                    String mes = t.getMessage();
                    com.bumptech.glide.c_2.o(this.fragment.getContext(), mes);
                }
                break;
        }
    }
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.variant) {
            case 0: {
                // The dialog is dismissed first, so it closes on every response, including
                // unsuccessful HTTP responses that show no message.
                this.dialog.dismiss();
                if (response.isSuccessful()) {
                    api.modals.response.TransferBetweenSofResponse towallettransferBetweenSofResponse = (api.modals.response.TransferBetweenSofResponse) response.body();
                    // resultCode 1 means success. Any other code shows the server's message as an
                    // error and leaves the form unchanged.
                    if (towallettransferBetweenSofResponse.getResultCode() == 1) {
                        String successMes = towallettransferBetweenSofResponse.getResultMessage();
                        this.fragment.getString(R.string.successful);
                        com.bumptech.glide.c_2.z(this.fragment.getContext(), successMes);
                        // Local balance updates are best-effort. Any failure, such as a null
                        // balance or source, is ignored, and the form is still reset.
                        try {
                            api.modals.ListOfAllSof fromSofT = WalletUtils.findSof(this.fragment.fromSof);
                            fromSofT.setCredit(towallettransferBetweenSofResponse.getDebitedNewBalance().getNewBalance());
                            api.modals.ListOfAllSof toSofT = WalletUtils.findSof(this.fragment.toSof);
                            toSofT.setCredit(towallettransferBetweenSofResponse.getCreditedNewBalance().getNewBalance());
                            // The updated copy is passed together with a fresh copy of the current
                            // fragment source. That second copy still holds the old balance.
                            WalletUtils.updateWallet(this.fragment.getContext(),
                                    TransferFragment.cachedSession, fromSofT, WalletUtils.findSof(this.fragment.fromSof));
                            WalletUtils.updateWallet(this.fragment.getContext(),
                                    TransferFragment.cachedSession, toSofT, WalletUtils.findSof(this.fragment.toSof));
                        } catch (Exception ignored) {
                        }
                        TransferFragment.resetForm(fragment);
                    } else {
                        String errorMes = towallettransferBetweenSofResponse.getResultMessage();
                        this.fragment.getString(R.string.error);
                        com.bumptech.glide.c_2.y(this.fragment.getContext(), errorMes);
                    }
                }
                break;
            }
            default: {
                this.dialog.dismiss();
                if (response.isSuccessful()) {
                    api.modals.response.TransferToOtherActorResponse transferToOtherActorResponse = (api.modals.response.TransferToOtherActorResponse) response.body();
                    if (transferToOtherActorResponse.getResultCode() == 1) {
                        com.bumptech.glide.c_2.z(
                                this.fragment.getContext(),
                                transferToOtherActorResponse.getResultMessage());
                        try {
                            api.modals.ListOfAllSof fromSofT =
                                    WalletUtils.findSof(this.fragment.fromSof);
                            fromSofT.setCredit(
                                    transferToOtherActorResponse.getNewBalance().getNewBalance());
                            // For transfers to another actor, the currency is also taken from the
                            // server's balance, not kept from the local source.
                            fromSofT.setSofCurrencyId(
                                    transferToOtherActorResponse.getNewBalance().getCurrencyId());
                            WalletUtils.updateWallet(this.fragment.getContext(),
                                    TransferFragment.cachedSession, fromSofT,
                                    WalletUtils.findSof(this.fragment.fromSof));
                        } catch (Exception ignored) {
                        }
                        TransferFragment.resetForm(fragment);
                    } else {
                        String errorMes = transferToOtherActorResponse.getResultMessage();
                        this.fragment.getString(R.string.error);
                        com.bumptech.glide.c_2.y(this.fragment.getContext(), errorMes);
                    }
                }
                break;
            }

        }
    }

    public TransferResponseCallback(TransferFragment fragment, Dialog dialog, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
