package app.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.modals.BaseResponse;
import api.modals.HistoryRemittance;
import api.modals.response.ComputeChargeResponse;
import api.modals.response.InviteIdResponse;
import api.modals.response.InviteReportResponse;
import api.modals.response.MyEligibleSoFResponse;
import api.modals.response.OtcToOtherConfirmResponse;
import api.modals.response.PayBillResponse;
import api.modals.response.SearchBillResponse;

import app.account.TransactionBottomSheet;
import app.adapter.MultiTypeAdapter;
import app.db.SofRepository;

import com.bumptech.glide.c_2;
import com.lormetia.sms.Broadcast.UpdateBalanceReceiver;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.ConfirmModal;
import com.lormetia.sms.ui.registration.InviteActivity;
import com.lormetia.sms.ui.registration.MainRegistrActivity;
import com.lormetia.sms.ui.remittance.RemittanceActivity;
import com.lormetia.sms.ui.remittance.SendRemittanceActivity;
import com.lormetia.sms.ui.tabs.home.HomeFragment;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import session.SessionUtils;
import ui.home.ActorResponseListener;

/**
 * Replies of the bill and merchant payment screens; kind picks the screen held in owner, and
 * progress is the loading dialog shown while the call runs. Kind 0 pays a bill
 * (ConfirmBillFragment), 1 lists the pending bills (BillPaymentRequestFragment), 2 shows the charge
 * of a merchant payment for confirmation (MerchantPaymentFragment), 3 keeps the wallets allowed
 * for the water bill (WaterBillFragment), 4 keeps the invite id (InviteActivity), 5 shows the
 * referral report (MainRegistrActivity), 9 shows the stories (HomeFragment), 10 shows the charge of
 * a transfer for confirmation (TransferFragment), 6 tells that a remittance was received
 * (RemittanceActivity), 7 keeps a remittance sent through a network (SendRemittanceActivity).
 */
public final class StoryResponseListener implements Callback {
    public final int kind;
    public final Object owner;
    public final Dialog progress;

    public StoryResponseListener(int kind, Object owner, Dialog progress) {
        this.kind = kind;
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call call, Response response) {
        progress.dismiss();
        switch (kind) {
            case 0: {
                ConfirmBillFragment fragment = (ConfirmBillFragment) owner;
                PayBillResponse body = (PayBillResponse) accepted(fragment.getContext(), response);
                if (body == null) {
                    return;
                }
                if (body.getNewBalance() != null) {
                    new SofRepository(fragment.getContext()).updateSofCredit(body.getNewBalance().getNewBalance(), body.getNewBalance().getSofId());
                }
                c_2.z(fragment.getContext(), body.getResultMessage());
                fragment.dismiss();
                return;
            }
            case 1: {
                BillPaymentRequestFragment fragment = (BillPaymentRequestFragment) owner;
                SearchBillResponse body = (SearchBillResponse) accepted(fragment.getContext(), response);
                if (body == null) {
                    return;
                }
                fragment.billsList.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                fragment.billsList.setAdapter(new MultiTypeAdapter(fragment.getContext(), body.getBillList(), fragment, 2));
                return;
            }
            case 2: {
                MerchantPaymentFragment fragment = (MerchantPaymentFragment) owner;
                ComputeChargeResponse body = (ComputeChargeResponse) accepted(fragment.getContext(), response);
                if (body == null) {
                    return;
                }
                String currency = SessionUtils.getCurrencyName(body.getCurrencyId());
                ConfirmModal modal = new ConfirmModal(body.getTargetName(), fragment.selectedSof.getSofName(),
                        fragment.getString(R.string.merchant_pay), Double.parseDouble(fragment.amountInput.getText().toString()),
                        body.getAmount(), currency, currency);
                TransactionBottomSheet sheet = new TransactionBottomSheet(fragment, modal);
                sheet.setCancelable(false);
                sheet.show(fragment.getParentFragmentManager(), "confirm_self_tran");
                return;
            }
            case 3: {
                WaterBillFragment fragment = (WaterBillFragment) owner;
                if (response.isSuccessful() && ((BaseResponse) response.body()).getResultCode() == 1) {
                    fragment.sofList = ((MyEligibleSoFResponse) response.body()).getSourceOfFundList();
                }
                return;
            }
            case 6: {
                RemittanceActivity activity = (RemittanceActivity) owner;
                BaseResponse body = accepted(activity, response);
                if (body != null) {
                    c_2.z(activity, body.getResultMessage());
                    activity.remNumberField.setText("");
                }
                return;
            }
            case 7: {
                // The confirmed send: the wallet's new balance, the remittance in the history that
                // the remittance screens read (company 2: another network), its number shown.
                SendRemittanceActivity activity = (SendRemittanceActivity) owner;
                OtcToOtherConfirmResponse body = (OtcToOtherConfirmResponse) accepted(activity, response);
                if (body == null) {
                    return;
                }
                new SofRepository(activity).updateSofCredit(body.getNewBalance(), body.getSofId());
                HistoryRemittance history = new HistoryRemittance();
                history.setAmount(body.getAmount());
                history.setCode(body.getPassCode());
                history.setName(activity.nameInput.getText().toString().trim());
                history.setPhone(activity.phoneInput.getText().toString());
                history.setNetworkName(body.getNetworkName());
                history.setSofID(body.getSofId());
                history.setState(1);
                history.setType(1);
                history.setCompany(2);
                history.setTime(System.currentTimeMillis());
                ArrayList<HistoryRemittance> list = Hawk.get("RemHistory", new ArrayList<HistoryRemittance>());
                list.add(history);
                Hawk.put("RemHistory", list);
                activity.sendBroadcast(new Intent(activity, UpdateBalanceReceiver.class).putExtra("type", 1));
                c_2.z(activity, body.getResultMessage());
                SendRemittanceActivity.resetForm(activity);
                return;
            }
            case 10: {
                // The charge of a transfer (TransferFragment): show it for confirmation; the
                // sheet's confirm answers the fragment's onResult("ok"), which sends the transfer.
                app.transfer.TransferFragment fragment = (app.transfer.TransferFragment) owner;
                ComputeChargeResponse body = (ComputeChargeResponse) accepted(fragment.getContext(), response);
                if (body == null) {
                    return;
                }
                boolean own = app.transfer.TransferFragment.mode == 2;
                long currencyId = fragment.fromSof.getSofCurrencyId();
                String currency = SessionUtils.getCurrencyName(currencyId);
                double amount = Double.parseDouble(fragment.amountInput.getText().toString());
                ConfirmModal modal = new ConfirmModal();
                modal.setTitle(fragment.getString(own ? R.string.confirm_trans_wallet : R.string.confirm_trans_Money));
                modal.setType(own ? "WALLET" : "DOMESTIC");
                modal.setFrom(fragment.fromSof.getSofName());
                String phone = fragment.numberMode == 0 ? fragment.phoneInput.getText().toString() : fragment.tsnInput.getText().toString();
                modal.setPhone(phone);
                modal.setTo(own ? fragment.toSof.getSofName()
                        : (body.getTargetName() != null ? body.getTargetName() + "\n" + phone : phone));
                modal.setAmount(amount);
                modal.setFee(body.getAmount() != null ? body.getAmount() : 0.0);
                modal.setCreditedAmount(body.getCreditedAmount() != null ? body.getCreditedAmount() : amount);
                modal.setTotalAmount(body.getTotalAmount());
                modal.setCurrencysoft(currencyId);
                // Between one's own wallets the credited amount and the rate name the credited currency.
                modal.setCurrency(own ? SessionUtils.getCurrencyName(body.getCreditedCurrency()) : currency);
                modal.setCurrencyFee(currency);
                modal.setExchangeRate(body.getExchangeRate());
                TransactionBottomSheet sheet = new TransactionBottomSheet(fragment, modal);
                sheet.setCancelable(false);
                sheet.show(fragment.getChildFragmentManager(), "confirm_self_tran");
                return;
            }
            case 4: {
                // The customer's own invite id (InviteActivity): kept as InviteID and handed back
                // as idIN to the referral screen that asked for it.
                InviteActivity activity = (InviteActivity) owner;
                InviteIdResponse body = (InviteIdResponse) accepted(activity, response);
                if (body == null) {
                    return;
                }
                Hawk.put("InviteID", body.getUniqueNumber());
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("idIN", body.getUniqueNumber()));
                activity.finish();
                return;
            }
            case 5: {
                // The customers registered with the invite id (MainRegistrActivity).
                MainRegistrActivity activity = (MainRegistrActivity) owner;
                InviteReportResponse body = (InviteReportResponse) accepted(activity, response);
                if (body == null) {
                    return;
                }
                Hawk.put("InviteData", body);
                activity.inviteesText.setText("" + body.getCustomerCount());
                activity.updateCommissions(body.getCommList());
                return;
            }
            case 9: {
                // The stories asked for from the story strip: kept as the home screen keeps them,
                // then shown.
                HomeFragment fragment = (HomeFragment) owner;
                new ActorResponseListener(fragment, 0).onResponse(call, response);
                fragment.showStoryDialog();
                return;
            }
            default:
                return;
        }
    }

    /** The answer's body when the call and the server accepted it; otherwise shows why and gives null. */
    private static BaseResponse accepted(Context context, Response response) {
        if (!response.isSuccessful()) {
            c_2.y(context, response.message());
            return null;
        }
        BaseResponse body = (BaseResponse) response.body();
        if (body.getResultCode() != 1) {
            c_2.y(context, body.getResultMessage());
            return null;
        }
        return body;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        progress.dismiss();
        c_2.o(owner instanceof Context ? (Context) owner : ((androidx.fragment.app.Fragment) owner).getContext(), t.getMessage());
    }
}
