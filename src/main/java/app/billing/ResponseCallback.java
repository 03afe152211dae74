package app.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import api.modals.BaseResponse;
import api.modals.ListOfAllSof;
import api.modals.NewReferModel;
import api.modals.Version;
import api.modals.response.CancelCashRemResponse;
import api.modals.response.ComputeChargeResponse;
import api.modals.response.ConfigResponse;
import api.modals.response.GetExtListNamesResponse;
import api.modals.response.InviteReportResponse;
import api.modals.response.PayForMerchantResponse;
import api.modals.response.RemConfigResponse;

import app.account.TransactionBottomSheet;
import app.db.SofRepository;
import app.dispatch.DispatchRunnable;
import app.payment.BillPaymentFragment;
import app.transfer.BankTransferFragment;
import app.util.CurrencyUtils;

import cb.u;

import com.bumptech.glide.c_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.ConfirmModal;
import com.lormetia.sms.ui.HomeActivity;
import com.lormetia.sms.ui.registration.MainFragment;
import com.lormetia.sms.ui.remittance.CancelRemittanceActivity;
import com.lormetia.sms.ui.remittance.RemittancesListActivity;
import com.lormetia.sms.ui.tabs.manage.ManageAccountFragment;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;

import ta.f2_2;
import ta.g0_2;
import ta.j0_2;
import ta.x0_2;
import ta.x_2;
import ta.y0_2;
import ta.y_2;

import uc.h0_2;
import uc.i0_2;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * One callback class serving many roles; the int kind chooses the branch in v and x, and also
 * fixes what target and holder must hold. Kinds 0 to 5 and 9 expect holder to be a shown Dialog
 * and target the owning screen; kind 6 expects a NewReferModel in holder, kind 8 a Context in
 * holder and a ManageAccountFragment in target. Any other kind hands the result to the md.i_2 in
 * target.
 */
public final class ResponseCallback implements Callback, y0_2, CallAdapter, Converter {

    public int kind;
    public Object target;
    public Object holder;

    public ResponseCallback(int kind) {
        this.kind = kind;
        // Kind 14 keeps two AtomicLong counters, which resetCounters zeroes; every other kind from
        // this constructor starts with an x0.d header store in target, which putHeader relies on.
        if (this.kind == 14) {
            this.holder = new AtomicLong();
            this.target = new AtomicLong();
        } else {
            this.target = new x0.d(7);
        }
    }

    public ResponseCallback(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    public ResponseCallback(Object holder, Object target, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    /**
     * The argument is ignored; this always builds the kind 14 counter form.
     */
    public ResponseCallback(Object okHttpCall) {
        this(14);
    }

    public ResponseCallback(Activity activity) {
        // Kind 10 has no case in v or x, so its results fall to the default branch, which would
        // cast the null target to md.i_2; as built here it only serves showLoadingDialog and
        // dismissDialog.
        this(10, (Object) null, activity);
    }

    public ResponseCallback(f2_2 task, ScheduledFuture future) {
        this.kind = 12;
        this.holder = task;
        // Checks future before it is stored, so cancelFuture never reads a missing future.
        java.util.Objects.requireNonNull(future, "future");
        this.target = future;
    }

    /**
     * The int is ignored; this is the same as the two-argument constructor.
     */
    public ResponseCallback(f2_2 task, ScheduledFuture future, int unused) {
        this(task, future);
    }


    @Override
    public final void b(y_2 newState) {
        // Here target must be the u balancer and holder the x0_2 whose state changed.
        u loadBalancer = (u) target;
        x0_2 subchannel = (x0_2) this.holder;

        g0_2 key = subchannel.a();
        // The lookup key keeps only the a part of the subchannel's key and pairs it with ta.c_2.b,
        // so it matches however the registered entry was keyed for that field.
        g0_2 lookUp = new g0_2(key.a, ta.c_2.b);

        // Check if this subchannel is currently registered for this group
        if (loadBalancer.d_2.get(lookUp) == subchannel) {
            x_2 prevState = newState.a;
            x_2 failureState = x_2.TRANSIENT_FAILURE;
            x_2 disconnectedState = x_2.IDLE;

            // Both failure and idle call loadBalancer.c.x() before the stored state changes.
            if (prevState == failureState || prevState == disconnectedState) {
                loadBalancer.c.x();
            }
            // An idle subchannel is asked, through e(), to start again.
            if (newState.a == disconnectedState) {
                subchannel.e();
            }

            cb.s_2 updateHelper = u.g(subchannel);
            y_2 updateState = (y_2) updateHelper.a;
            x_2 updateStateVal = updateState.a;

            // Ignore transient failure -> connecting/idle transitions
            if (updateStateVal.equals(failureState) && (newState.a.equals(x_2.CONNECTING) || newState.a.equals(disconnectedState))) {
                return;
            }

            // Store the new state and update the balancer
            updateHelper.a = newState;
            // h() runs only after the stored state has been replaced, so it sees the new state.
            loadBalancer.h();
        }
    }

    public final void putHeader(String name, String value) {
        x0.d headers = (x0.d) target;
        // headers.s holds alternating name, value entries; the loop below removes every existing
        // pair whose name matches ignoring case, then appends one pair, so a header is set once
        // and not repeated.
        headers.c(name, value);
        int index = 0;
        List entries;
        while (true) {
            entries = headers.s;
            if (index >= entries.size()) break;
            if (name.equalsIgnoreCase((String) entries.get(index))) {
                entries.remove(index);
                entries.remove(index);
                // Stepping back two after removing a pair makes the next check land on the entry
                // that moved into this slot, so consecutive matches are not skipped.
                index -= 2;
            }
            index += 2;
        }
        entries.add(name);
        // The value is trimmed before it is stored; the name is stored as given.
        entries.add(value.trim());
    }

    // Method to show loading dialog
     public final void showLoadingDialog() {
         AlertDialog.Builder builder = new AlertDialog.Builder((Activity) this.holder, R.style.AlertDialog);
         View dialogView = ((Activity) this.holder).getLayoutInflater().inflate(R.layout.loading, null);
         builder.setView(dialogView);
         // The loading dialog cannot be cancelled by the user; it closes only through
         // dismissDialog, which reads the dialog stored in target.
         builder.setCancelable(false);
         dialogView.setBackground(new ColorDrawable(Color.TRANSPARENT));
         Dialog loadingDialog = builder.create();
         this.target = loadingDialog;
         loadingDialog.show();
     }

    /**
     * Reads the response body with the stored type adapter.
     */
    @Override
    public final Object convert(Object body) {
        try {
            i0_2 response = (i0_2) body;
            Gson gson = (Gson) this.holder;
            h0_2 valueBody = response.r;
            // The body reader is made once and kept on the response, so a second read reuses it.
            // With no content type given, the charset vc.b_2.i is used.
            if (valueBody == null) {
                // Lazily create and cache the reader
                uc.s_2 contentType;
                h0_2 wrappedBody = new h0_2(
                        response.o(),
                        (contentType = response.d()) != null ? contentType.a(vc.b_2.i) : vc.b_2.i
                );
                response.r = wrappedBody;
                valueBody = wrappedBody;
            }
            JsonReader reader = gson.newJsonReader(valueBody);
            Object result;
            try {
                // The type adapter is stored in 'target'
                result = ((TypeAdapter<?>) this.target).read(reader);
                return result;
            } finally {
                // The response is closed even when the adapter throws, so the connection is
                // released.
                response.close();
            }
        } catch (Throwable thrown) {
            // Checked exceptions pass out unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }



    /**
     * Returns the given object unchanged.
     */
    @Override
    public final Object adapt(Call result) {
        Call ref = (Call) result;
        return ref;
    }

    /**
     * Returns the stored type.
     */
    @Override
    public final Type responseType() {
        return (Type) this.holder;
    }

    public final void cancelFuture() {
        f2_2 futureTask = (f2_2) this.holder;
        // The flag on the task is set before cancelling, and cancel(false) does not interrupt a
        // run already in progress, so that run can check the flag itself.
        futureTask.s = true;
        ScheduledFuture<?> future = (ScheduledFuture<?>) this.target;
        future.cancel(false);
    }

    public final void dismissDialog() {
        AlertDialog dialog = (AlertDialog) this.target;
        // target stays null until showLoadingDialog has run, so calling this first does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final void resetCounters() {
        ((AtomicLong) holder).set(0);
        ((AtomicLong) target).set(0);
    }
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Failure handlers: the dialog is closed and the throwable's message is shown. Kind 6 only
        // reports to Crashlytics, kind 8 does nothing, and the rest go to the md.i_2 in target.
        switch (this.kind){
            case 0:
                ((Dialog) this.holder).dismiss();
                MerchantPaymentFragment owner = (MerchantPaymentFragment) this.target;
                String Error = throwable.getMessage();
                c_2.o(owner.getContext(), Error);
                return;

            case 1:
                ((Dialog) this.holder).dismiss();
                return;

            case 2:
                ((Dialog) this.holder).dismiss();
                MainFragment fragment = (MainFragment) this.target;
                String error = throwable.getMessage();
                c_2.o(fragment.getContext(),error);
                return;

            case 3:
                ((Dialog) this.holder).dismiss();
                CancelRemittanceActivity activit = ((CancelRemittanceActivity) this.target);
                String errorMsg = throwable.getMessage();

                c_2.o(activit,errorMsg);
                break;

            case 4:
                ((Dialog) this.holder).dismiss();

                String errormMsg = throwable.getMessage();

                c_2.o(((RemittancesListActivity) this.target),errormMsg);
                return;
            case 5:
                ((Dialog) this.holder).dismiss();
                String Errmssssge = throwable.getMessage();
                c_2.o(((BillPaymentFragment) this.target).getContext(),Errmssssge);
                return;
            case 6:
                FirebaseCrashlytics.getInstance().recordException(throwable);
                return;
            case 8:
                break;
            case 9:
                ((Dialog) this.holder).dismiss();
                String error_error = throwable.getMessage();
                c_2.o(((BankTransferFragment) this.target).getContext(),error_error);

                break;
            default:
                md.i_2 thisA = (md.i_2) this.target;
                thisA.r.execute(new DispatchRunnable(20, this, throwable));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int versionref,selector;
        switch (kind) {
            // Success handlers: the loading dialog closes first, so it goes away whatever the
            // result code is. A result code of 1 means success; any other code shows the server's
            // message.
            case 0:
                ((Dialog) this.holder).dismiss();
                if (response.isSuccessful()) {
                    versionref = ((PayForMerchantResponse) response.body()).getResultCode();
                    if (versionref == 1) {
                        String results = ((PayForMerchantResponse) response.body()).getResultMessage();
                        String successTitle = ((MerchantPaymentFragment) target).getString(R.string.successful);
                        c_2.z(((MerchantPaymentFragment) target).getContext(), results);
                        try {
                            // Updates the stored balance and currency of the chosen source of
                            // funds from the payment reply. Any failure here is dropped so the
                            // form is still cleared.
                            ListOfAllSof pendingScanCallback = j0_2.f(((MerchantPaymentFragment) target).selectedSof);

                            pendingScanCallback.setCredit(((PayForMerchantResponse) response.body()).getNewBalance().getNewBalance());
                            pendingScanCallback.setSofCurrencyId(((PayForMerchantResponse) response.body()).getNewBalance().getCurrencyId());
                            j0_2.r(((MerchantPaymentFragment) target).getContext(),
                                    MerchantPaymentFragment.pendingScanCallback,
                                    pendingScanCallback,
                                    j0_2.f(((MerchantPaymentFragment) target).selectedSof));
                        } catch (Exception e_h) { }
                        ((MerchantPaymentFragment) target).amountInput.setText("");
                        ((MerchantPaymentFragment) target).phoneInput.setText("");
                        ((MerchantPaymentFragment) target).commentInput.setText("");
                        MerchantPaymentFragment.resetForm(((MerchantPaymentFragment) target));

                    } else {
                        String results = ((PayForMerchantResponse) response.body()).getResultMessage();
                        String error = ((MerchantPaymentFragment) target).getString(R.string.error);
                        c_2.y(((MerchantPaymentFragment) target).getContext(), results);
                    }
                }
                return;
            case 1:
                ((Dialog) this.holder).dismiss();
                String nameReceiver;
                if (response.isSuccessful()) {
                    selector = ((ComputeChargeResponse) response.body()).getResultCode();
                    if (selector == 1) {
                        String fromIso = CurrencyUtils.currencyName(((WaterBillFragment) target).selectedSof.getSofCurrencyId());
                        String toIso = CurrencyUtils.currencyName(((WaterBillFragment) target).selectedSof.getSofCurrencyId());
                        final ConfirmModal modal = new ConfirmModal(
                                (((ComputeChargeResponse) response.body()).getTargetName()),
                                (((WaterBillFragment) target).selectedSof.getSofName()),
                                "تأكيد الدفع ",
                                Double.parseDouble("1000"),
                                ((ComputeChargeResponse) response.body()).getAmount(),
                                fromIso,
                                toIso
                        );

                        final WaterBillFragment fragment = (WaterBillFragment) target;
                        final TransactionBottomSheet successCallback = new TransactionBottomSheet(fragment, modal);
                        successCallback.setCancelable(false);
                        successCallback.show(fragment.getParentFragmentManager(), "confirm_cash_out");
                    } else {
                        nameReceiver = ((ComputeChargeResponse) response.body()).getResultMessage();
                        c_2.y(((WaterBillFragment) target).getContext(), nameReceiver);
                    }
                } else {
                    String retrieveAllSofError = response.message();
                    c_2.y(((WaterBillFragment) target).getContext(), retrieveAllSofError);
                }
                return;
            case 2:
                ((Dialog) this.holder).dismiss();
                if (response.isSuccessful()) {
                    selector = ((InviteReportResponse) response.body()).getResultCode();
                    if (selector == 1) {
                        Hawk.put("InviteData", response.body());

                        ((MainFragment) target).inviteesText.setText(""+ (((InviteReportResponse) response.body()).getCustomerCount()));
                        ((MainFragment) target).updateCommissions(((InviteReportResponse) response.body()).getCommList());

                    } else {
                        String result = ((InviteReportResponse) response.body()).getResultMessage();
                        String genericError = ((MainFragment) target).getString(R.string.error);
                        c_2.y(((MainFragment) target).getContext(), result);
                    }
                }
                return;
            case 3:
                ((Dialog) this.holder).dismiss();
                if (response.isSuccessful()) {
                    selector = ((CancelCashRemResponse) response.body()).getResultCode();
                    String message = ((CancelCashRemResponse) response.body()).getResultMessage();
                    if (selector == 1) {
                        String generic = ((CancelRemittanceActivity) target).getString(R.string.successful);
                        c_2.z((CancelRemittanceActivity) target, message);
                        ((CancelRemittanceActivity) target).setResult(-1);
                    } else {
                        String generic = ((CancelRemittanceActivity) target).getString(R.string.error);
                        c_2.x((CancelRemittanceActivity) target, message);
                    }
                }
                return;
            case 4:
                ((Dialog) this.holder).dismiss();
                if (response.isSuccessful()) {
                    int result = ((RemConfigResponse) response.body()).getResultCode();
                    if (result == 1) {
                        Hawk.put("rem", ((RemConfigResponse) response.body()).getRemCompInfo());
                        Version hack = Hawk.get("vCONFIG", null);
                        Hawk.put("vREM", hack != null ? hack.getRem() : -1L);

                        ((RemittancesListActivity) target).remCompanies = ((RemConfigResponse) response.body()).getRemCompInfo();
                        ((RemittancesListActivity) target).showCompanies(((RemConfigResponse) response.body()).getRemCompInfo());
                    } else {
                        String error =((RemConfigResponse) response.body()).getResultMessage();
                        String outmsg = ((RemittancesListActivity) target).getString(R.string.error);
                        c_2.x((RemittancesListActivity) target,error);
                    }
                }
                return;

            case 5:
                ((Dialog) this.holder).dismiss();
                if (response.isSuccessful()) {
                    selector = ((ComputeChargeResponse) response.body()).getResultCode();
                    if (selector == 1) {

                        ConfirmModal modal = new ConfirmModal();
                        // A credited amount of 0 makes the typed amount the credited one. Either
                        // value is replaced below by the total amount, and the target name by the
                        // receiver and four name parts.
                        if (((ComputeChargeResponse) response.body()).getCreditedAmount() == 0) {
                            modal.setCreditedAmount(Double.parseDouble(((BillPaymentFragment) target).amountInput.getText().toString()));
                        } else {
                            modal.setCreditedAmount(((ComputeChargeResponse) response.body()).getCreditedAmount());
                            modal.setTo(((ComputeChargeResponse) response.body()).getTargetName());

                        }
                        modal.setTo(
                                ((BillPaymentFragment) target).receiverInput.getText().toString() + "\n" + ((BillPaymentFragment) target).firstNameInput.getText()+" "+
                                        ((BillPaymentFragment) target).secondNameInput.getText()+" "+
                                        ((BillPaymentFragment) target).thirdNameInput.getText()+" "+
                                        ((BillPaymentFragment) target).fourthNameInput.getText()

                        );
                        // Throws NumberFormatException if the amount field is empty or not a
                        // number.
                        modal.setAmount(Double.parseDouble(((BillPaymentFragment) target).amountInput.getText().toString()));
                        modal.setFrom(((BillPaymentFragment) target).selectedSof.getSofName());
                        modal.setFee(((ComputeChargeResponse) response.body()).getAmount());
                        modal.setCreditedAmount(((ComputeChargeResponse) response.body()).getTotalAmount());

                        modal.setCurrencysoft(((BillPaymentFragment) target).selectedSof.getSofCurrencyId());
                        modal.setCurrency(CurrencyUtils.currencyName(((ComputeChargeResponse) response.body()).getCreditedCurrency()));
                        modal.setCurrencyFee(CurrencyUtils.currencyName(((ComputeChargeResponse) response.body()).getCurrencyId()));
                        modal.setTitle(((BillPaymentFragment) target).getString(R.string.confirm_trans_Money));
                        modal.setType("REM");

                        final BillPaymentFragment fragment = (BillPaymentFragment) target;

                        final com.google.firebase.inappmessaging.a_2 callback = new com.google.firebase.inappmessaging.a_2(15, fragment);
                        final TransactionBottomSheet sheet = new TransactionBottomSheet(callback, modal);
                        sheet.setCancelable(false);
                        sheet.show(fragment.getParentFragmentManager(), "confirm_self_tran");

                    } else {
                        String result = ((ComputeChargeResponse) response.body()).getResultMessage();
                        String error = ((BillPaymentFragment) target).getString(R.string.error);
                        c_2.y(((BillPaymentFragment) target).getContext(),result);

                    }
                } else {
                    Toast.makeText(((BillPaymentFragment) target).getContext(), "خطأ غير معروف", Toast.LENGTH_SHORT).show();
                }
                return;

            case 6:
                if (response.isSuccessful()) {
                    int resultRefer = ((BaseResponse) response.body()).getResultCode();
                    if (resultRefer == 1) {
                        NewReferModel modalArg = (NewReferModel) this.holder;
                        // The referral code is saved and the pending REFM record removed only when
                        // the server confirms.
                        Hawk.put("REFLOG", modalArg.getCode());
                        Hawk.delete("REFM");
                    }
                }
                return;
            case 8:
                if (response.isSuccessful()) {
                    int versionResoult = ((ConfigResponse) response.body()).getResultCode();
                    if (versionResoult == 1) {
                        try {
                            // These lists are cleared on every successful config reply, while the
                            // others are replaced only when the reply has them.
                            Hawk.delete("DonateList");
                            Hawk.delete("AppsList");

                            if (((ConfigResponse) response.body()).getArticleLists() != null) {
                                Hawk.put(((Context)holder).getString(R.string.artical_list), ((ConfigResponse) response.body()).getArticleLists());
                                Version article = Hawk.get("vCONFIG", null);
                                // Each saved list stores its version with it; -1 means no vCONFIG
                                // record was saved.
                                Hawk.put(((Context)holder).getString(R.string.article_ver), article != null ? article.getArticle() : -1L);
                            }
                            if (((ConfigResponse) response.body()).getCurrenciesLists() != null) {
                                Hawk.put(((Context)holder).getString(R.string.currency), ((ConfigResponse) response.body()).getCurrenciesLists());
                                Hawk.put(((Context)holder).getString(R.string.currency_ver), CurrencyUtils.currencyVersion());
                            }
                            if (((ConfigResponse) response.body()).getListOfAllSofs() != null) {
                                new SofRepository(((Context)this.holder)).saveSofList(((ConfigResponse) response.body()).getListOfAllSofs());
                                Hawk.put(((Context)this.holder).getString(R.string.sof_update), true);
                                Hawk.put(((Context)this.holder).getString(R.string.sof_date), new Date().getTime());
                                Hawk.put(((Context)this.holder).getString(R.string.all_sof_ver_cons), CurrencyUtils.sofVersion());
                            }

                            Hawk.put(((Context)this.holder).getString(R.string.bool_config), true);

                        } catch (Exception ig) {
                            // ignore
                        }
                        final ManageAccountFragment fragment = (ManageAccountFragment) target;
                        final Intent intent = new Intent(fragment.getContext(), HomeActivity.class);
                        final Context context = fragment.getContext();
                        // The int is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK: the home
                        // screen becomes the only activity in the task.
                        intent.addFlags(268468224);
                        context.startActivity(intent);
                    }
                }
                return;
            case 9:
                ((Dialog) this.holder).dismiss();
                if (response.isSuccessful()) {
                        if (((GetExtListNamesResponse) response.body()).getResultCode() == 1) {
                            Hawk.put("bankData", ((GetExtListNamesResponse) response.body()).getSystemInfos());
                            Version bwVersionVal = Hawk.get("vCONFIG", null);
                            // The bank list is stored with its vBW version, -1 when there is no
                            // vCONFIG.
                            Hawk.put("vBW", bwVersionVal != null ? bwVersionVal.getBW() : -1L);

                            ((BankTransferFragment) target).bankData = ((GetExtListNamesResponse) response.body()).getSystemInfos();
                            ((BankTransferFragment) target).splitListsByType();

                        } else {
                            String result = ((GetExtListNamesResponse) response.body()).getResultMessage();
                            c_2.y(((BankTransferFragment) target).getContext(),result);
                        }
                    }
                    return;
            default:
                md.i_2 thisA = (md.i_2) this.target;
                thisA.r.execute(new DispatchRunnable(19, this, response));

        }


    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
