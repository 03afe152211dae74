/*
 * Routes many unrelated callbacks through one object whose int kind picks the behavior and whose
 * three Object fields owner, target and payload carry whatever that kind needs. As a Retrofit
 * Callback it handles login, account creation, operation details, payments, passes, remittances
 * and a language change; each case closes a progress Dialog held in target before reading the
 * reply and updating the screen in owner. As a Tasks OnCompleteListener it filters Firestore query
 * results by distance from a GeoLocation, for a repository or a map screen. As a FrameReader it
 * posts stream work onto a ThreadRunner in target and sets fields on a FrameDecoder in owner. Kind
 * 0 decodes a BitArray, with decodeFields chaining decodeSegment calls that share one buffer and
 * one RuleSet state.
 */
package app.callback;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.interfaces.APIInterface;
import api.modals.HistoryRemittance;
import api.modals.ListOfAllSof;
import api.modals.OperationList;
import api.modals.request.ComputeChargeRequest;
import api.modals.request.ConfigRequest;
import api.modals.request.CreateActorRequest;
import api.modals.request.InitPaymentRequest;
import api.modals.request.OtcToOtherRequest;
import api.modals.request.OtcTransRequest;
import api.modals.request.PassRequest;
import api.modals.request.SearchRemRequest;
import api.modals.request.UserInfo;
import api.modals.response.ActivationResponse;
import api.modals.response.ChangeLanguageResponse;
import api.modals.response.ComputeChargeResponse;
import api.modals.response.CreateActorResponse;
import api.modals.response.GetOperationDetailsResponse;
import api.modals.response.InitPaymentResponse;
import api.modals.response.OtcToOtherResponse;
import api.modals.response.OtcTransResponse;
import api.modals.response.PassCancelResponse;
import api.modals.response.PassConfirmResponse;
import api.modals.response.PassResponse;
import api.modals.response.PassVerifyResponse;
import api.modals.response.SearchRemResponse;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.GeoPoint;
import com.google.firebase.firestore.QuerySnapshot;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DismissWithFlagListener;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.lastOperation.LastCustomerOperationActivity;
import com.lormetia.sms.modal.ConfirmModal;
import com.lormetia.sms.modal.Point;
import com.lormetia.sms.ui.MapsActivity;
import com.lormetia.sms.ui.pass.PassMainActivity;
import com.lormetia.sms.ui.remittance.RemittanceActivity;
import com.lormetia.sms.ui.remittance.SendRemittanceActivity;
import com.lormetia.sms.ui.tabs.manage.ManageAccountFragment;

import app.ui.support.RuleSet;
import app.ui.support.StepResult;

import network.ApiClientProvider;
import okio.ByteString;

import app.remittance.BillPaymentFragment;
import app.remittance.ConfirmRemittanceSheet;
import app.account.CreateAccountFragment;
import app.account.LoginFragment;
import account.OperationDetailsSheet;
import app.account.TransactionBottomSheet;
import app.bill.AlWataniaFragment;
import app.bill.MobileTransferHelpListener;
import app.bills.BillPaymentSheet;
import app.pass.CancelPassFragment;
import app.pass.CreatePassFragment;
import app.util.DialogUtils;
import com.google.zxing.common.BitArray;
import com.google.zxing.FormatException;
import app.ui.actions.DispatchCallback;
import app.actions.ActionHandler;
import app.billing.ResponseCallback;
import app.mapfilter.FirestoreRepository;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.adapter.MultiTypeAdapter2;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.firebase.geofire.GeoLocation;
import session.SessionUtils;
import wallet.WalletUtils;
import app.account.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tasks.WrappedTask;
import runnables.IndexedRunnable;

import io.grpc.Attributes;
import io.grpc.Decompressor;
import io.grpc.LoadBalancer;
import io.grpc.Metadata;
import io.grpc.Status;

import okhttp3.MultipartBody;

import prefs.AppPrefs;
import transport.BufferAction;
import transport.BufferCloser;
import transport.DataBuffer;
import transport.FrameDecoder;
import transport.FrameReader;
import transport.ListenerBridge;
import transport.ListenerWrapper;
import transport.ReadTask;
import transport.StreamAction;
import transport.ThreadRunner;

import wire.StreamListener;

/**
 * Every behavior depends on kind, and nothing checks the field types, so an instance must be built
 * with the exact owner, target and payload types that its kind's branch casts to; a mismatch only
 * shows up as a ClassCastException when the callback fires.
 */
public final class PaymentCallback
        implements Callback, OnCompleteListener, FrameReader {
    /**
     * Selects the branch in onFailure, onResponse and onComplete. Any value without its own case
     * falls to the default branch: in onFailure and onResponse that branch treats owner as a
     * ManageAccountFragment, and in onComplete as a MapsActivity.
     */
    public int kind;
    /**
     * The receiver of the result. Its required type depends on kind: for example a LoginFragment
     * for kind 2, a FirestoreRepository for kind 5, a FrameDecoder for the stream methods, or the
     * reusable StringBuilder for kind 0.
     */
    public Object owner;
    /**
     * For the Retrofit kinds this is the progress Dialog to dismiss, and for the task kinds the
     * list of query Tasks. The stream methods expect the ThreadRunner they post to, and kind 0 the
     * BitArray being decoded.
     */
    public Object target;
    /**
     * Holds what was sent with the call, read back when the reply arrives. Examples are the
     * InitPaymentRequest whose amount kind 7 shows, the pass reference String that kinds 9 and 12
     * search for, and the language code for the default kind.
     */
    public Object payload;

    /**
     * Kind 21 holds MultipartBody.MIXED in payload, an empty list in owner and the UTF-8 bytes of the
     * given string in target. PaymentCallback(21) builds the same, but from a random UUID string.
     */
    public PaymentCallback(String valuesSourceJson) {
        this.kind = 21;
        this.payload = MultipartBody.MIXED;
        this.owner = new ArrayList<>();
        this.target = ByteString.encodeUtf8(valuesSourceJson);
    }

    public PaymentCallback(Status status, Object value, Metadata headers) {
        this.kind = 17;
        // A null status is rejected at once with the message "status". value and headers are
        // stored without any check, so either may be null.
        Objects.requireNonNull(status, "status");
        this.target = status;
        this.payload = value;
        this.owner = headers;
    }

    public PaymentCallback(Status status, Object value, Metadata headers, int flags) {
        this(status, value, headers);
    }

    public PaymentCallback(StreamListener listener, StreamListener secondListener, FrameDecoder decoder) {
        // Builds the chain listener, wrapper, bridge. The ListenerWrapper goes in target and the
        // ListenerBridge, built from the wrapper and secondListener, goes in payload.
        this.kind = 20;
        ListenerWrapper wrapper = new ListenerWrapper(listener);
        this.target = wrapper;
        ListenerBridge bridge = new ListenerBridge(wrapper, secondListener);
        this.payload = bridge;
        // This changes the decoder that was passed in, so the caller's FrameDecoder is shared with
        // this instance. After this line it reports to the bridge, and later calls to
        // setMaxMessageSize, setDecompressor and close act on that same object.
        decoder.listener = bridge;
        this.owner = decoder;
    }

    /**
     * Unlike close, this sets no flag on the decoder. It only posts a StreamAction with argument 0
     * to the ThreadRunner in target, so the work runs on that runner rather than on the caller's
     * thread.
     */
    @Override
    public final void closeWhenComplete() {
        ((ThreadRunner) this.target).post(new WrappedTask(this,
                new StreamAction(this, 0), 0));
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        // Most kinds end by passing th's message, which may be null, to one of the c_2 methods
        // with the owner as context. Kinds 2 and 3 differ: they only record the throwable to
        // Crashlytics and show nothing on screen.
        int i10 = this.kind;
        switch (i10) {
            // Login failure. The dialog is dismissed without a null or isShowing check, so target
            // must hold a Dialog for this kind.
            case 2 -> {
                ((Dialog) this.target).dismiss();
                String message = String.valueOf(th.getMessage());
                // A throwable with a null message is read as the text "null", so it never counts
                // as a connect failure and is still reported to Crashlytics.
                Objects.requireNonNull(message);
                // Only connection failures change the stored "BaseUR" value. It becomes "A" when
                // the host of the failing request contains ".ye" and "B" for any other host; every
                // other kind of failure leaves it as it was.
                if (message.contains("failed to connect")) {
                    String host = apiCall.request().url().host();
                    Hawk.put("BaseUR", host.contains(".ye") ? "A" : "B");
                }
                // Recorded for every kind-2 failure, whether or not the connect branch above ran.
                FirebaseCrashlytics.getInstance().recordException(th);
            }
            case 3 -> {
                ((Dialog) this.target).dismiss();
                FirebaseCrashlytics.getInstance().recordException(th);
            }
            // Kind 4 and the default check isShowing before dismissing, so a dialog that is
            // already closed is left alone. The other kinds call dismiss directly.
            case 4 -> {
                Dialog dialog = (Dialog) this.target;
                if (dialog.isShowing()) {
                    ((Dialog) this.target).dismiss();
                }
                String message2 = th.getMessage();
                // For this kind owner is the activity itself, and it is passed directly as the
                // context.
                com.bumptech.glide.c_2.o(
                        ((LastCustomerOperationActivity) this.owner),
                        message2);
            }
            // Kinds 7 to 15 share one shape: dismiss the dialog, then show th's message against
            // the owner. Fragments pass getContext(), which is null once the fragment is detached,
            // while activities pass themselves.
            case 7 -> {
                ((Dialog) this.target).dismiss();
                String message2 = th.getMessage();
                com.bumptech.glide.c_2.o(
                        ((AlWataniaFragment) this.owner).getContext(),
                        message2);
            }
            case 8 -> {
                ((Dialog) this.target).dismiss();
                String message2 = th.getMessage();
                com.bumptech.glide.c_2.o(
                        ((BillPaymentSheet) this.owner).getContext(),
                        message2);
            }
            case 9 -> {
                ((Dialog) this.target).dismiss();
                String message2 = th.getMessage();
                com.bumptech.glide.c_2.o(
                        ((CancelPassFragment) this.owner).getContext(),
                        message2);
            }
            case 10 -> {
                ((Dialog) this.target).dismiss();
                String message2 = th.getMessage();
                com.bumptech.glide.c_2.o(
                        ((CreatePassFragment) this.owner).getContext(),
                        message2);
            }
            case 11 -> {
                ((Dialog) this.target).dismiss();
                String message2 = th.getMessage();
                com.bumptech.glide.c_2.o(
                        ((PassMainActivity) this.owner),
                        message2);
            }
            case 12 -> {
                ((Dialog) this.target).dismiss();
                String message2 = th.getMessage();
                com.bumptech.glide.c_2.o(
                        ((PassMainActivity) this.owner),
                        message2);
            }
            case 13 -> {
                ((Dialog) this.target).dismiss();
                String message2 = th.getMessage();
                com.bumptech.glide.c_2.o(
                        ((RemittanceActivity) this.owner),
                        message2);
            }
            case 14 -> {
                ((Dialog) this.target).dismiss();
                String message2 = th.getMessage();
                com.bumptech.glide.c_2.o(
                        ((SendRemittanceActivity) this.owner),
                        message2);
            }
            case 15 -> {
                ((Dialog) this.target).dismiss();
                String message2 = th.getMessage();
                com.bumptech.glide.c_2.o(
                        ((BillPaymentFragment) this.owner).getContext(),
                        message2);
            }
            // Used for any kind without its own case, where owner is taken to be a
            // ManageAccountFragment. Because of the null check on target, this branch also works
            // when no dialog was supplied.
            default -> {
                Dialog dialog = (Dialog) this.target;
                if (dialog != null && dialog.isShowing()) {
                    ((Dialog) this.target).dismiss();
                }
                String message2 = th.getMessage();
                com.bumptech.glide.c_2.o(
                        ((ManageAccountFragment) this.owner).getContext(),
                        message2);
            }
        }
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        // Every case first dismisses the dialog, and nothing more happens unless isSuccessful() is
        // true, so an HTTP error status only closes the dialog. Inside a successful reply, result
        // code 1 takes the success path. Most other codes show the server's result message; kind 4
        // shows nothing.
        int i10 = this.kind;
        switch (i10) {
            // Login activation. The body is cast to ActivationResponse inside a try with an empty
            // catch, so any exception here ends the handling with nothing shown, and that includes
            // a null body.
            case 2 -> {
                ((Dialog) this.target).dismiss();
                if (apiResponse.isSuccessful()) {
                    try {
                        Object obj = apiResponse.body();
                        if (((ActivationResponse) obj).getResultCode() == 1) {
                            String token = ((ActivationResponse) obj)
                                    .getToken();
                            try {
                                // The token is stored in Hawk only in encoded form. If
                                // AppPrefs.encode throws, the trace is printed, no token is
                                // written, and the flow continues.
                                Hawk.put("token", AppPrefs.encode(token));
                            } catch (Exception e10) {
                                e10.printStackTrace();
                            }
                            // SessionUtils.init has to run before SessionUtils.preferences is read
                            // below. The "verify" step is saved in between the two init calls.
                            SessionUtils.init(
                                    ((LoginFragment) this.owner)
                                            .getContext());
                            SessionUtils.saveStep("verify");
                            SessionUtils.init(
                                    ((LoginFragment) this.owner)
                                            .getContext());
                            // payload is the UserInfo that was sent with the request. Its phone,
                            // not a value from the response, is saved under "mobile" with apply(),
                            // which writes in the background.
                            String actorPhone = ((UserInfo) this.payload)
                                    .getActorPhone();
                            SharedPreferences sharedPreferences = SessionUtils.preferences;
                            SharedPreferences.Editor edit = sharedPreferences
                                    .edit();
                            edit.putString("mobile", actorPhone);
                            edit.apply();
                            AppPrefs.setSessionState(7);
                            AppPrefs.commitSession();
                            // The session state 7 and the "verify" step are already stored when
                            // c_2.t runs with the fragment's context.
                            com.bumptech.glide.c_2.t(
                                    ((LoginFragment) this.owner)
                                            .getContext());
                        } else {
                            String resultMessage = ((ActivationResponse) apiResponse.body())
                                    .getResultMessage();
                            com.bumptech.glide.c_2.y(
                                    ((LoginFragment) this.owner)
                                            .getContext(),
                                    resultMessage);
                        }
                    } catch (Exception e11) {
                    }
                }
            }
            // Account creation follows the same steps as login, with CreateAccountFragment as
            // owner, CreateActorRequest as payload and the step "verify_actor". Unlike login, it
            // has no surrounding try.
            case 3 -> {
                ((Dialog) this.target).dismiss();
                if (apiResponse.isSuccessful()) {
                    CreateActorResponse createActorResponse = (CreateActorResponse) apiResponse.body();
                    if (createActorResponse.getResultCode() == 1) {
                        String token2 = createActorResponse.getToken();
                        try {
                            Hawk.put("token", AppPrefs.encode(token2));
                        } catch (Exception e12) {
                            e12.printStackTrace();
                        }
                        SessionUtils.init(
                                ((CreateAccountFragment) this.owner)
                                        .getContext());
                        SessionUtils.saveStep("verify_actor");
                        SessionUtils.init(
                                ((CreateAccountFragment) this.owner)
                                        .getContext());
                        // The number saved under "mobile" is the MSISDN from the request that was
                        // sent.
                        String mSISDN = ((CreateActorRequest) this.payload)
                                .getMSISDN();
                        SharedPreferences sharedPreferences2 = SessionUtils.preferences;
                        SharedPreferences.Editor edit2 = sharedPreferences2
                                .edit();
                        edit2.putString("mobile", mSISDN);
                        edit2.apply();
                        AppPrefs.setSessionState(7);
                        AppPrefs.commitSession();
                        com.bumptech.glide.c_2.t(
                                ((CreateAccountFragment) this.owner)
                                        .getContext());
                    } else {
                        String resultMessage2 = createActorResponse.getResultMessage();
                        // A rejected creation shows a warning dialog with the server's message.
                        // Its callback is a DispatchCallback made from kind 4 and this instance.
                        DialogUtils.showWarningDialog(
                                ((CreateAccountFragment) this.owner)
                                        .getContext(),
                                resultMessage2, false,
                                new DispatchCallback(4, this));
                    }
                }
            }
            // Operation details. owner is the LastCustomerOperationActivity, and payload is the
            // OperationList that the details belong to.
            case 4 -> {
                Dialog dialog = (Dialog) this.target;
                if (dialog.isShowing()) {
                    ((Dialog) this.target).dismiss();
                }
                if (apiResponse.isSuccessful()) {
                    GetOperationDetailsResponse detailResponse = (GetOperationDetailsResponse) apiResponse.body();
                    // Only result code 1 opens the sheet. Any other code, like an unsuccessful
                    // reply, leaves the screen as it was apart from the closed dialog.
                    if (detailResponse.getResultCode() == 1) {
                        // The returned detail is copied onto the existing OperationList only when
                        // it is present, so a reply without detail still opens the sheet with
                        // whatever the list already held.
                        if (detailResponse.getDetail() != null) {
                            ((OperationList) this.payload)
                                    .setDetails(detailResponse.getDetail());
                        }
                        LastCustomerOperationActivity lastCustomerOperationActivity = (LastCustomerOperationActivity) this.owner;
                        OperationList operationList = (OperationList) this.payload;
                        // The sheet is shown through the activity's support fragment manager under
                        // the tag "Bottmsheet".
                        new OperationDetailsSheet(operationList)
                                .show(lastCustomerOperationActivity
                                                .getSupportFragmentManager(),
                                        "Bottmsheet");
                    }
                }
            }
            // AlWatania payment start. The server's transaction id is stored on the fragment so it
            // outlives this callback. A confirmation sheet is then built from this reply together
            // with the original InitPaymentRequest.
            case 7 -> {
                Dialog dialog2 = (Dialog) this.target;
                dialog2.dismiss();
                if (apiResponse.isSuccessful()) {
                    InitPaymentResponse initPaymentResponse = (InitPaymentResponse) apiResponse.body();
                    if (initPaymentResponse.getResultCode() == 1) {
                        ((AlWataniaFragment) this.owner)
                                .transactionId = initPaymentResponse
                                        .getTransactionID();
                        ConfirmModal confirmModal = new ConfirmModal();
                        confirmModal.setTitle(((AlWataniaFragment) this.owner)
                                .getString(R.string.alwatania_title));
                        confirmModal.setFrom(((AlWataniaFragment) this.owner)
                                .selectedSof.getSofName());
                        StringBuilder sb = new StringBuilder();
                        sb.append(((AlWataniaFragment) this.owner)
                                .phoneInput.getText().toString());
                        sb.append("\n");
                        // The recipient line is the entered phone, a newline, then the client
                        // name. When the server sends no client name an empty string is used, so
                        // the sheet never shows "null" there.
                        sb.append(initPaymentResponse.getClientName() != null
                                ? initPaymentResponse.getClientName()
                                : "");
                        confirmModal.setTo(sb.toString());
                        confirmModal.setAmount(((InitPaymentRequest) this.payload)
                                .getAmount());
                        confirmModal.setCurrency(SessionUtils.getCurrencyName(((AlWataniaFragment) this.owner)
                                        .selectedSof.getSofCurrencyId()));
                        confirmModal.setFee(initPaymentResponse.getFeeAmount());
                        // The credited total is computed here rather than read from the reply: the
                        // requested amount plus the fee. For example, an amount of 1000 with a fee
                        // of 25 shows 1025.
                        confirmModal.setCreditedAmount(
                                ((InitPaymentRequest) this.payload)
                                        .getAmount()
                                        + initPaymentResponse.getFeeAmount());
                        confirmModal.setType("ALWATANIA");
                        AlWataniaFragment alWataniaFragment = (AlWataniaFragment) this.owner;
                        // The sheet is not cancelable, so back press and outside touch do not
                        // close it. Its listener is a MobileTransferHelpListener that wraps the
                        // fragment.
                        MobileTransferHelpListener mobileTransferHelpListener = new MobileTransferHelpListener(
                                alWataniaFragment);
                        TransactionBottomSheet transactionBottomSheet = new TransactionBottomSheet(
                                mobileTransferHelpListener, confirmModal);
                        transactionBottomSheet.setCancelable(false);
                        transactionBottomSheet.show(
                                alWataniaFragment.getParentFragmentManager(),
                                "confirm_self_tran");
                    } else {
                        String resultMessage3 = initPaymentResponse.getResultMessage();
                        String string = ((AlWataniaFragment) this.owner)
                                .getString(R.string.error);
                        // A result code other than 1 shows the server's result message through
                        // c_2.y with the fragment's context.
                        com.bumptech.glide.c_2.y(
                                ((AlWataniaFragment) this.owner)
                                        .getContext(),
                                resultMessage3);
                    }
                }
            }
            // Bill charge computation. The total, the fee and both currency ids come from the
            // reply, while only the base amount comes from the ComputeChargeRequest.
            case 8 -> {
                Dialog dialog3 = (Dialog) this.target;
                dialog3.dismiss();
                if (apiResponse.isSuccessful()) {
                    ComputeChargeResponse computeChargeResponse = (ComputeChargeResponse) apiResponse.body();
                    if (computeChargeResponse.getResultCode() == 1) {
                        ConfirmModal confirmModal2 = new ConfirmModal();
                        confirmModal2.setCreditedAmount(computeChargeResponse
                                .getTotalAmount());
                        confirmModal2.setTo(
                                computeChargeResponse.getTargetName());
                        confirmModal2.setAmount(((ComputeChargeRequest) this.payload)
                                .getAmount());
                        confirmModal2.setFrom(((BillPaymentSheet) this.owner)
                                .selectedSof.getSofName());
                        // The fee shown is the reply's getAmount. Its currency is resolved from
                        // getCurrencyId, while the main currency comes from getCreditedCurrency,
                        // so the two currencies can differ.
                        confirmModal2.setFee(computeChargeResponse.getAmount());
                        confirmModal2.setCurrency(SessionUtils.getCurrencyName(computeChargeResponse
                                .getCreditedCurrency()));
                        confirmModal2.setCurrencyFee(SessionUtils.getCurrencyName(computeChargeResponse
                                        .getCurrencyId()));
                        confirmModal2.setTitle(((BillPaymentSheet) this.owner)
                                .getString(R.string.pay_bills_sure));
                        confirmModal2.setType("BILL_PAY");
                        BillPaymentSheet billPaymentSheet = (BillPaymentSheet) this.owner;
                        // The BillPaymentSheet itself is the StringCallback that the confirmation
                        // sheet reports back to.
                        StringCallback confirmListener = billPaymentSheet;
                        TransactionBottomSheet transactionBottomSheet2 = new TransactionBottomSheet(
                                confirmListener, confirmModal2);
                        transactionBottomSheet2.setCancelable(false);
                        transactionBottomSheet2.show(
                                billPaymentSheet.getParentFragmentManager(),
                                "confirm_self_tran");
                    } else {
                        String resultMessage4 = computeChargeResponse.getResultMessage();
                        String string2 = ((BillPaymentSheet) this.owner)
                                .getString(R.string.error);
                        com.bumptech.glide.c_2.y(
                                ((BillPaymentSheet) this.owner)
                                        .getContext(),
                                resultMessage4);
                    }
                }
            }
            // Pass cancellation started from CancelPassFragment. Here payload is the transaction
            // reference String of the pass being cancelled.
            case 9 -> {
                Dialog dialog4 = (Dialog) this.target;
                dialog4.dismiss();
                if (apiResponse.isSuccessful()) {
                    PassCancelResponse passCancelResponse = (PassCancelResponse) apiResponse.body();
                    // On success, the reference and comment fields are emptied first, before the
                    // stored list is touched.
                    if (passCancelResponse.getResultCode() == 1) {
                        ((CancelPassFragment) this.owner)
                                .transField.setText("");
                        ((CancelPassFragment) this.owner)
                                .commentField.setText("");
                        CancelPassFragment cancelPassFragment = (CancelPassFragment) this.owner;
                        String str = (String) this.payload;
                        // The locally stored pass list is updated in place: every entry whose
                        // reference equals the cancelled one gets state 3, and then the whole list
                        // is written back. If the list is absent or empty, both the write and the
                        // refresh are skipped.
                        ArrayList arrayList = Hawk.get("pass_Trans", null);
                        if (arrayList != null && arrayList.size() > 0) {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                PassConfirmResponse passConfirmResponse = (PassConfirmResponse) it
                                        .next();
                                if (passConfirmResponse
                                        .getTransactionReference().equals(str)) {
                                    passConfirmResponse.setState(3);
                                }
                            }
                            Hawk.put("pass_Trans", arrayList);
                            // The fragment's listener must be the PassMainActivity, because it is
                            // cast to refresh the list shown there.
                            PassMainActivity passMainActivity = (PassMainActivity) cancelPassFragment.listener;
                            Log.d("refresh", "true");
                            passMainActivity.refreshList();
                        }
                        String resultMessage5 = passCancelResponse.getResultMessage();
                        String string3 = ((CancelPassFragment) this.owner)
                                .getString(R.string.successful);
                        // The success message is shown even when no stored list existed to update.
                        com.bumptech.glide.c_2.z(
                                ((CancelPassFragment) this.owner)
                                        .getContext(),
                                resultMessage5);
                    } else {
                        String resultMessage6 = passCancelResponse.getResultMessage();
                        String string4 = ((CancelPassFragment) this.owner)
                                .getString(R.string.error);
                        com.bumptech.glide.c_2.y(
                                ((CancelPassFragment) this.owner)
                                        .getContext(),
                                resultMessage6);
                    }
                }
            }
            // Pass creation. The server's transaction id is kept on the fragment. The fragment's
            // currency field is set from the selected source's currency id, and then used for both
            // the amount and the fee.
            case 10 -> {
                ((Dialog) this.target).dismiss();
                if (apiResponse.isSuccessful()) {
                    PassResponse passResponse = (PassResponse) apiResponse.body();
                    if (passResponse.getResultCode() == 1) {
                        ConfirmModal confirmModal3 = new ConfirmModal();
                        ((CreatePassFragment) this.owner)
                                .transId = passResponse.getTransID();
                        CreatePassFragment createPassFragment = (CreatePassFragment) this.owner;
                        createPassFragment.currency = SessionUtils.getCurrencyName(createPassFragment.selectedSof
                                .getSofCurrencyId());
                        confirmModal3.setFrom(((CreatePassFragment) this.owner)
                                .selectedSof.getSofName());
                        // The recipient account number is used twice, as the destination and as
                        // the phone shown on the sheet.
                        confirmModal3.setTo(((PassRequest) this.payload)
                                .getRecipientAccountNo());
                        // Amount, fee and credited total all come from the reply: the total
                        // amount, the commission, and the total with commissions.
                        confirmModal3.setAmount(passResponse.getTotalAmount());
                        confirmModal3.setFee(passResponse.getCommission());
                        confirmModal3.setCreditedAmount(
                                passResponse.getTotalAmountWithComms());
                        confirmModal3.setCurrency(((CreatePassFragment) this.owner)
                                .currency);
                        confirmModal3.setCurrencyFee(((CreatePassFragment) this.owner)
                                        .currency);
                        confirmModal3.setTitle(((CreatePassFragment) this.owner)
                                .getString(R.string.confirm_create_wasel_title));
                        confirmModal3.setType("PASS");
                        confirmModal3.setPhone(((PassRequest) this.payload)
                                .getRecipientAccountNo());
                        CreatePassFragment createPassFragment2 = (CreatePassFragment) this.owner;
                        StringCallback confirmListener2 = createPassFragment2;
                        TransactionBottomSheet transactionBottomSheet3 = new TransactionBottomSheet(
                                confirmListener2, confirmModal3);
                        transactionBottomSheet3.setCancelable(false);
                        transactionBottomSheet3.show(
                                createPassFragment2.getParentFragmentManager(),
                                "confirm_self_tran");
                    } else {
                        String resultMessage7 = passResponse.getResultMessage();
                        String string5 = ((CreatePassFragment) this.owner)
                                .getString(R.string.error);
                        com.bumptech.glide.c_2.y(
                                ((CreatePassFragment) this.owner)
                                        .getContext(),
                                resultMessage7);
                    }
                }
            }
            // Pass verification. payload is the stored PassConfirmResponse being verified. On
            // success a dialog shows the pass code, the amount and a QR image, and then the
            // matching stored entry is updated.
            case 11 -> {
                ((Dialog) this.target).dismiss();
                if (apiResponse.isSuccessful()) {
                    PassVerifyResponse passVerifyResponse = (PassVerifyResponse) apiResponse.body();
                    if (passVerifyResponse.getResultCode() == 1) {
                        // The QR text joins four parts with colons. For example, a target of 777,
                        // code 1234 and amount 5000 give "PASS:777:1234:5000", with the amount
                        // written in whatever form its string conversion produces.
                        String string6 = "PASS:"
                                + ((PassConfirmResponse) this.payload).getTo()
                                + ":" + passVerifyResponse.getPassCode() + ":"
                                + ((PassConfirmResponse) this.payload)
                                        .getAmount();
                        PassMainActivity passMainActivity2 = (PassMainActivity) this.owner;
                        String resultMessage8 = passVerifyResponse.getResultMessage();
                        String passCode = passVerifyResponse.getPassCode();
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("");
                        // The amount is made into text by appending it to an empty StringBuilder;
                        // it is shown after the amount label.
                        sb2.append(((PassConfirmResponse) this.payload)
                                .getAmount());
                        String str2 = sb2.toString();
                        ActionHandler actionHandler = new ActionHandler(7,
                                this, apiResponse);
                        // owner serves as the context for the dialog and later as the activity
                        // whose list is refreshed. A null owner skips the dialog, but the
                        // stored-list update below still runs.
                        Context context = passMainActivity2;
                        if (context != null) {
                            View inflate = LayoutInflater.from(context).inflate(
                                    R.layout.success_with_ref, null, true);
                            TextView textView = (TextView) inflate
                                    .findViewById(R.id.tvMessage);
                            TextView tvPassRef = (TextView) inflate
                                    .findViewById(
                                            R.id.tvPassRef);
                            TextView tvPassCode = (TextView) inflate
                                    .findViewById(
                                            R.id.tvPassCode);
                            ImageView ivQr = (ImageView) inflate
                                    .findViewById(
                                            R.id.ivQr);
                            tvPassCode.setText(context.getString(
                                            R.string.wasil_rem_number) + passCode);
                            tvPassRef.setText(
                                    context.getString(R.string.wasel_amount)
                                            + str2);
                            textView.setText(resultMessage8);
                            // This check always passes, because the text starts with "PASS:". The
                            // QR view is hidden (GONE) only when createQrBitmap returns null.
                            if (string6.length() > 0) {
                                Bitmap encodeQrBitmap = DialogUtils
                                        .createQrBitmap(string6);
                                if (encodeQrBitmap != null) {
                                    ivQr.setImageBitmap(encodeQrBitmap);
                                } else {
                                    ivQr.setVisibility(8);
                                }
                            }
                            Button rightButton = (Button) inflate
                                    .findViewById(R.id.confirm_Button_ConfirmationDialog);
                            Button leftButton = (Button) inflate
                                    .findViewById(R.id.cancel_Button_ConfirmationDialog);
                            // The right button is relabelled as share. Both buttons pass the
                            // ActionHandler and the dialog to a DismissWithFlagListener, and
                            // differ only in the flag, 21 or 22.
                            rightButton.setText(R.string.share);
                            Dialog dialog5 = new Dialog(context,
                                    R.style.ConfirmDialogStyle);
                            dialog5.setContentView(inflate);
                            // Not cancelable, so back press and outside touch do not close the
                            // dialog; only its two buttons are wired.
                            dialog5.setCancelable(false);
                            rightButton.setOnClickListener(
                                    new DismissWithFlagListener(
                                            actionHandler, dialog5, 21));
                            leftButton.setOnClickListener(
                                    new DismissWithFlagListener(
                                            actionHandler, dialog5, 22));
                            dialog5.show();
                        }
                        PassMainActivity passMainActivity3 = (PassMainActivity) this.owner;
                        String transactionReference = ((PassConfirmResponse) this.payload)
                                .getTransactionReference();
                        // Once the dialog is set up, every stored pass with the verified reference
                        // gets state 1, plus the pass code and creation date from the reply. As in
                        // kind 9, an absent or empty list skips the write and the refresh.
                        ArrayList arrayList2 = Hawk.get("pass_Trans", null);
                        if (arrayList2 != null && arrayList2.size() > 0) {
                            Iterator it2 = arrayList2.iterator();
                            while (it2.hasNext()) {
                                PassConfirmResponse passConfirmResponse2 = (PassConfirmResponse) it2
                                        .next();
                                if (passConfirmResponse2
                                        .getTransactionReference().equals(
                                                transactionReference)) {
                                    passConfirmResponse2.setState(1);
                                    passConfirmResponse2.setPassCode(
                                            passVerifyResponse.getPassCode());
                                    passConfirmResponse2
                                            .setCreationDate(passVerifyResponse
                                                    .getCreationDate());
                                }
                            }
                            Hawk.put("pass_Trans", arrayList2);
                            passMainActivity3.refreshList();
                        }
                    } else {
                        // Unlike the other PassMainActivity cases, a failed verification passes
                        // the application context rather than the activity.
                        String resultMessage9 = passVerifyResponse.getResultMessage();
                        String string7 = ((PassMainActivity) this.owner)
                                .getString(R.string.error);
                        com.bumptech.glide.c_2.y(
                                ((PassMainActivity) this.owner)
                                        .getApplicationContext(),
                                resultMessage9);
                    }
                }
            }
            // Cancellation started from PassMainActivity itself. It does the same stored-list
            // update to state 3 as kind 9, but has no form fields to clear. A failure message goes
            // through c_2.x instead of c_2.y.
            case 12 -> {
                ((Dialog) this.target).dismiss();
                if (apiResponse.isSuccessful()) {
                    PassCancelResponse passCancelResponse2 = (PassCancelResponse) apiResponse.body();
                    if (passCancelResponse2.getResultCode() == 1) {
                        PassMainActivity passMainActivity4 = (PassMainActivity) this.owner;
                        String str3 = (String) this.payload;
                        ArrayList arrayList3 = Hawk.get("pass_Trans", null);
                        if (arrayList3 != null && arrayList3.size() > 0) {
                            Iterator it3 = arrayList3.iterator();
                            while (it3.hasNext()) {
                                PassConfirmResponse passConfirmResponse3 = (PassConfirmResponse) it3
                                        .next();
                                if (passConfirmResponse3
                                        .getTransactionReference().equals(str3)) {
                                    passConfirmResponse3.setState(3);
                                }
                            }
                            Hawk.put("pass_Trans", arrayList3);
                            passMainActivity4.refreshList();
                        }
                        String resultMessage10 = passCancelResponse2.getResultMessage();
                        String string8 = ((PassMainActivity) this.owner)
                                .getString(R.string.successful);
                        com.bumptech.glide.c_2.z(
                                (PassMainActivity) this.owner,
                                resultMessage10);
                    } else {
                        String resultMessage11 = passCancelResponse2.getResultMessage();
                        String string9 = ((PassMainActivity) this.owner)
                                .getString(R.string.error);
                        com.bumptech.glide.c_2.x(
                                (PassMainActivity) this.owner,
                                resultMessage11);
                    }
                }
            }
            // Remittance search. The request is kept on the activity, and the transaction id found
            // is handed to an ActionHandler of kind 8, which the dialog buttons use.
            case 13 -> {
                ((Dialog) this.target).dismiss();
                if (apiResponse.isSuccessful()) {
                    SearchRemResponse searchRemResponse = (SearchRemResponse) apiResponse.body();
                    if (searchRemResponse.getResultCode() == 1) {
                        RemittanceActivity remittanceActivity2 = (RemittanceActivity) this.owner;
                        remittanceActivity2
                                .searchRequest = (SearchRemRequest) this.payload;
                        String transId = searchRemResponse.getTransId();
                        ((RemittanceActivity) this.owner)
                                .remNumberField.getText().toString();
                        String resultMessage12 = searchRemResponse.getResultMessage();
                        String string10 = remittanceActivity2
                                .getString(R.string.confirm_rem_title);
                        ActionHandler actionHandler2 = new ActionHandler(8,
                                remittanceActivity2, transId);
                        Context context2 = remittanceActivity2;
                        View inflate2 = LayoutInflater
                                .from(context2)
                                .inflate(R.layout.layout_dialog_otp,
                                        null, true);
                        TextView tvTitle = (TextView) inflate2
                                .findViewById(
                                        R.id.title_TextView_ConfirmationDialog);
                        TextView tvBodyMessage = (TextView) inflate2
                                .findViewById(
                                        R.id.bodyMessage_TextView_ConfirmationDialog);
                        Button confirmButton = (Button) inflate2
                                .findViewById(
                                        R.id.confirm_Button_ConfirmationDialog);
                        Button cancelButton = (Button) inflate2
                                .findViewById(
                                        R.id.cancel_Button_ConfirmationDialog);
                        EditText editText = (EditText) inflate2
                                .findViewById(
                                        R.id.etPin);
                        tvTitle.setText(string10);
                        tvBodyMessage.setText(resultMessage12);
                        // The OTP layout is reused with its PIN field hidden (GONE), so the dialog
                        // only shows the title and the server's message for confirmation.
                        editText.setVisibility(8);
                        Dialog dialog6 = new Dialog(context2,
                                R.style.ConfirmDialogStyle);
                        dialog6.setContentView(inflate2);
                        dialog6.setCancelable(false);
                        // Confirm and cancel both pass the handler and the dialog to a
                        // DismissWithFlagListener, with flags 10 and 11; the dialog cannot be
                        // cancelled any other way.
                        confirmButton.setOnClickListener(
                                new DismissWithFlagListener(
                                        actionHandler2, dialog6, 10));
                        cancelButton.setOnClickListener(
                                new DismissWithFlagListener(
                                        actionHandler2, dialog6, 11));
                        dialog6.show();
                    } else {
                        String resultMessage13 = searchRemResponse.getResultMessage();
                        String string11 = ((RemittanceActivity) this.owner)
                                .getString(R.string.error);
                        com.bumptech.glide.c_2.x(
                                (RemittanceActivity) this.owner,
                                resultMessage13);
                    }
                }
            }
            // Sending to another remittance company. The reply's transaction id is stored on the
            // activity. A ConfirmRemittanceSheet is then built from the recipient's full name and
            // MSISDN in the request, the amounts in the reply, and the selected company.
            case 14 -> {
                ((Dialog) this.target).dismiss();
                if (apiResponse.isSuccessful()) {
                    OtcToOtherResponse otcToOtherResponse = (OtcToOtherResponse) apiResponse.body();
                    if (otcToOtherResponse.getResultCode() == 1) {
                        ConfirmModal confirmModal4 = new ConfirmModal();
                        ((SendRemittanceActivity) this.owner)
                                .transactionId = otcToOtherResponse
                                        .getTransID();
                        confirmModal4.setCreditedAmount(otcToOtherResponse
                                .getTotalAmountWithComms());
                        confirmModal4.setTo(
                                ((OtcToOtherRequest) this.payload)
                                        .getFullName());
                        confirmModal4.setPhone(
                                ((OtcToOtherRequest) this.payload)
                                        .getMSISDN());
                        confirmModal4.setAmount(
                                otcToOtherResponse.getTotalAmount());
                        confirmModal4.setFrom(((SendRemittanceActivity) this.owner)
                                .selectedSourceOfFund.getSofName());
                        confirmModal4.setFee(
                                otcToOtherResponse.getCommission());
                        // Unlike the other kinds, the currency here is given as the source of
                        // funds' raw currency id through setCurrencysoft, rather than as a
                        // resolved name.
                        confirmModal4.setCurrencysoft(((SendRemittanceActivity) this.owner)
                                        .selectedSourceOfFund
                                        .getSofCurrencyId());
                        confirmModal4.setCompany(((SendRemittanceActivity) this.owner)
                                .selectedRemComp.getCompName());
                        confirmModal4.setTitle(((SendRemittanceActivity) this.owner)
                                .getString(R.string.confirm_other_rem));
                        confirmModal4.setType("OTCOther");
                        SendRemittanceActivity sendRemittanceActivity = (SendRemittanceActivity) this.owner;
                        StringCallback confirmListener3 = sendRemittanceActivity;
                        ConfirmRemittanceSheet confirmRemittanceSheet = new ConfirmRemittanceSheet(
                                confirmListener3, confirmModal4);
                        confirmRemittanceSheet.setCancelable(false);
                        confirmRemittanceSheet.show(
                                sendRemittanceActivity.getSupportFragmentManager(),
                                "confirm_rem_tran");
                    } else {
                        String resultMessage14 = otcToOtherResponse.getResultMessage();
                        String string12 = ((SendRemittanceActivity) this.owner)
                                .getString(R.string.error);
                        com.bumptech.glide.c_2.x(
                                (SendRemittanceActivity) this.owner,
                                resultMessage14);
                    }
                }
            }
            // OTC transfer from BillPaymentFragment. On success it shows the message, saves a
            // history entry, updates the stored wallet balance and resets the form, in that order.
            case 15 -> {
                ((Dialog) this.target).dismiss();
                if (apiResponse.isSuccessful()) {
                    OtcTransResponse otcTransResponse = (OtcTransResponse) apiResponse.body();
                    if (otcTransResponse.getResultCode() == 1) {
                        // From the first exception on, everything left inside this try is skipped
                        // and nothing is shown. The form reset that follows still runs whenever
                        // the result code is 1.
                        try {
                            String resultMessage15 = otcTransResponse.getResultMessage();
                            String string13 = ((BillPaymentFragment) this.owner)
                                    .getString(R.string.successful);
                            com.bumptech.glide.c_2.z(
                                    ((BillPaymentFragment) this.owner)
                                            .getContext(),
                                    resultMessage15);
                            HistoryRemittance historyRemittance = new HistoryRemittance();
                            historyRemittance.setAmount(
                                    ((OtcTransRequest) this.payload)
                                            .getAmount());
                            historyRemittance.setCode(
                                    otcTransResponse.getPassCode());
                            // The full name joins the first, second, third and last names with
                            // single spaces, so the parts A, B, C and D give "A B C D". A null
                            // part is written as the text "null" by string concatenation.
                            historyRemittance.setName(
                                    (((OtcTransRequest) this.payload)
                                                    .getFirstName() + " " +
                                               ((OtcTransRequest) this.payload)
                                                       .getSecondName() + " " +
                                               ((OtcTransRequest) this.payload)
                                                       .getThirdName() + " " +
                                               ((OtcTransRequest) this.payload)
                                                       .getLastName()));
                            // History entries made on this path always have state 1, type 1 and
                            // company 1. They are timestamped with the device clock in
                            // milliseconds.
                            historyRemittance.setState(1);
                            historyRemittance
                                    .setTime(System.currentTimeMillis());
                            historyRemittance.setType(1);
                            historyRemittance.setSofID(
                                    ((OtcTransRequest) this.payload)
                                            .getDebitedSofId());
                            historyRemittance.setPhone(
                                    ((OtcTransRequest) this.payload)
                                            .getMSISDN());
                            historyRemittance.setCompany(1);
                            // The entry is appended to the stored "RemHistory" list, which is
                            // created when absent. The whole list is written back each time.
                            ArrayList arrayList4 = Hawk.get("RemHistory", null);
                            ArrayList arrayList5 = arrayList4 == null
                                    ? new ArrayList()
                                    : arrayList4;
                            arrayList5.add(historyRemittance);
                            Hawk.put("RemHistory", arrayList5);
                            // findSof runs while selectedSource still holds the source that was
                            // used. The reset below sets it to null, so this lookup must come
                            // before the reset.
                            ListOfAllSof sof = WalletUtils
                                    .findSof(((BillPaymentFragment) this.owner)
                                            .selectedSource);
                            // The new balance and currency from the response replace those of the
                            // selected source before updateWallet is called.
                            sof.setCredit(otcTransResponse.getNewBalance()
                                    .getNewBalance());
                            sof.setSofCurrencyId(
                                    otcTransResponse.getNewBalance()
                                            .getCurrencyId());
                            // updateWallet receives the changed sof, and a second findSof lookup
                            // for the same source, with the fragment's shared static value.
                            WalletUtils.updateWallet(
                                    ((BillPaymentFragment) this.owner)
                                            .getContext(),
                                    BillPaymentFragment.sharedStatic, sof,
                                    WalletUtils
                                            .findSof(((BillPaymentFragment) this.owner)
                                                    .selectedSource));
                        } catch (Exception e10) {
                        }
                        // The form goes back to its empty state. The source is cleared, all text
                        // inputs are emptied, and the source picker shows its placeholder text and
                        // image again.
                        BillPaymentFragment billPaymentFragment2 = (BillPaymentFragment) this.owner;
                        billPaymentFragment2.selectedSource = null;
                        billPaymentFragment2.phoneInput.setText("");
                        ((BillPaymentFragment) this.owner)
                                .amountInput.setText("");
                        ((BillPaymentFragment) this.owner)
                                .firstNameInput.setText("");
                        ((BillPaymentFragment) this.owner)
                                .secondNameInput.setText("");
                        ((BillPaymentFragment) this.owner)
                                .thirdNameInput.setText("");
                        ((BillPaymentFragment) this.owner)
                                .lastNameInput.setText("");
                        ((BillPaymentFragment) this.owner)
                                .accountFromText
                                .setText(R.string.select_wallet);
                        ((BillPaymentFragment) this.owner)
                                .accountFromImage
                                .setImageResource(R.drawable.walletempty);
                        ((BillPaymentFragment) this.owner)
                                .commentInput.setText("");
                    } else {
                        String resultMessage16 = otcTransResponse.getResultMessage();
                        String string14 = ((BillPaymentFragment) this.owner)
                                .getString(R.string.error);
                        com.bumptech.glide.c_2.y(
                                ((BillPaymentFragment) this.owner)
                                        .getContext(),
                                resultMessage16);
                    }
                }
            }
            // Language change from ManageAccountFragment. payload is the language code that was
            // sent to the server.
            default -> {
                Dialog dialog7 = (Dialog) this.target;
                if (dialog7 != null && dialog7.isShowing()) {
                    ((Dialog) this.target).dismiss();
                }
                if (apiResponse.isSuccessful()) {
                    ChangeLanguageResponse languageChangeResponse = (ChangeLanguageResponse) apiResponse.body();
                    if (languageChangeResponse.getResultCode() == 1) {
                        String str4 = (String) this.payload;
                        String language = "en";
                        Hawk.put("langchang",
                                str4 == "en" ? Integer.valueOf(0) : Integer.valueOf(1));
                        ManageAccountFragment manageAccountFragment = (ManageAccountFragment) this.owner;
                        Context context3;
                        // The language written below is "en" on the first path and "ar" on the
                        // other. Which path runs depends on the fragment's imagePath field, not on
                        // payload.
                        if (manageAccountFragment.imagePath == "en") {
                            context3 = manageAccountFragment.getContext();
                        } else {
                            context3 = manageAccountFragment.getContext();
                            language = "ar";
                        }
                        // The chosen code is saved under "language_key" in the default shared
                        // preferences and passed to d.Q with the same context.
                        PreferenceManager.getDefaultSharedPreferences(context3)
                                .edit().putString("language_key", language)
                                .apply();
                        com.bumptech.glide.d.Q(
                                context3, language);
                        Fragment configFragment = (ManageAccountFragment) this.owner;
                        Context context4 = configFragment
                                .getContext();
                        // After the local switch, a Config request is sent with a fresh request
                        // id, and setLang is given d.u's result for the application context. Its
                        // reply goes to a ResponseCallback of kind 8 that holds the fragment and
                        // its context.
                        ConfigRequest configRequest = new ConfigRequest();
                        configRequest
                                .setLang(com.bumptech.glide.d.u(
                                                context4.getApplicationContext()));
                        configRequest.setRequestId(RequestIdHelper
                                        .generateRequestId());
                        ((APIInterface) ApiClientProvider
                                        .getInstance(context4.getApplicationContext())
                                        .getApi()).Config(configRequest)
                                .enqueue(new ResponseCallback(8,
                                        configFragment, context4));
                    } else {
                        // A result code other than 1 leaves all stored language settings unchanged
                        // and only shows the server's message.
                        String resultMessage17 = languageChangeResponse.getResultMessage();
                        String string16 = ((ManageAccountFragment) this.owner)
                                .getString(R.string.error);
                        com.bumptech.glide.c_2.y(
                                ((ManageAccountFragment) this.owner)
                                        .getContext(),
                                resultMessage17);
                    }
                }
            }
        }
    }

    @Override
    public final void onComplete(Task completedTask) {
        // Both branches expect target to be the list of query Tasks and payload the centre
        // GeoLocation. completedTask only decides between the success and failure paths; the
        // documents are read from each task in target.
        switch (this.kind) {
            case 5:
                if (completedTask.isSuccessful()) {
                    ArrayList<Point> arrayList1 = new ArrayList<>();
                    for (Task task : (List<Task>) this.target) {
                        // Task.getResult throws when a task has not completed or has failed, so
                        // this relies on every task in target being complete and successful
                        // whenever completedTask succeeds.
                        QuerySnapshot result = (QuerySnapshot) task.getResult();
                        Log.d("size point", result.getDocuments().size() + "");
                        if (result.getDocuments().size() <= 0) continue;
                        for (DocumentSnapshot doc : result.getDocuments()) {
                            // Every document needs a GeoPoint at "position.geopoint". When the
                            // field is missing, getGeoPoint gives null and the latitude read
                            // throws.
                            GeoPoint geoPoint = doc.getGeoPoint("position.geopoint");
                            double lat = geoPoint.getLatitude();
                            double lng = geoPoint.getLongitude();
                            // Keeps documents whose distance in meters from the payload coordinate is
                            // at most 500.0; the map branch below uses 2000.0.
                            if (com.firebase.geofire.GeoFireUtils.getDistanceBetween(new GeoLocation(lat, lng),
                                    (GeoLocation) this.payload) <= 500.0) {
                                // The point gets the GeoPoint read above attached. The map branch
                                // later uses it for markers and camera position.
                                Point point = doc.toObject(Point.class);
                                point.setGeoPoint(geoPoint);
                                arrayList1.add(point);
                            }
                        }
                    }
                    ((FirestoreRepository) this.owner).pointsData.setValue(arrayList1);
                }
                return;
            default:
                // Map screen. The progress dialog is closed first, inside a try, so an exception
                // there, for example from a null dialog, does not stop the results being handled.
                MapsActivity mapsActivity = (MapsActivity) this.owner;
                try {
                    if (mapsActivity.progressDialog.isShowing()) {
                        mapsActivity.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                }

                if (completedTask.isSuccessful()) {
                    ArrayList<Point> arrayList2 = new ArrayList<>();
                    for (Task task : (List<Task>) this.target) {
                        QuerySnapshot result = (QuerySnapshot) task.getResult();
                        // A toast is shown for each query that returned no documents, so several
                        // empty queries give several toasts. Documents from the other queries are
                        // still kept.
                        if (result.getDocuments().size() > 0) {
                            for (DocumentSnapshot doc : result.getDocuments()) {
                                GeoPoint geoPoint = doc.getGeoPoint("position.geopoint");
                                double lat = geoPoint.getLatitude();
                                double lng = geoPoint.getLongitude();
                                if (com.firebase.geofire.GeoFireUtils.getDistanceBetween(new GeoLocation(lat, lng),
                                        (GeoLocation) this.payload) <= 2000.0) {
                                    Point point = doc.toObject(Point.class);
                                    point.setGeoPoint(geoPoint);
                                    arrayList2.add(point);
                                }
                            }
                        } else {
                            Toast.makeText(((MapsActivity) this.owner),
                                    "لايوجد بيانات حاليا", Toast.LENGTH_SHORT).show();
                        }
                    }
                    MapsActivity activity = (MapsActivity) this.owner;
                    // Set whenever the queries succeeded, even if no point fell within 2000 m.
                    activity.locationRequested = true;
                    if (arrayList2.size() > 0) {
                        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the points list
                        // scrolls sideways. The adapter gets the filtered points, the activity and
                        // the value 1.
                        LinearLayoutManager layoutManager_Recycler = new LinearLayoutManager(activity, 0, false);
                        activity.pointsRecycler.setLayoutManager(layoutManager_Recycler);
                        MultiTypeAdapter2 adapter = new MultiTypeAdapter2(arrayList2,
                                activity, 1);
                        activity.pointsRecycler.setAdapter(adapter);
                        try {
                            for (Point point : arrayList2) {
                                GoogleMap mapHandle;
                                MarkerOptions marker;
                                String color;
                                // Points whose category equals the fixed label get red #E74C3C
                                // markers, and all others #33cccc. An exception, for example from
                                // a null category, stops marker placement for the remaining
                                // points, but the camera still moves.
                                if (!point.getCategory().equals("وكلاء صرافين")) {
                                    mapHandle = activity.mapHandle;
                                    marker = new MarkerOptions();
                                    marker.position(new LatLng(point.getGeoPoint().getLatitude(),
                                            point.getGeoPoint().getLongitude()));
                                    color = "#33cccc";
                                } else {
                                    mapHandle = activity.mapHandle;
                                    marker = new MarkerOptions();
                                    marker.position(new LatLng(point.getGeoPoint().getLatitude(),
                                            point.getGeoPoint().getLongitude()));
                                    color = "#E74C3C";
                                }
                                float[] hsv = new float[3];
                                // The hex colour is turned into HSV and only the hue, hsv[0], is
                                // passed to defaultMarker. #33cccc gives a hue of 180 degrees and
                                // #E74C3C about 6.
                                Color.colorToHSV(Color.parseColor(color), hsv);
                                marker.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(hsv[0]));
                                marker.title(point.getName());
                                mapHandle.addMarker(marker);
                            }
                        } catch (Exception e) {
                        }
                        // The camera centres on the first point only when both its longitude and
                        // latitude are above zero. Otherwise it falls back to
                        // activity.lastGeoPoint, in both cases at zoom level 12.
                        GeoPoint zoom = arrayList2.get(0).getGeoPoint().getLongitude() > 0.0 &&
                                                 arrayList2.get(0).getGeoPoint().getLatitude() > 0.0
                                                 ? arrayList2.get(0).getGeoPoint()
                                                 : activity.lastGeoPoint;
                        activity.mapHandle.moveCamera(
                                com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(zoom.getLatitude(),
                                        zoom.getLongitude()), 12.0f));
                    }
                } else {
                    // A failed completedTask shows a fixed message and changes neither the list
                    // nor the map.
                    Toast.makeText(((MapsActivity) this.owner), "الرجاء المحاولة لاحقا",
                            Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    /**
     * General constructor for the Retrofit and task kinds. It makes no checks, so the types of
     * owner, target and payload must match what the kind's branch casts them to.
     */
    public PaymentCallback(int kind, Object owner, Object target, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The same four values with kind last.
     */
    public PaymentCallback(Object owner, Object target, Object payload, int kind) {
        this(kind, owner, target, payload);
    }

    /**
     * Kind 19 gets an empty address list and empty Attributes, with owner left null, for
     * toSnapshot and toSummary. Kind 21 gets the multipart setup. Any other kind gets only empty
     * Attributes, and owner and target stay null.
     */
    public PaymentCallback(int kind) {
        this.kind = kind;
        if (kind != 19) {
            if (kind != 21) {
                this.payload = Attributes.EMPTY;
                return;
            }
            // Same setup as the String constructor, with a random boundary
            String boundary = UUID.randomUUID().toString();
            this.payload = MultipartBody.MIXED;
            this.owner = new ArrayList<>();
            this.target = ByteString.encodeUtf8(boundary);
            return;
        }
        this.target = Collections.emptyList();
        this.payload = Attributes.EMPTY;
    }

    public PaymentCallback(BitArray bits) {
        this.kind = 0;
        // payload is the decoding state, whose position and mode decodeSegment reads and writes.
        // owner is the text buffer that every decodeSegment call reuses.
        this.payload = new RuleSet(6);
        this.owner = new StringBuilder();
        this.target = bits;
    }

    /**
     * response is passed both to a BufferAction of kind 1 and to a BufferCloser. Both are wrapped
     * in a ReadTask and posted to the runner, so nothing is read on the calling thread.
     */
    @Override
    public final void readFrames(DataBuffer response) {
        ((ThreadRunner) this.target).post(new ReadTask(this,
                new BufferAction(1, this, response), new BufferCloser(response)));
    }

    /**
     * Posts an IndexedRunnable carrying processedCount, the value 4 and this instance, rather than
     * acting directly, so the request is handled on the runner.
     */
    @Override
    public final void request(int processedCount) {
        ((ThreadRunner) this.target).post(new WrappedTask(this,
                new IndexedRunnable(processedCount, 4, this), 0));
    }

    /**
     * closeRequested is set on the calling thread before the StreamAction with argument 1 is
     * posted, so the flag is already set when the posted work runs.
     */
    @Override
    public final void close() {
        ((FrameDecoder) this.owner).closeRequested = true;
        ((ThreadRunner) this.target).post(new WrappedTask(this,
                new StreamAction(this, 1), 0));
    }

    /**
     * Written to the decoder directly, without posting, unlike close and request; it takes effect
     * at once on the caller's thread.
     */
    @Override
    public final void setMaxMessageSize(int indicatorIndex) {
        ((FrameDecoder) this.owner).maxMessageSize = indicatorIndex;
    }

    /**
     * Also applied directly to the decoder held in owner, without going through the runner.
     */
    @Override
    public final void setDecompressor(Decompressor decompressor) {
        ((FrameDecoder) this.owner).setDecompressor(decompressor);
    }

    /**
     * Requires target to be a List and payload Attributes, which kind 19 provides. owner
     * is null for that kind.
     */
    public final LoadBalancer.ResolvedAddresses toSnapshot() {
        return LoadBalancer.ResolvedAddresses.newBuilder().setAddresses((List) this.target)
                .setAttributes((Attributes) this.payload).setLoadBalancingPolicyConfig(this.owner).build();
    }

    /**
     * Same layout as toSnapshot, for creating a subchannel.
     */
    public final LoadBalancer.CreateSubchannelArgs toSummary() {
        return LoadBalancer.CreateSubchannelArgs.newBuilder().setAddresses((List) this.target)
                .setAttributes((Attributes) this.payload).build();
    }

    // Decodes from the given bit position until a block finishes or the position stops moving.
    public final DecodeResult decodeSegment(int begin, String result) {
        // When result is given it seeds the buffer, for example with a leftover digit from the
        // previous segment, so the text decoded here continues after it.
        try {
            StringBuilder buffer = (StringBuilder) this.owner;
            RuleSet state = (RuleSet) this.payload;
            BitArray bits = (BitArray) this.target;
            // The shared StringBuilder is cleared on entry, so no earlier text leaks in. The mode
            // in state is not reset, so it carries over from the previous call.
            buffer.setLength(0);
            if (result != null) {
                buffer.append(result);
            }
            // Only the position comes from begin; decoding starts in whatever mode state already
            // holds.
            state.position = begin;
            StepResult stepResult;
            boolean positionChanged;
            boolean finished;
            int endPosition;
            // Each pass decodes in the current mode until a block finishes or the data stops
            // matching, possibly switching mode on the way. The loop condition reduces to
            // "position moved and not finished".
            do {
                int startPosition = state.position;
                Mode mode = (Mode) state.state;
                positionChanged = true;
                if (mode == Mode.ALPHA) {
                    while (true) {
                        int current = state.position;
                        boolean isAlpha;
                        // A character counts as alphanumeric when its first five bits are 5 to 15,
                        // or otherwise its first six bits are 16 to 62. If fewer than five bits
                        // remain, or fewer than six for the longer form, there is no character.
                        if (current + 5 <= bits.getSize()) {
                            int fiveBits = readBitsAt(current, 5);
                            if (fiveBits < 5 || fiveBits >= 16) {
                                if (current + 6 > bits.getSize()) {
                                    isAlpha = false;
                                } else {
                                    int sixBits = readBitsAt(current, 6);
                                    // Six-bit values 16 to 31 cannot get here, because their first
                                    // five bits are 8 to 15 and pass the test above. The accepted
                                    // range is therefore 32 to 62 in effect, and the decoding
                                    // below handles all of those values.
                                    isAlpha = sixBits >= 16 && sixBits < 63;
                                }
                            } else {
                                isAlpha = true;
                            }
                        } else {
                            isAlpha = false;
                        }
                        if (!isAlpha) {
                            // When no character matches, three zero bits latch to numeric, or the
                            // five-bit pattern 00100 latches to ISO/IEC 646. With neither, the
                            // mode stays the same and the pass ends unfinished.
                            if (isNumericLatch(state.position)) {
                                state.position += 3;
                                state.state = Mode.NUMERIC;
                            } else if (isModeSwitchLatch(state.position)) {
                                // Near the end the position is clamped to bits.getSize() rather than
                                // stepping past it, since isModeSwitchLatch also accepts a latch
                                // cut short by the end of the data.
                                if (state.position + 5 < bits.getSize()) {
                                    state.position += 5;
                                } else {
                                    state.position = bits.getSize();
                                }
                                state.state = Mode.ISO_IEC_646;
                            }
                            stepResult = new StepResult(null, false);
                            break;
                        }
                        int start = state.position;
                        int fiveBits = readBitsAt(start, 5);
                        CharResult decoded;
                        // Five-bit 15 is the '$' end marker, and 5 to 14 are the digits, so 7
                        // gives '2'. Six-bit 32 to 57 are the letters, so 32 gives 'A' (32 + 33 =
                        // 65), and 58 to 62 give '*', ',', '-', '.' and '/'.
                        if (fiveBits == 15) {
                            decoded = new CharResult('$', start + 5);
                        } else if (fiveBits >= 5 && fiveBits < 15) {
                            decoded = new CharResult((char) (fiveBits + 48 - 5), start + 5);
                        } else {
                            int sixBits = readBitsAt(start, 6);
                            if (sixBits >= 32 && sixBits < 58) {
                                decoded = new CharResult((char) (sixBits + 33), start + 6);
                            } else {
                                int symbol;
                                switch (sixBits) {
                                    case 58:
                                        symbol = 42;
                                        break;
                                    case 59:
                                        symbol = 44;
                                        break;
                                    case 60:
                                        symbol = 45;
                                        break;
                                    case 61:
                                        symbol = 46;
                                        break;
                                    case 62:
                                        symbol = 47;
                                        break;
                                    default:
                                        throw new IllegalStateException(
                                                "Decoding invalid alphanumeric value: "
                                                        .concat(String.valueOf(sixBits)));
                                }
                                decoded = new CharResult((char) symbol, start + 6);
                            }
                        }
                        state.position = decoded.position;
                        // '$' finishes the block without being appended. The result holds the
                        // position just after it and the text collected so far.
                        if (decoded.value == '$') {
                            stepResult = new StepResult(
                                    new DecodeResult(state.position, buffer.toString()), true);
                            break;
                        }
                        buffer.append(decoded.value);
                    }
                } else if (mode == Mode.ISO_IEC_646) {
                    while (true) {
                        int current = state.position;
                        boolean isIso;
                        // An ISO/IEC 646 character is five bits in the range 5 to 15, seven bits
                        // in 64 to 115, or eight bits in 232 to 252. Each form needs that many
                        // bits to remain.
                        if (current + 5 <= bits.getSize()) {
                            int fiveBits = readBitsAt(current, 5);
                            if (fiveBits < 5 || fiveBits >= 16) {
                                if (current + 7 > bits.getSize()) {
                                    isIso = false;
                                } else {
                                    int sevenBits = readBitsAt(current, 7);
                                    if (sevenBits < 64 || sevenBits >= 116) {
                                        if (current + 8 > bits.getSize()) {
                                            isIso = false;
                                        } else {
                                            int eightBits = readBitsAt(current, 8);
                                            isIso = eightBits >= 232 && eightBits < 253;
                                        }
                                    } else {
                                        isIso = true;
                                    }
                                }
                            } else {
                                isIso = true;
                            }
                        } else {
                            isIso = false;
                        }
                        if (!isIso) {
                            if (isNumericLatch(state.position)) {
                                state.position += 3;
                                state.state = Mode.NUMERIC;
                            } else if (isModeSwitchLatch(state.position)) {
                                if (state.position + 5 < bits.getSize()) {
                                    state.position += 5;
                                } else {
                                    state.position = bits.getSize();
                                }
                                // In this mode the 00100 latch leads back to alphanumeric, not to
                                // ISO/IEC 646.
                                state.state = Mode.ALPHA;
                            }
                            stepResult = new StepResult(null, false);
                            break;
                        }
                        int start = state.position;
                        int fiveBits = readBitsAt(start, 5);
                        CharResult decoded;
                        // '$' and the digits decode as in alphanumeric mode. Seven-bit 64 to 89
                        // become 'A' to 'Z' (64 + 1 = 65), and 90 to 115 become 'a' to 'z' (90 + 7
                        // = 97).
                        if (fiveBits == 15) {
                            decoded = new CharResult('$', start + 5);
                        } else if (fiveBits >= 5 && fiveBits < 15) {
                            decoded = new CharResult((char) (fiveBits + 48 - 5), start + 5);
                        } else {
                            int sevenBits = readBitsAt(start, 7);
                            if (sevenBits >= 64 && sevenBits < 90) {
                                decoded = new CharResult((char) (sevenBits + 1), start + 7);
                            } else if (sevenBits >= 90 && sevenBits < 116) {
                                decoded = new CharResult((char) (sevenBits + 7), start + 7);
                            } else {
                                int symbol;
                                // Eight-bit values 232 to 252 map to punctuation and space: 232 is
                                // '!', 245 is ':', 251 is '_' and 252 is a space. Only values the
                                // test above already rejects would reach the FormatException.
                                switch (readBitsAt(start, 8)) {
                                    case 232:
                                        symbol = 33;
                                        break;
                                    case 233:
                                        symbol = 34;
                                        break;
                                    case 234:
                                        symbol = 37;
                                        break;
                                    case 235:
                                        symbol = 38;
                                        break;
                                    case 236:
                                        symbol = 39;
                                        break;
                                    case 237:
                                        symbol = 40;
                                        break;
                                    case 238:
                                        symbol = 41;
                                        break;
                                    case 239:
                                        symbol = 42;
                                        break;
                                    case 240:
                                        symbol = 43;
                                        break;
                                    case 241:
                                        symbol = 44;
                                        break;
                                    case 242:
                                        symbol = 45;
                                        break;
                                    case 243:
                                        symbol = 46;
                                        break;
                                    case 244:
                                        symbol = 47;
                                        break;
                                    case 245:
                                        symbol = 58;
                                        break;
                                    case 246:
                                        symbol = 59;
                                        break;
                                    case 247:
                                        symbol = 60;
                                        break;
                                    case 248:
                                        symbol = 61;
                                        break;
                                    case 249:
                                        symbol = 62;
                                        break;
                                    case 250:
                                        symbol = 63;
                                        break;
                                    case 251:
                                        symbol = 95;
                                        break;
                                    case 252:
                                        symbol = 32;
                                        break;
                                    default:
                                        throw FormatException.getFormatInstance();
                                }
                                decoded = new CharResult((char) symbol, start + 8);
                            }
                        }
                        state.position = decoded.position;
                        if (decoded.value == '$') {
                            stepResult = new StepResult(
                                    new DecodeResult(state.position, buffer.toString()), true);
                            break;
                        }
                        buffer.append(decoded.value);
                    }
                } else {
                    while (true) {
                        int current = state.position;
                        boolean stillNumeric;
                        // With seven or more bits left, a pair follows unless its first four bits
                        // are all zero. That guarantees the seven-bit value is at least 8, so the
                        // subtraction below never goes negative. Near the end, four remaining bits
                        // are enough.
                        if (current + 7 <= bits.getSize()) {
                            int index = current;
                            while (index < current + 3 && !bits.get(index)) {
                                index++;
                            }
                            stillNumeric = index < current + 3 || bits.get(current + 3);
                        } else {
                            stillNumeric = current + 4 <= bits.getSize();
                        }
                        if (!stillNumeric) {
                            // Leaving numeric mode: when at least one bit remains and the next
                            // bits, up to four, are all zero, the mode switches to alphanumeric
                            // and the position skips four bits. Otherwise the mode stays numeric.
                            int start = state.position;
                            boolean latchToAlpha = false;
                            if (start + 1 <= bits.getSize()) {
                                latchToAlpha = true;
                                for (int i = 0; i < 4 && i + start < bits.getSize(); i++) {
                                    if (bits.get(i + start)) {
                                        latchToAlpha = false;
                                        break;
                                    }
                                }
                            }
                            if (latchToAlpha) {
                                state.state = Mode.ALPHA;
                                state.position += 4;
                            }
                            stepResult = new StepResult(null, false);
                            break;
                        }
                        int start = state.position;
                        int end = start + 7;
                        NumericResult numeric;
                        // The check above guarantees these 4 bits are present. Zero yields two
                        // 10s, meaning an end with no digit. Any other value v yields the single
                        // digit v - 1 followed by 10; for example, 4 gives digit 3. Either way the
                        // position jumps to bits.getSize().
                        if (end > bits.getSize()) {
                            int fourBits = readBitsAt(start, 4);
                            if (fourBits == 0) {
                                numeric = new NumericResult(bits.getSize(), 10, 10);
                            } else {
                                numeric = new NumericResult(bits.getSize(), fourBits - 1, 10);
                            }
                        } else {
                            // The seven-bit value minus 8 holds two digits, v / 11 and v % 11,
                            // where 10 means end of field. Raw 45 gives 37, which is the digits 3
                            // and 4; the largest raw value, 127, gives 119, which is 10 and 9.
                            int sevenBits = readBitsAt(start, 7) - 8;
                            numeric = new NumericResult(end, sevenBits / 11, sevenBits % 11);
                        }
                        state.position = numeric.position;
                        int firstDigit = numeric.firstDigit;
                        int secondDigit = numeric.secondDigit;
                        // A first digit of 10 marks the end of the numeric field
                        if (firstDigit == 10) {
                            DecodeResult info;
                            // From the seven-bit form the second digit here is always 0 to 9,
                            // since 10 and 10 would need a raw value of 128. That digit is
                            // returned as a remaining value for the next segment to carry over.
                            if (secondDigit == 10) {
                                info = new DecodeResult(state.position, buffer.toString());
                            } else {
                                info = new DecodeResult(buffer.toString(), state.position, secondDigit);
                            }
                            stepResult = new StepResult(info, true);
                            break;
                        }
                        buffer.append(firstDigit);
                        // A second digit of 10 ends the field after one digit. For example, raw 18
                        // gives 10, which splits into digit 0 and then the end.
                        if (numeric.secondDigit != 10) {
                            buffer.append(secondDigit);
                            continue;
                        }
                        stepResult = new StepResult(
                                new DecodeResult(state.position, buffer.toString()), true);
                        break;
                    }
                }
                // A finished block stops the loop. So does a pass that neither finishes nor moves
                // the position, which ends decoding at data the current mode cannot read.
                finished = stepResult.finished;
                endPosition = state.position;
                if (startPosition == endPosition) {
                    positionChanged = false;
                }
            } while ((positionChanged || finished) && !finished);
            // A leftover digit from a numeric end is passed out in the result, so decodeFields can
            // feed it into the next segment. Otherwise the result holds only the final position
            // and the buffered text.
            DecodeResult last = (DecodeResult) stepResult.value;
            if (last != null && last.hasRemainingValue) {
                return new DecodeResult(buffer.toString(), endPosition, last.remainingValue);
            }
            return new DecodeResult(endPosition, buffer.toString());
        } catch (Throwable thrown) {
            // Any throwable, including the checked FormatException, passes through rethrow
            // unchanged, so this method needs no throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * True only when three bits remain from position and all three are zero; fewer than three
     * remaining bits gives false.
     */
    public final boolean isNumericLatch(int position) {
        int end = position + 3;
        if (end > ((BitArray) this.target).getSize()) {
            return false;
        }
        for (; position < end; position++) {
            if (((BitArray) this.target).get(position)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Matches 0, 0, 1, 0, 0 from position, but stops at the end of the data, so a shorter tail
     * such as 0, 0 or 0, 0, 1 also matches. At least one bit must remain.
     */
    public final boolean isModeSwitchLatch(int position) {
        if (position + 1 > ((BitArray) this.target).getSize()) {
            return false;
        }
        for (int i = 0; i < 5; i++) {
            int index = i + position;
            BitArray bits = (BitArray) this.target;
            if (index >= bits.getSize()) {
                break;
            }
            // Only the third bit must be set; any other set bit within range rejects the latch.
            if (i == 2) {
                if (!bits.get(position + 2)) {
                    return false;
                }
            } else if (bits.get(index)) {
                return false;
            }
        }
        return true;
    }

    public final String decodeFields(int position, StringBuilder builder) {
        String remaining = null;
        while (true) {
            // Each segment starts where the previous one ended, with its leftover digit, if any,
            // as starting text. Its text goes through GeneralFieldParser.parse, and only non-null
            // results are appended to builder.
            DecodeResult info = decodeSegment(position, remaining);
            String parsed = GeneralFieldParser.parse(info.text);
            if (parsed != null) {
                builder.append(parsed);
            }
            // A leftover digit becomes the starting text of the next segment, so a numeric field
            // split across segments keeps that digit.
            remaining = info.hasRemainingValue ? String.valueOf(info.remainingValue) : null;
            int next = info.position;
            // The loop ends only when a segment ends where it started. builder then holds every
            // parsed piece, and that text is returned.
            if (position == next) {
                return builder.toString();
            }
            position = next;
        }
    }

    public final int readBitsAt(int start, int bitLength) {
        // Reads from the BitArray held in target, so only kind 0 instances can use it.
        return readBits(start, bitLength, (BitArray) this.target);
    }

    /**
     * Reads bitlength bits from start, with the first bit as the most significant. Bits 1, 0, 1
     * give 4 + 1 = 5. No bounds check is made here, so start + bitlength must stay within the
     * array, and bitlength must stay below 32.
     */
    public static int readBits(int start, int bitlength, BitArray bitSource) {
        int result = 0;
        for (int i = 0; i < bitlength; i++) {
            if (bitSource.get(start + i)) {
                result |= 1 << bitlength - i - 1;
            }
        }
        return result;
    }

    /**
     * The cast to T is unchecked and erased, so the throwable is thrown as it is. At the call site
     * T is inferred as RuntimeException, so no throws clause is needed. The return type only lets
     * callers write throw rethrow(...) so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
