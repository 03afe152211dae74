/*
 * Serves as a Retrofit Callback, CallAdapter and body Converter and as a gRPC subchannel state
 * listener, with the int kind and the two untyped fields target and holder deciding what each role
 * reads. As a Callback, the screen kinds close their progress dialog, treat result code 1 as
 * success, update the owning screen and cache data in Hawk, while unlisted kinds post a
 * DispatchRunnable to the main thread. As a converter, holder is a Gson and target a TypeAdapter;
 * as a call adapter, holder is the response Type. Other constructors set up kind 12 to cancel a
 * scheduled ManagedTask, kind 14 with two counters, and kind 10 for a loading dialog that
 * showLoadingDialog stores in target and dismissDialog closes.
 */
package app.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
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
import api.modals.response.GetCurrenciesResponse;
import api.modals.response.GetExtListNamesResponse;
import api.modals.response.InviteReportResponse;
import api.modals.response.PayForMerchantResponse;
import api.modals.response.RemConfigResponse;

import app.account.TransactionBottomSheet;
import app.db.SofRepository;
import app.dispatch.DispatchRunnable;
import app.remittance.BillPaymentFragment;
import app.transfer.BankTransferFragment;
import session.SessionUtils;
import wallet.WalletUtils;

import core.ManagedTask;
import core.RoundRobinBalancer;

import com.bumptech.glide.c_2;
import com.google.common.base.Preconditions;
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
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import io.grpc.Attributes;
import io.grpc.ConnectivityState;
import io.grpc.ConnectivityStateInfo;
import io.grpc.EquivalentAddressGroup;
import io.grpc.LoadBalancer;

import okhttp3.Headers;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * One callback class serving many roles; the int kind chooses the branch in v and x, and also
 * fixes what target and holder must hold. Kinds 0 to 5 and 9 expect holder to be a shown Dialog
 * and target the owning screen; kind 6 expects a NewReferModel in holder, kind 8 a Context in
 * holder and a ManageAccountFragment in target, kind 26 stores the currencies. Any other kind hands
 * the result on the main thread to the Callback in target, for the Call in holder.
 */
public final class ResponseCallback implements Callback, CallAdapter, Converter, LoadBalancer.SubchannelStateListener {

    /**
     * Chooses the branch in onResponse and onFailure; it is public and not final, so changing it
     * after construction changes how the next result or failure is handled.
     */
    public int kind;
    /**
     * Role-dependent primary object: a screen, a forwarding Callback, a header builder, a
     * TypeAdapter, a future, a balancer, a dialog or a counter, depending on kind and constructor.
     */
    public Object target;
    /**
     * Role-dependent second object, such as the progress Dialog, a Context, a NewReferModel, a
     * Gson, the response Type, a ManagedTask, a Subchannel or a counter.
     */
    public Object holder;

    public ResponseCallback(int kind) {
        this.kind = kind;
        // Kind 14 keeps two AtomicLong counters, which resetCounters zeroes; every other kind from
        // this constructor starts with an okhttp header builder in target, which putHeader relies on.
        if (this.kind == 14) {
            this.holder = new AtomicLong();
            this.target = new AtomicLong();
        } else {
            this.target = new Headers.Builder();
        }
    }

    public ResponseCallback(int kind, Object target, Object holder) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
    }

    /**
     * Leaves holder null, so any branch that reads holder, such as the dialog dismiss in kinds 0
     * to 5 and 9, throws NullPointerException for an object built this way.
     */
    public ResponseCallback(int kind, Object target) {
        this(kind, target, null);
    }

    /**
     * Same fields as the (kind, target, holder) constructor but with holder first and kind last;
     * mixing up the two orders swaps target and holder, and the casts in the chosen branch then
     * throw ClassCastException.
     */
    public ResponseCallback(Object holder, Object target, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    /**
     * Builds the kind-14 counter pair; the argument is not stored anywhere.
     */
    public ResponseCallback(Object okHttpCall) {
        this(14);
    }

    public ResponseCallback(Activity activity) {
        // Kind 10 has no case in onFailure or onResponse, so its results would fall to the default
        // branch with no Callback in target; as built here it only serves showLoadingDialog and
        // dismissDialog.
        this(10, (Object) null, activity);
    }

    /**
     * checkNotNull throws NullPointerException with the message "future" before target is set,
     * while a null task is accepted here and only fails later in cancelFuture.
     */
    public ResponseCallback(ManagedTask task, ScheduledFuture future) {
        this.kind = 12;
        this.holder = task;
        Preconditions.checkNotNull(future, "future");
        this.target = future;
    }

    /**
     * The extra int is not read; the result is the same kind-12 object as the two-argument form.
     */
    public ResponseCallback(ManagedTask task, ScheduledFuture future, int unused) {
        this(task, future);
    }


    /**
     * Acts only while the balancer still maps this subchannel's addresses to this same subchannel
     * object, so events from a subchannel that has been replaced or removed are dropped. Example:
     * a READY subchannel reporting IDLE triggers name re-resolution and a reconnect request, then
     * IDLE is stored and the balancing state is recomputed.
     */
    @Override
    public final void onSubchannelState(ConnectivityStateInfo newState) {
        // Here target must be the round-robin balancer and holder the Subchannel whose state
        // changed.
        RoundRobinBalancer loadBalancer = (RoundRobinBalancer) target;
        LoadBalancer.Subchannel subchannel = (LoadBalancer.Subchannel) this.holder;

        EquivalentAddressGroup key = subchannel.getAddresses();
        // The lookup key keeps only the addresses of the subchannel's key and pairs them with empty
        // attributes, so it matches however the registered entry's attributes were set.
        EquivalentAddressGroup lookUp = new EquivalentAddressGroup(key.getAddresses(), Attributes.EMPTY);

        // Check if this subchannel is currently registered for this group
        if (loadBalancer.subchannels.get(lookUp) == subchannel) {
            // Holds the incoming state read from newState, so both checks below test the new
            // state, not the stored one.
            ConnectivityState prevState = newState.getState();
            ConnectivityState failureState = ConnectivityState.TRANSIENT_FAILURE;
            ConnectivityState disconnectedState = ConnectivityState.IDLE;

            // Both failure and idle refresh the name resolution before the stored state changes.
            if (prevState == failureState || prevState == disconnectedState) {
                loadBalancer.helper.refreshNameResolution();
            }
            // An idle subchannel is asked, through requestConnection(), to start again.
            if (newState.getState() == disconnectedState) {
                subchannel.requestConnection();
            }

            // stateRef gives the subchannel's stored state, which is compared with the incoming
            // one before being replaced.
            AtomicReference<ConnectivityStateInfo> updateHelper = RoundRobinBalancer.stateRef(subchannel);
            ConnectivityStateInfo updateState = updateHelper.get();
            ConnectivityState updateStateVal = updateState.getState();

            // Ignore transient failure -> connecting/idle transitions
            if (updateStateVal.equals(failureState) && (newState.getState().equals(ConnectivityState.CONNECTING) || newState.getState().equals(disconnectedState))) {
                // Returning keeps the stored TRANSIENT_FAILURE and skips the recompute; for
                // example, stored TRANSIENT_FAILURE followed by IDLE still runs re-resolution and
                // requestConnection above, but the stored state stays TRANSIENT_FAILURE.
                return;
            }

            // Store the new state and update the balancer
            updateHelper.set(newState);
            // updateBalancingState() runs only after the stored state has been replaced, so it
            // sees the new state.
            loadBalancer.updateBalancingState();
        }
    }

    /**
     * Only works for objects from the kind-only constructor with a kind other than 14, because
     * every other constructor puts something else in target and the cast throws.
     */
    public final void putHeader(String name, String value) {
        // Every existing value of the name is removed first, so the header is set once.
        ((Headers.Builder) target).set(name, value);
    }

    // Method to show loading dialog
     public final void showLoadingDialog() {
         // Requires holder to be an Activity, as the Activity constructor sets it; both the
         // builder and the inflater come from that Activity.
         AlertDialog.Builder builder = new AlertDialog.Builder((Activity) this.holder, R.style.AlertDialog);
         View dialogView = ((Activity) this.holder).getLayoutInflater().inflate(R.layout.loading, null);
         builder.setView(dialogView);
         // Not cancelable, so the dialog stays open until dismissDialog runs.
         builder.setCancelable(false);
         dialogView.setBackground(new ColorDrawable(Color.TRANSPARENT));
         Dialog loadingDialog = builder.create();
         // A later call replaces this reference, so dismissDialog closes only the most recently
         // created dialog.
         this.target = loadingDialog;
         loadingDialog.show();
     }

    /**
     * Reads the response body with the stored type adapter.
     */
    @Override
    public final Object convert(Object body) {
        // Any exception from reading, including IOException, leaves through sneakyThrow unchanged,
        // so callers see the original exception type without a wrapper.
        try {
            ResponseBody response = (ResponseBody) body;
            Gson gson = (Gson) this.holder;
            // newJsonReader applies the Gson instance's reader settings, such as leniency, to the
            // body's character stream.
            JsonReader reader = gson.newJsonReader(response.charStream());
            try {
                // The type adapter is stored in 'target'
                return ((TypeAdapter<?>) this.target).read(reader);
            } finally {
                // Closing in finally releases the body whether the adapter read succeeds or
                // throws.
                response.close();
            }
        } catch (Throwable thrown) {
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
        // Valid only when holder was given a Type, as in the call-adapter role; any other object
        // there makes the cast throw.
        return (Type) this.holder;
    }

    public final void cancelFuture() {
        // The task's cancelled flag is set before the future is cancelled; passing false to cancel
        // lets a run already in progress finish instead of interrupting its thread.
        ManagedTask futureTask = (ManagedTask) this.holder;
        futureTask.cancelled = true;
        ScheduledFuture<?> future = (ScheduledFuture<?>) this.target;
        future.cancel(false);
    }

    public final void dismissDialog() {
        // The null check covers an object from the Activity constructor before showLoadingDialog
        // has run, since target starts as null there.
        AlertDialog dialog = (AlertDialog) this.target;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only for kind 14, where both fields are AtomicLong; each is zeroed separately, so a reader
     * between the two calls can see one counter reset and the other not.
     */
    public final void resetCounters() {
        ((AtomicLong) holder).set(0);
        ((AtomicLong) target).set(0);
    }
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Failure handlers: the dialog is closed and the throwable's message is shown. Kind 6 only
        // reports to Crashlytics, kinds 8 and 26 do nothing, and the rest go to the Callback in
        // target.
        switch (this.kind){
            case 0:
                ((Dialog) this.holder).dismiss();
                MerchantPaymentFragment owner = (MerchantPaymentFragment) this.target;
                // getMessage can return null, and that null is passed on to c_2.o unchanged.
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
                // break here has the same effect as return, since nothing follows the switch.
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
            case 26:
            // Kinds 26 and 8 drop failures without any action, so a failed config or currency
            // request leaves the cached Hawk values as they were.
            case 8:
                break;
            case 9:
                ((Dialog) this.holder).dismiss();
                String error_error = throwable.getMessage();
                c_2.o(((BankTransferFragment) this.target).getContext(),error_error);

                break;
            default:
                // Handler.post on the main looper is used as an Executor, so the forwarded work
                // runs on the main thread whatever thread delivered the failure; the
                // DispatchRunnable gets code 20, this object and the throwable.
                Executor thisA = new Handler(Looper.getMainLooper())::post;
                thisA.execute(new DispatchRunnable(20, this, throwable));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Scratch holders for result codes, reused by several cases.
        int versionref,selector;
        switch (kind) {
            case 0:
                ((Dialog) this.holder).dismiss();
                // A non-2xx status in this kind only closes the dialog; nothing further runs.
                if (response.isSuccessful()) {
                    versionref = ((PayForMerchantResponse) response.body()).getResultCode();
                    // Result code 1 is success; any other code passes the server's result message
                    // to c_2.y.
                    if (versionref == 1) {
                        String results = ((PayForMerchantResponse) response.body()).getResultMessage();
                        String successTitle = ((MerchantPaymentFragment) target).getString(R.string.successful);
                        c_2.z(((MerchantPaymentFragment) target).getContext(), results);
                        // The wallet update sits in a try block whose exceptions are dropped, so a
                        // missing source entry or null balance object does not stop the field
                        // clearing and form reset below.
                        try {
                            // findSof looks up the wallet entry for the selected source; its
                            // credit and currency are replaced with the new balance from the
                            // response before updateWallet is called.
                            ListOfAllSof pendingScanCallback = WalletUtils.findSof(((MerchantPaymentFragment) target).selectedSof);

                            pendingScanCallback.setCredit(((PayForMerchantResponse) response.body()).getNewBalance().getNewBalance());
                            pendingScanCallback.setSofCurrencyId(((PayForMerchantResponse) response.body()).getNewBalance().getCurrencyId());
                            WalletUtils.updateWallet(((MerchantPaymentFragment) target).getContext(),
                                    MerchantPaymentFragment.pendingScanCallback,
                                    pendingScanCallback,
                                    WalletUtils.findSof(((MerchantPaymentFragment) target).selectedSof));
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
                // Unlike case 0, a non-2xx status here passes response.message() to c_2.y.
                if (response.isSuccessful()) {
                    selector = ((ComputeChargeResponse) response.body()).getResultCode();
                    if (selector == 1) {
                        String fromIso = SessionUtils.getCurrencyName(((WaterBillFragment) target).selectedSof.getSofCurrencyId());
                        String toIso = SessionUtils.getCurrencyName(((WaterBillFragment) target).selectedSof.getSofCurrencyId());
                        // The ConfirmModal constructor takes, in this order, the target name, the
                        // source name, a fixed title, the credited amount, the amount and the two
                        // currency names.
                        final ConfirmModal modal = new ConfirmModal(
                                (((ComputeChargeResponse) response.body()).getTargetName()),
                                (((WaterBillFragment) target).selectedSof.getSofName()),
                                "تأكيد الدفع ",
                                ((ComputeChargeResponse) response.body()).getCreditedAmount(),
                                ((ComputeChargeResponse) response.body()).getAmount(),
                                fromIso,
                                toIso
                        );

                        final WaterBillFragment fragment = (WaterBillFragment) target;
                        // The bottom sheet cannot be cancelled by the user and is shown under a
                        // fixed tag through the fragment's parent fragment manager.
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
                        // The whole response body is cached under InviteData before the screen is
                        // updated.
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
                    // The activity result is set only on success, so a failed cancellation leaves
                    // the activity's result as it was.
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
                        // The companies are cached together with the rem version from the cached
                        // vCONFIG, or -1L when no Version is stored there.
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
                        if (((ComputeChargeResponse) response.body()).getCreditedAmount() == 0) {
                            modal.setCreditedAmount(Double.parseDouble(((BillPaymentFragment) target).amountInput.getText().toString()));
                        } else {
                            modal.setCreditedAmount(((ComputeChargeResponse) response.body()).getCreditedAmount());
                            modal.setTo(((ComputeChargeResponse) response.body()).getTargetName());

                        }
                        // The recipient text is the phone, a line break, then the four name fields
                        // joined by single spaces; phone 0911 with names A, B, C and D gives 0911,
                        // a line break, then "A B C D".
                        modal.setTo(
                                ((BillPaymentFragment) target).phoneInput.getText().toString() + "\n" + ((BillPaymentFragment) target).firstNameInput.getText()+" "+
                                        ((BillPaymentFragment) target).secondNameInput.getText()+" "+
                                        ((BillPaymentFragment) target).thirdNameInput.getText()+" "+
                                        ((BillPaymentFragment) target).lastNameInput.getText()

                        );
                        // parseDouble throws NumberFormatException on empty or non-numeric amount
                        // text, and nothing in this method catches it.
                        modal.setAmount(Double.parseDouble(((BillPaymentFragment) target).amountInput.getText().toString()));
                        modal.setFrom(((BillPaymentFragment) target).selectedSource.getSofName());
                        // The fee comes from the response's amount field and its currency from
                        // currencyId, while the credited currency comes from creditedCurrency.
                        modal.setFee(((ComputeChargeResponse) response.body()).getAmount());
                        modal.setCreditedAmount(((ComputeChargeResponse) response.body()).getTotalAmount());

                        modal.setCurrencysoft(((BillPaymentFragment) target).selectedSource.getSofCurrencyId());
                        modal.setCurrency(SessionUtils.getCurrencyName(((ComputeChargeResponse) response.body()).getCreditedCurrency()));
                        modal.setCurrencyFee(SessionUtils.getCurrencyName(((ComputeChargeResponse) response.body()).getCurrencyId()));
                        modal.setTitle(((BillPaymentFragment) target).getString(R.string.confirm_trans_Money));
                        modal.setType("REM");

                        final BillPaymentFragment fragment = (BillPaymentFragment) target;

                        final TransactionBottomSheet sheet = new TransactionBottomSheet(fragment, modal);
                        sheet.setCancelable(false);
                        sheet.show(fragment.getParentFragmentManager(), "confirm_self_tran");

                    } else {
                        String result = ((ComputeChargeResponse) response.body()).getResultMessage();
                        String error = ((BillPaymentFragment) target).getString(R.string.error);
                        c_2.y(((BillPaymentFragment) target).getContext(),result);

                    }
                } else {
                    // A non-2xx status shows a short toast with fixed text instead of a server
                    // message.
                    Toast.makeText(((BillPaymentFragment) target).getContext(), "خطأ غير معروف", Toast.LENGTH_SHORT).show();
                }
                return;

            case 6:
                // The referral code is saved under REFLOG and the REFM entry deleted only on
                // result code 1; any other outcome leaves REFM in place.
                if (response.isSuccessful()) {
                    int resultRefer = ((BaseResponse) response.body()).getResultCode();
                    if (resultRefer == 1) {
                        NewReferModel modalArg = (NewReferModel) this.holder;
                        Hawk.put("REFLOG", modalArg.getCode());
                        Hawk.delete("REFM");
                    }
                }
                return;
            case 8:
                if (response.isSuccessful()) {
                    int versionResoult = ((ConfigResponse) response.body()).getResultCode();
                    if (versionResoult == 1) {
                        // Exceptions from the cache writes are dropped, so the screen change below
                        // still runs if saving stops partway; DonateList and AppsList are cleared
                        // first, and each list is saved only when the response carries it.
                        try {
                            Hawk.delete("DonateList");
                            Hawk.delete("AppsList");

                            if (((ConfigResponse) response.body()).getArticleLists() != null) {
                                Hawk.put(((Context)holder).getString(R.string.artical_list), ((ConfigResponse) response.body()).getArticleLists());
                                Version article = Hawk.get("vCONFIG", null);
                                Hawk.put(((Context)holder).getString(R.string.article_ver), article != null ? article.getArticle() : -1L);
                            }
                            if (((ConfigResponse) response.body()).getCurrenciesLists() != null) {
                                Hawk.put(((Context)holder).getString(R.string.currency), ((ConfigResponse) response.body()).getCurrenciesLists());
                                Hawk.put(((Context)holder).getString(R.string.currency_ver), SessionUtils.getCurrencyVersion());
                            }
                            if (((ConfigResponse) response.body()).getListOfAllSofs() != null) {
                                // After SofRepository saves the source list, the sof_update flag,
                                // the current time in milliseconds and the configured sof version
                                // are stored alongside it.
                                new SofRepository(((Context)this.holder)).saveSofList(((ConfigResponse) response.body()).getListOfAllSofs());
                                Hawk.put(((Context)this.holder).getString(R.string.sof_update), true);
                                Hawk.put(((Context)this.holder).getString(R.string.sof_date), new Date().getTime());
                                Hawk.put(((Context)this.holder).getString(R.string.all_sof_ver_cons), SessionUtils.getSofVersion());
                            }

                            // bool_config is set to true after the optional lists, even when the
                            // response carried none of them.
                            Hawk.put(((Context)this.holder).getString(R.string.bool_config), true);

                        } catch (Exception ig) {
                            // ignore
                        }
                        // Navigation runs only on result code 1 and after the cache writes;
                        // fragment.getContext() returns null once the fragment is detached, and
                        // startActivity would then throw NullPointerException.
                        final ManageAccountFragment fragment = (ManageAccountFragment) target;
                        final Intent intent = new Intent(fragment.getContext(), HomeActivity.class);
                        final Context context = fragment.getContext();
                        intent.addFlags(268468224);
                        context.startActivity(intent);
                    }
                }
                return;
            case 9:
                ((Dialog) this.holder).dismiss();
                if (response.isSuccessful()) {
                        if (((GetExtListNamesResponse) response.body()).getResultCode() == 1) {
                            // The bank list is cached with the BW version from vCONFIG, or -1L
                            // without one, then kept on the fragment and split by
                            // splitListsByType.
                            Hawk.put("bankData", ((GetExtListNamesResponse) response.body()).getSystemInfos());
                            Version bwVersionVal = Hawk.get("vCONFIG", null);
                            Hawk.put("vBW", bwVersionVal != null ? bwVersionVal.getBW() : -1L);

                            ((BankTransferFragment) target).bankData = ((GetExtListNamesResponse) response.body()).getSystemInfos();
                            ((BankTransferFragment) target).splitListsByType();

                        } else {
                            String result = ((GetExtListNamesResponse) response.body()).getResultMessage();
                            c_2.y(((BankTransferFragment) target).getContext(),result);
                        }
                    }
                    // Only result code 1 changes the fragment's bankData; a non-2xx status only
                    // closes the dialog.
                    return;
            case 26:
                // Currencies fetched by the home screen; the version stored with them makes the
                // cache valid until the configured currency version changes.
                if (response.isSuccessful() && ((GetCurrenciesResponse) response.body()).getResultCode() == 1) {
                    Hawk.put("currencies", ((GetCurrenciesResponse) response.body()).getCurrenciesList());
                    Hawk.put("currency_ver", SessionUtils.getCurrencyVersion());
                }
                return;
            default:
                // Any response, successful or not, is forwarded to the main thread in a
                // DispatchRunnable with code 19, this object and the response, mirroring the
                // failure path.
                Executor thisA = new Handler(Looper.getMainLooper())::post;
                thisA.execute(new DispatchRunnable(19, this, response));

        }


    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns normally.
        throw (T) thrown;
    }


}
