/*
 * Serves as one object with many roles, and the constructor picks the role through the kind field.
 * The roles are Retrofit callbacks for payment, bill, login and list screens, a local SQLite store
 * of sources of funds and operations, an upload-result handler for a measurement service, a
 * Reed-Solomon encoder, a row-indexed codeword table, a cached binarized grid and a client
 * provider. Each constructor puts the role's state into the untyped target and context fields, and
 * methods reach that state only through casts. A method called on an instance built for another
 * role therefore fails at a cast or a null dereference. Network callbacks close the screen's
 * loading dialog first, then on result code 1 update views, Hawk preferences and the cached wallet
 * balance. The database methods open and close their own DatabaseHelper on each call and catch
 * exceptions around the database work, so a database error gives an empty or default result
 * instead of a throw.
 */
package app.db;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.interfaces.APIInterface;
import api.modals.BaseResponse;
import api.modals.ListOfAllSof;
import api.modals.OperationList;
import api.modals.SourceOfFundList;
import api.modals.Version;
import api.modals.request.ConfigRequest;
import api.modals.request.UserInfo;
import api.modals.response.CardListResponse;
import api.modals.response.DonateListResponse;
import api.modals.response.GetBillAmountResponse;
import api.modals.response.InitiateCashOutByCustomerResponse;
import api.modals.response.InquiryPhoneResponse;
import api.modals.response.LastTransResponse;
import api.modals.response.LoginResponse;
import api.modals.response.PassConfirmCollectResponse;
import api.modals.response.PayExternalBillResponse;
import api.modals.response.PayForMerchantResponse;
import api.modals.response.PendingRequestsCashOutResponse;
import api.modals.response.SearchBillResponse;
import api.modals.response.ThridTransferResponse;
import api.modals.response.billResponse;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.Broadcast.UpdateBalanceReceiver;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.lastOperation.LastCustomerOperationActivity;
import com.lormetia.sms.lastOperation.MainReportActivity;
import com.lormetia.sms.modal.CardMainList;
import com.lormetia.sms.modal.DonateModel;
import com.lormetia.sms.modal.OperationModal;
import com.lormetia.sms.modal.SOF_OperationModal;
import com.lormetia.sms.ui.ChangePinActivity;
import com.lormetia.sms.ui.HomeActivity;
import com.lormetia.sms.ui.LogInActivity;
import com.lormetia.sms.ui.cardStore.DigitalCardsActivity;
import com.lormetia.sms.ui.cashOut.ShowCashOut;
import com.lormetia.sms.ui.donate.DonateMainActivity;
import com.lormetia.sms.ui.welvito.InputServiceActivity;
import com.lormetia.sms.ui.mobile.RalmeRiaActivity;

import app.adapter.MultiTypeAdapter;
import app.actions.ActionHandler;
import app.bill.BillCreateFragment;
import app.bill.ElectricityBillFragment;
import app.bill.InternetBillFragment;
import app.bill.SelephoneBillFragment;
import app.bill.WaterBillFragment;
import app.bill.Yemen4gBillFragment;
import app.bills.BillSearchFragment;
import com.google.zxing.common.BitMatrix;
import app.ui.actions.DispatchCallback;
import app.cashout.CashOutByAgentFragment;
import androidx.core.content.ContextCompat;
import app.database.DatabaseHelper;
import com.google.zxing.NotFoundException;
import dialogs.LoadingDialog;
import app.donate.DonateFragment;
import coding.reedsolomon.GaloisField;
import coding.reedsolomon.GaloisPoly;
import pdf.Codeword;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.zxing.Binarizer;
import javax.inject.Provider;
import favorites.LogInCallback;
import network.ApiClientProvider;
import connectivity.NetworkMonitor;
import session.SessionUtils;
import app.util.DialogUtils;
import app.pass.CollectPassFragment;
import pdf.RowRange;
import app.ralmeria.InvoiceRechargeFragment;
import app.ralmeria.MobileRechargeFragment;
import prefs.AppPrefs;
import transport.ClientSettings;
import transport.ContextModule;
import transport.ContextualClient;
import wallet.WalletUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements three callback contracts at once: UploadCallback through onUploadResult, Provider
 * through get, and Retrofit's Callback through onResponse and onFailure. Because Provider and
 * Callback are used as raw types, response bodies arrive as Object, and every branch casts them to
 * the response class its kind expects.
 */
public class SofRepository implements UploadCallback, Provider, Callback {
    // kind selects the role of this instance; target and context hold the state that role needs
    public Object target;
    /**
     * Holds the role-dependent state. It is a loading Dialog for most network kinds, the UserInfo
     * of the login request for kind 12, and a Context for the database methods. For the other
     * roles it is a Binarizer, GaloisField, RowRange or ContextModule.
     */
    public Object context;
    /**
     * It is final, so an instance never changes role. Every switch in this class reads it, and a
     * value without its own case falls to that switch's default branch.
     */
    public final int kind;

    /**
     * Builds a kind 2 instance with target and context left null; toString prints the Object
     * default for it.
     */
    public SofRepository() {
        kind = 2;
    }

    /**
     * This generic constructor is used by the network callbacks. Target is the screen (an
     * activity, a fragment or an ActionHandler), and context is normally the loading Dialog that
     * the callbacks dismiss.
     */
    public SofRepository(int kind, Object target, Object context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    /**
     * Kind 9 is the database role: every SQLite method here casts context to Context to build a
     * DatabaseHelper. Case 25 and the default case of onResponse create one of these to write a
     * new credit into the SOF table.
     */
    public SofRepository(Context context) {
        kind = 9;
        this.context = context;
    }

    /**
     * Rejecting null here means binaryGrid can call getBlackMatrix without a check of its own.
     * Target stays null until that first call fills the cache.
     */
    public SofRepository(Binarizer binarizer) {
        kind = 4;
        if (binarizer == null) {
            throw new IllegalArgumentException("Binarizer must be non-null.");
        }
        this.context = binarizer;
    }

    /**
     * Sets the same fields as the other generic constructor, but takes its arguments in the order
     * context, target, kind. Both Object parameters accept anything, so callers must follow the
     * parameter order; the types will not catch a swap.
     */
    public SofRepository(Object context, Object target, int kind) {
        this.kind = kind;
        this.context = context;
        this.target = target;
    }

    /**
     * Seeds the generator cache with the constant polynomial 1, so list index d holds the
     * generator of degree d. Encode extends the list on demand and never reads index 0, because
     * ecBytes must be non-zero.
     */
    public SofRepository(GaloisField field) {
        kind = 5;
        this.context = field;
        List generators = new ArrayList<>();
        target = generators;
        generators.add(new GaloisPoly(field, new int[]{1}));
    }

    /**
     * Slot i of the array holds the codeword for row minRow + i, so rows 3 through 10 give eight
     * slots with row 3 at index 0. The range is kept as a new RowRange built from the argument.
     */
    public SofRepository(RowRange range) {
        kind = 6;
        context = new RowRange(range);
        target = new Codeword[range.maxRow - range.minRow + 1];
    }

    /**
     * Retrofit calls this when a request ends without an HTTP response, for example on a
     * connection error or a conversion exception. Each branch closes the dialog held in context,
     * and most branches then pass the throwable's message, which can be null, on with the screen.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            // Only this kind checks isShowing before dismissing, so a dialog that was already
            // closed elsewhere is left alone.
            case 10: {
                if (((Dialog) context).isShowing()) {
                    ((Dialog) context).dismiss();
                }
                String message = t.getMessage();
                com.bumptech.glide.c_2.o((LastCustomerOperationActivity) target, message);
                return;
            }
            // Kinds 11, 15, 17, 19, 24, 26 and 28 only close the dialog on failure and pass no
            // message on.
            case 11:
                ((Dialog) context).dismiss();
                return;
            // Here context is the UserInfo carrying the entered PIN, not a dialog, so the progress
            // indicator is closed through the activity instead.
            case 12: {
                ((LogInActivity) target).dismissProgressDialog();
                String message3 = String.valueOf(t.getMessage());
                // A null message becomes the text "null" here, so the crash report is still
                // recorded.
                Objects.requireNonNull(message3);
                // A failure whose message contains "failed to connect" writes a marker under the
                // Hawk key BaseUR. A failing host that contains .ye stores A, and any other host
                // stores B. Any other failure leaves the stored value as it was.
                if (message3.contains("failed to connect")) {
                    String str = call.request().url().host();
                    if (str.contains(".ye")) {
                        Hawk.put("BaseUR", "A");
                    } else Hawk.put("BaseUR", "B");
                }
                // Every login failure is reported to Crashlytics, whether or not the connection
                // branch above ran.
                FirebaseCrashlytics.getInstance().recordException(t);
                return;
            }
            // For this kind, target is an ActionHandler whose own target field is the
            // BillCreateFragment, so the fragment is reached through two casts.
            case 13: {
                ((Dialog) context).dismiss();
                String message = t.getMessage();
                com.bumptech.glide.c_2.o(((BillCreateFragment) ((ActionHandler) target).target).getContext(), message);
                return;
            }
            case 14: {
                ((Dialog) context).dismiss();
                String message = t.getMessage();
                com.bumptech.glide.c_2.o(((ElectricityBillFragment) target).getContext(), message);
                return;
            }
            case 15:
                ((Dialog) context).dismiss();
                return;
            // Bill search also shows its own progress bar, so both the bar and the dialog are
            // hidden before the message is passed on.
            case 16: {
                ((BillSearchFragment) target).progressBar.setVisibility(8);
                ((Dialog) context).dismiss();
                String message = t.getMessage();
                com.bumptech.glide.c_2.o(((BillSearchFragment) target).getContext(), message);
                return;
            }
            case 17:
                ((Dialog) context).dismiss();
                return;
            case 18: {
                ((Dialog) context).dismiss();
                String message = t.getMessage();
                com.bumptech.glide.c_2.o(((WaterBillFragment) target).getContext(), message);
                return;
            }
            case 19:
                ((Dialog) context).dismiss();
                return;
            case 20: {
                ((Dialog) context).dismiss();
                String message = t.getMessage();
                com.bumptech.glide.c_2.o((DigitalCardsActivity) target, message);
                return;
            }
            case 21: {
                ((Dialog) context).dismiss();
                String message = t.getMessage();
                com.bumptech.glide.c_2.o(((CashOutByAgentFragment) target).getContext(), message);
                return;
            }
            case 22: {
                ((Dialog) context).dismiss();
                String message = t.getMessage();
                com.bumptech.glide.c_2.o((ShowCashOut) target, message);
                return;
            }
            case 23: {
                ((Dialog) context).dismiss();
                String message = t.getMessage();
                com.bumptech.glide.c_2.o((DonateMainActivity) target, message);
                return;
            }
            case 24:
                ((Dialog) context).dismiss();
                return;
            case 25: {
                ((Dialog) context).dismiss();
                String message = t.getMessage();
                com.bumptech.glide.c_2.o((InputServiceActivity) target, message);
                return;
            }
            case 26:
                ((Dialog) context).dismiss();
                return;
            case 27: {
                ((Dialog) context).dismiss();
                String message = t.getMessage();
                com.bumptech.glide.c_2.o(((InvoiceRechargeFragment) target).getContext(), message);
                return;
            }
            case 28:
                ((Dialog) context).dismiss();
                return;
            // Any kind without its own case is treated as the collect-pass screen, with target
            // read as a CollectPassFragment.
            default: {
                ((Dialog) context).dismiss();
                String message = t.getMessage();
                com.bumptech.glide.c_2.o(((CollectPassFragment) target).getContext(), message);
                return;
            }
        }
    }

    /**
     * Retrofit calls this for every HTTP response, including error statuses, so each branch checks
     * isSuccessful before it reads the body. For every kind, result code 1 in the body marks
     * success. Kinds with no error handling for HTTP errors simply end after the dialog is closed.
     */
    @Override
    public final void onResponse(Call call, Response props) {
        switch (kind) {
            // Kind 10 fills the last-operations list. A non-1 result code or an HTTP error does
            // nothing beyond closing the dialog.
            case 10:
                if (((Dialog) context).isShowing()) {
                    ((Dialog) context).dismiss();
                }
                if (props.isSuccessful()) {
                    LastTransResponse lastTrans = (LastTransResponse) props.body();
                    if (lastTrans.getResultCode() == 1) {
                        LastCustomerOperationActivity activity = (LastCustomerOperationActivity) target;
                        ArrayList<OperationList> operationList = lastTrans.getOperationList();
                        // A null list only shows a toast and leaves the RecyclerView untouched. An
                        // empty list still gets a layout manager and an adapter, so only the
                        // visibility calls set it apart from a filled one: the no-data layout is
                        // shown in place of the list.
                        if (operationList == null) {
                            Toast.makeText(activity, activity.getString(R.string.not_found_opretions), 1).show();
                        } else {
                            if (operationList.size() == 0) {
                                activity.recyclerView.setVisibility(8);
                                activity.noDataLayout.setVisibility(0);
                            } else {
                                activity.recyclerView.setVisibility(0);
                                activity.noDataLayout.setVisibility(8);
                            }
                            // Any exception while the layout manager or adapter is attached is
                            // dropped, and the RecyclerView keeps whatever it showed before.
                            try {
                                LinearLayoutManager lm = new LinearLayoutManager(activity, 1, false);
                                lm.setOrientation(1);
                                activity.recyclerView.setLayoutManager(lm);
                                MultiTypeAdapter adapter = new MultiTypeAdapter(activity, operationList, activity, 7);
                                activity.recyclerView.setAdapter(adapter);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                return;
            // Kind 11 handles the MainReportActivity request. Code 1 hands the server message to
            // c_2.z and returns early. Any other code falls through with the server message, and
            // an HTTP error with props.message(), to c_2.x.
            case 11: {
                ((Dialog) context).dismiss();
                String resultMessage;
                if (props.isSuccessful()) {
                    BaseResponse response = (BaseResponse) props.body();
                    int resultCode = response.getResultCode();
                    resultMessage = response.getResultMessage();
                    if (resultCode == 1) {
                        com.bumptech.glide.c_2.z((MainReportActivity) target, resultMessage);
                        return;
                    }
                    ((MainReportActivity) target).getString(R.string.error);
                } else {
                    resultMessage = props.message();
                }
                com.bumptech.glide.c_2.x((MainReportActivity) target, resultMessage);
                return;
            }
            // Kind 12 finishes a login, and only an HTTP success is examined; an error status just
            // closes the progress indicator. Result codes 1, 2 and 3 each take their own path, and
            // any other code shows a message.
            case 12: {
                LogInActivity activity = (LogInActivity) target;
                activity.dismissProgressDialog();
                if (props.isSuccessful()) {
                    LoginResponse login = (LoginResponse) props.body();
                    if (login.getResultCode() == 1) {
                        call.cancel();
                        // The PIN from the request's UserInfo is stored encoded under the finger
                        // key. If encoding throws, the trace is printed and the login carries on
                        // without it.
                        String pin = ((UserInfo) context).getPin();
                        try {
                            Hawk.put(activity.getString(R.string.finger), AppPrefs.encode(pin));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The rate, profile type, encoded token, customer type, config version and
                        // main recruiter are all written to Hawk before the config decision below.
                        // They are therefore stored on both of the paths that follow.
                        Hawk.put("RATE", login.getRate());
                        Hawk.put(activity.getString(R.string.type_profile), login.getType());
                        String token = login.getToken();
                        try {
                            Hawk.put("token", AppPrefs.encode(token));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Hawk.put(activity.getString(R.string.cus_type), login.getCutType());
                        Hawk.put(activity.getString(R.string.v_config), login.getVersion());
                        // The sof_update flag is reset to false on every login that returns code
                        // 1.
                        Hawk.put(activity.getString(R.string.sof_update), Boolean.FALSE);
                        Hawk.put(activity.getString(R.string.main_recruiter), login.getMainRecruiter());
                        // The session expiry from the response is applied and committed before any
                        // screen opens; result code 3 repeats these two calls.
                        AppPrefs.setSessionState(login.getExpireIn());
                        AppPrefs.commitSession();
                        // the cached configuration is reused only when its article version matches
                        boolean configUpToDate = false;
                        // Besides a matching article, reuse needs a stored Version and both
                        // session checks must pass; aVersion defaults to 0 when absent. For
                        // example, article 5 with aVersion 5 and a valid session goes straight to
                        // HomeActivity. Article 4 with aVersion 5 requests a new config instead.
                        if ((Version) Hawk.get("vCONFIG", null) != null) {
                            Version version = Hawk.get("vCONFIG", null);
                            if ((version == null ? -1L : version.getArticle())
                                    == Hawk.get("aVersion", Long.valueOf(0L)).longValue()
                                    && SessionUtils.hasValidSession() && SessionUtils.isCacheValid()) {
                                configUpToDate = true;
                            }
                        }
                        if (!configUpToDate) {
                            // A new LoadingDialog is built each time. A freshly built Android
                            // dialog is not yet showing, so this takes the show branch and the
                            // dialog stays open while the config request runs.
                            activity.progressDialog = new LoadingDialog(activity);
                            if (activity.progressDialog.isShowing()) {
                                activity.progressDialog.dismiss();
                            } else {
                                activity.progressDialog.show();
                            }
                            // The config request carries a language value and a fresh request id.
                            // Its response is handed to a LogInCallback that holds the activity.
                            ConfigRequest request = new ConfigRequest();
                            request.setLang(com.bumptech.glide.d.u(activity.getApplicationContext()));
                            request.setRequestId(RequestIdHelper.generateRequestId());
                            ((APIInterface) ApiClientProvider.getInstance(activity.getApplicationContext()).getApi()).Config(request)
                                    .enqueue(new LogInCallback(activity));
                        } else {
                            // When the cached config is current, the user is marked active and
                            // HomeActivity starts with the given intent flags.
                            Hawk.put(activity.getString(R.string.is_active), Boolean.TRUE);
                            Intent intent = new Intent(activity, HomeActivity.class);
                            intent.addFlags(805339136);
                            activity.startActivity(intent);
                        }
                    } else if (login.getResultCode() == 2) {
                        DialogUtils.showConfirmDialog(activity, activity.getString(R.string.not_done), login.getResultMessage(),
                                new DispatchCallback(11, this));
                    } else if (login.getResultCode() == 3) {
                        AppPrefs.setSessionState(login.getExpireIn());
                        AppPrefs.commitSession();
                        String token = login.getToken();
                        try {
                            Hawk.put("token", AppPrefs.encode(token));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(activity, ChangePinActivity.class);
                        intent.putExtra("externalSessionId", login.getExternalSessionId());
                        intent.addFlags(268468224);
                        activity.startActivity(intent);
                    } else {
                        // Any other code shows the server message, or a built-in fallback text
                        // when the server sent none.
                        String message = login.getResultMessage() == null
                                ? "\u062e\u0637\u0623 \u063a\u064a\u0631 \u0645\u0639\u0631\u0648\u0641"
                                : login.getResultMessage();
                        activity.getString(R.string.not_done);
                        com.bumptech.glide.c_2.x(activity, message);
                    }
                }
                return;
            }
            // Kind 13 submits a created bill; the dialog is closed before the body is examined.
            case 13: {
                ((Dialog) context).dismiss();
                boolean successful = props.isSuccessful();
                // The body is read before the success check; a failed HTTP response with a null
                // body shows the transport's status message instead.
                BaseResponse response = (billResponse) props.body();
                if (successful && response.getResultCode() == 1) {
                    // On success the fragment's form is reset through its static helper, then the
                    // server message goes to c_2.z. Every other outcome ends at c_2.y.
                    BillCreateFragment.resetForm((BillCreateFragment) ((ActionHandler) target).target);
                    String resultMessage = response.getResultMessage();
                    ((BillCreateFragment) ((ActionHandler) target).target).getString(R.string.successful);
                    com.bumptech.glide.c_2.z(((BillCreateFragment) ((ActionHandler) target).target).getContext(), resultMessage);
                } else {
                    String resultMessage = response != null ? response.getResultMessage() : props.message();
                    com.bumptech.glide.c_2.y(((BillCreateFragment) ((ActionHandler) target).target).getContext(), resultMessage);
                }
                return;
            }
            // Kinds 14, 17 and 18 share one pattern for bill-amount inquiries. Code 1 with a
            // non-null amount puts the amount into the input, hides the select button and shows
            // the amount field and send button. Code 1 with a null amount passes that null to
            // c_2.y, and any other code passes the server message there. An HTTP error only closes
            // the dialog.
            case 14:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    GetBillAmountResponse response = (GetBillAmountResponse) props.body();
                    String amount;
                    if (response.getResultCode() == 1) {
                        if (response.getAmount() != null) {
                            ((ElectricityBillFragment) target).amountInput.setText(response.getAmount());
                            ((ElectricityBillFragment) target).selectButton.setVisibility(8);
                            ((ElectricityBillFragment) target).amountInput.setVisibility(0);
                            ((ElectricityBillFragment) target).sendButton.setVisibility(0);
                            return;
                        }
                        amount = response.getAmount();
                    } else {
                        amount = response.getResultMessage();
                    }
                    ((ElectricityBillFragment) target).getString(R.string.error);
                    com.bumptech.glide.c_2.y(((ElectricityBillFragment) target).getContext(), amount);
                }
                return;
            // Kinds 15, 19, 21, 24 and 26 share the payment pattern. On code 1 the message is
            // shown, and the new balance and currency from the response are written into the
            // cached source of funds that matches selectedSof. WalletUtils.updateWallet then
            // stores that source, and the screen's form or selection is reset. A non-1 code passes
            // the server message on, and an HTTP error only closes the dialog.
            case 15:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    Object body = props.body();
                    BaseResponse response = (PayExternalBillResponse) body;
                    if (response.getResultCode() == 1) {
                        String resultMessage = response.getResultMessage();
                        ((InternetBillFragment) target).getString(R.string.successful);
                        com.bumptech.glide.c_2.z(((InternetBillFragment) target).getContext(), resultMessage);
                        // Any exception in the balance update, such as a response without
                        // newBalance, is dropped, so the form reset below still runs.
                        try {
                            ListOfAllSof sof = WalletUtils.findSof(((InternetBillFragment) target).selectedSof);
                            sof.setCredit(((PayExternalBillResponse) body).getNewBalance().getNewBalance());
                            sof.setSofCurrencyId(((PayExternalBillResponse) body).getNewBalance().getCurrencyId());
                            WalletUtils.updateWallet(((InternetBillFragment) target).getContext(), InternetBillFragment.settings, sof,
                                    WalletUtils.findSof(((InternetBillFragment) target).selectedSof));
                        } catch (Exception e) {
                        }
                        InternetBillFragment.resetForm((InternetBillFragment) target);
                    } else {
                        String resultMessage = response.getResultMessage();
                        ((InternetBillFragment) target).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((InternetBillFragment) target).getContext(), resultMessage);
                    }
                }
                return;
            // Kind 16 shows the bills it found and keeps them in Hawk under BillList; a non-1 code
            // shows the empty state with the no-bills text.
            case 16:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    SearchBillResponse response = (SearchBillResponse) props.body();
                    // The progress bar is hidden again after the branch, so it ends hidden for
                    // success, for error codes and for HTTP errors alike.
                    if (response.getResultCode() == 1) {
                        ((BillSearchFragment) target).progressBar.setVisibility(8);
                        BillSearchFragment.displayBills((BillSearchFragment) target, response.getBillList());
                        Hawk.put("BillList", response.getBillList());
                    } else {
                        ((BillSearchFragment) target).noDataLayout.setVisibility(0);
                        ((BillSearchFragment) target).billsList.setVisibility(8);
                        ((BillSearchFragment) target).noBillsText.setVisibility(0);
                    }
                }
                ((BillSearchFragment) target).progressBar.setVisibility(8);
                return;
            case 17:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    GetBillAmountResponse response = (GetBillAmountResponse) props.body();
                    String amount;
                    if (response.getResultCode() == 1) {
                        // Besides the shared amount steps, this variant also hides both details
                        // views.
                        if (response.getAmount() != null) {
                            ((SelephoneBillFragment) target).amountInput.setText(response.getAmount());
                            ((SelephoneBillFragment) target).selectButton.setVisibility(8);
                            ((SelephoneBillFragment) target).detailsAllText.setVisibility(8);
                            response.getDetails().split("@");
                            ((SelephoneBillFragment) target).detailsText.setVisibility(8);
                            ((SelephoneBillFragment) target).amountInput.setVisibility(0);
                            ((SelephoneBillFragment) target).sendButton.setVisibility(0);
                            return;
                        }
                        amount = response.getAmount();
                    } else {
                        amount = response.getResultMessage();
                    }
                    ((SelephoneBillFragment) target).getString(R.string.error);
                    com.bumptech.glide.c_2.y(((SelephoneBillFragment) target).getContext(), amount);
                }
                return;
            // The water variant hides its single details view along with the select button.
            case 18:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    GetBillAmountResponse response = (GetBillAmountResponse) props.body();
                    String amount;
                    if (response.getResultCode() == 1) {
                        if (response.getAmount() != null) {
                            ((WaterBillFragment) target).amountInput.setText(response.getAmount());
                            ((WaterBillFragment) target).selectButton.setVisibility(8);
                            response.getDetails().split("@");
                            ((WaterBillFragment) target).detailsText.setVisibility(8);
                            ((WaterBillFragment) target).amountInput.setVisibility(0);
                            ((WaterBillFragment) target).sendButton.setVisibility(0);
                            return;
                        }
                        amount = response.getAmount();
                    } else {
                        amount = response.getResultMessage();
                    }
                    ((WaterBillFragment) target).getString(R.string.error);
                    com.bumptech.glide.c_2.y(((WaterBillFragment) target).getContext(), amount);
                }
                return;
            // Runs the same payment steps as kind 15 and ends with the fragment's selection reset.
            case 19:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    Object body = props.body();
                    BaseResponse response = (PayExternalBillResponse) body;
                    if (response.getResultCode() == 1) {
                        String resultMessage = response.getResultMessage();
                        ((Yemen4gBillFragment) target).getString(R.string.successful);
                        com.bumptech.glide.c_2.z(((Yemen4gBillFragment) target).getContext(), resultMessage);
                        try {
                            ListOfAllSof sof = WalletUtils.findSof(((Yemen4gBillFragment) target).selectedSof);
                            sof.setCredit(((PayExternalBillResponse) body).getNewBalance().getNewBalance());
                            sof.setSofCurrencyId(((PayExternalBillResponse) body).getNewBalance().getCurrencyId());
                            WalletUtils.updateWallet(((Yemen4gBillFragment) target).getContext(),
                                    Yemen4gBillFragment.fragmentFactory, sof,
                                    WalletUtils.findSof(((Yemen4gBillFragment) target).selectedSof));
                        } catch (Exception e) {
                        }
                        Yemen4gBillFragment.resetSelection((Yemen4gBillFragment) target);
                    } else {
                        String resultMessage = response.getResultMessage();
                        ((Yemen4gBillFragment) target).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((Yemen4gBillFragment) target).getContext(), resultMessage);
                    }
                }
                return;
            // Kind 20 lists digital cards. A non-1 code passes the server message to c_2.x, and an
            // HTTP error only closes the dialog.
            case 20:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    CardListResponse response = (CardListResponse) props.body();
                    if (response.getResultCode() == 1) {
                        DigitalCardsActivity activity = (DigitalCardsActivity) target;
                        ArrayList<CardMainList> mainList = response.getMainList();
                        LinearLayoutManager lm = new LinearLayoutManager(activity, 1, false);
                        lm.setOrientation(1);
                        activity.recyclerView.setLayoutManager(lm);
                        MultiTypeAdapter adapter = new MultiTypeAdapter(mainList, activity, activity, 6);
                        activity.recyclerView.setAdapter(adapter);
                    } else {
                        String resultMessage = response.getResultMessage();
                        ((DigitalCardsActivity) target).getString(R.string.error);
                        com.bumptech.glide.c_2.x((DigitalCardsActivity) target, resultMessage);
                    }
                }
                return;
            // For cash-out by an agent, the fragment itself is dismissed after the balance update
            // and the selection reset.
            case 21:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    Object body = props.body();
                    BaseResponse response = (InitiateCashOutByCustomerResponse) body;
                    if (response.getResultCode() == 1) {
                        String resultMessage = response.getResultMessage();
                        com.bumptech.glide.c_2.z(((CashOutByAgentFragment) target).getContext(), resultMessage);
                        try {
                            ListOfAllSof sof = WalletUtils.findSof(((CashOutByAgentFragment) target).selectedSof);
                            sof.setCredit(((InitiateCashOutByCustomerResponse) body).getNewBalance().getNewBalance());
                            sof.setSofCurrencyId(((InitiateCashOutByCustomerResponse) body).getNewBalance()
                                    .getCurrencyId());
                            WalletUtils.updateWallet(((CashOutByAgentFragment) target).getContext(), CashOutByAgentFragment.walletPickerTag,
                                    sof, WalletUtils.findSof(((CashOutByAgentFragment) target).selectedSof));
                        } catch (Exception e) {
                        }
                        CashOutByAgentFragment.resetSelection((CashOutByAgentFragment) target);
                        ((CashOutByAgentFragment) target).dismiss();
                    } else {
                        String resultMessage = response.getResultMessage();
                        ((CashOutByAgentFragment) target).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((CashOutByAgentFragment) target).getContext(), resultMessage);
                    }
                }
                return;
            // Kind 22 lists pending cash-out requests. A non-1 code or an HTTP error ends at c_2.x
            // with the server message or the HTTP message.
            case 22: {
                ((Dialog) context).dismiss();
                String resultMessage;
                if (props.isSuccessful()) {
                    PendingRequestsCashOutResponse response = (PendingRequestsCashOutResponse) props.body();
                    if (response.getResultCode() == 1) {
                        ShowCashOut activity = (ShowCashOut) target;
                        ArrayList cashOutList = response.getCashOutList();
                        try {
                            // A null or empty list shows a toast and the empty view instead. For
                            // example, a list of three items logs size 3, shows the list and adds
                            // a divider.
                            if (cashOutList != null && cashOutList.size() > 0) {
                                activity.emptyView.setVisibility(8);
                                LinearLayoutManager lm = new LinearLayoutManager(activity, 1, false);
                                activity.recyclerView.setVisibility(0);
                                activity.recyclerView.setLayoutManager(lm);
                                Log.d("size", "" + cashOutList.size());
                                MultiTypeAdapter adapter = new MultiTypeAdapter(activity, cashOutList, activity, 3);
                                activity.recyclerView.setAdapter(adapter);
                                androidx.recyclerview.widget.DividerItemDecoration divider =
                                        new androidx.recyclerview.widget.DividerItemDecoration(activity.recyclerView.getContext(), 1);
                                Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.divider);
                                if (drawable == null) {
                                    // A missing divider drawable throws, and the catch below
                                    // returns quietly. The adapter is already attached by then, so
                                    // the list still appears, only without the divider.
                                    throw new IllegalArgumentException("Drawable cannot be null.");
                                }
                                divider.setDrawable(drawable);
                                activity.recyclerView.addItemDecoration(divider);
                                return;
                            }
                            Toast.makeText(activity, activity.getString(R.string.No_pending_requests), 0).show();
                            activity.recyclerView.setVisibility(8);
                            activity.emptyView.setVisibility(0);
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                    resultMessage = response.getResultMessage();
                } else {
                    resultMessage = props.message();
                }
                com.bumptech.glide.c_2.x((ShowCashOut) target, resultMessage);
                return;
            }
            // Kind 23 caches the donation list in Hawk and stores the donate number from the
            // cached Version under donate, or -1 when no Version is cached. It does both before
            // filling the grid.
            case 23:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    DonateListResponse he = (DonateListResponse) props.body();
                    if (he.getResultCode() == 1) {
                        Hawk.put("DonateList", he.getDonateList());
                        Version version = Hawk.get("vCONFIG", null);
                        long donate = version == null ? -1L : version.getDonate();
                        Hawk.put("donate", donate);
                        DonateMainActivity activity = (DonateMainActivity) target;
                        ArrayList<DonateModel> donateList = he.getDonateList();
                        // The donation list uses a grid of 3 spans.
                        GridLayoutManager lm = new GridLayoutManager(activity, 3, 0, false);
                        activity.recyclerView.setLayoutManager(lm);
                        MultiTypeAdapter adapter = new MultiTypeAdapter(donateList, activity, activity, 4);
                        activity.recyclerView.setAdapter(adapter);
                    } else {
                        String resultMessage = he.getResultMessage();
                        ((DonateMainActivity) target).getString(R.string.error);
                        com.bumptech.glide.c_2.x((DonateMainActivity) target, resultMessage);
                    }
                }
                return;
            // Donation payment follows the shared payment steps and also clears the amount and
            // comment inputs before the selection is reset.
            case 24:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    Object body = props.body();
                    BaseResponse response = (PayForMerchantResponse) body;
                    if (response.getResultCode() == 1) {
                        String resultMessage = response.getResultMessage();
                        ((DonateFragment) target).getString(R.string.successful);
                        com.bumptech.glide.c_2.z(((DonateFragment) target).getContext(), resultMessage);
                        try {
                            ListOfAllSof sof = WalletUtils.findSof(((DonateFragment) target).selectedSof);
                            sof.setCredit(((PayForMerchantResponse) body).getNewBalance().getNewBalance());
                            sof.setSofCurrencyId(((PayForMerchantResponse) body).getNewBalance().getCurrencyId());
                            WalletUtils.updateWallet(((DonateFragment) target).getContext(), DonateFragment.sharedState, sof,
                                    WalletUtils.findSof(((DonateFragment) target).selectedSof));
                        } catch (Exception e) {
                        }
                        ((DonateFragment) target).amountInput.setText("");
                        ((DonateFragment) target).commentInput.setText("");
                        DonateFragment.resetSelection((DonateFragment) target);
                    } else {
                        String resultMessage = response.getResultMessage();
                        ((DonateFragment) target).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((DonateFragment) target).getContext(), resultMessage);
                    }
                }
                return;
            // Kind 25 writes the new balance into the SQLite SOF table through a kind 9 instance
            // built on the activity. It then broadcasts to UpdateBalanceReceiver with type 1 and
            // shows the receipt. An exception at any step skips the steps after it, including the
            // receipt.
            case 25:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    Object body = props.body();
                    BaseResponse response = (PayExternalBillResponse) body;
                    if (response.getResultCode() == 1) {
                        try {
                            SofRepository sR = new SofRepository((InputServiceActivity) target);
                            long sofId = ((InputServiceActivity) target).selectedSof.getSofId();
                            sR.updateSofCredit(((PayExternalBillResponse) body).getNewBalance().getNewBalance(), sofId);
                            Intent iB = new Intent((InputServiceActivity) target, UpdateBalanceReceiver.class);
                            iB.putExtra("type", 1);
                            ((InputServiceActivity) target).sendBroadcast(iB);
                            InputServiceActivity.showReceipt((InputServiceActivity) target, (PayExternalBillResponse) body);
                        } catch (Exception e) {
                        }
                    } else {
                        String resultMessage = response.getResultMessage();
                        ((InputServiceActivity) target).getString(R.string.error);
                        com.bumptech.glide.c_2.x((InputServiceActivity) target, resultMessage);
                    }
                }
                return;
            // Kind 26 passes the activity as both the context and the holder argument to
            // updateWallet. It then clears the phone input and restores the wallet label and the
            // empty-wallet icon.
            case 26:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    Object body = props.body();
                    BaseResponse response = (ThridTransferResponse) body;
                    if (response.getResultCode() == 1) {
                        String resultMessage = response.getResultMessage();
                        ((RalmeRiaActivity) target).getString(R.string.successful);
                        com.bumptech.glide.c_2.z((RalmeRiaActivity) target, resultMessage);
                        try {
                            ListOfAllSof sof = WalletUtils.findSof(((RalmeRiaActivity) target).selectedSof);
                            sof.setCredit(((ThridTransferResponse) body).getNewBalance().getNewBalance());
                            sof.setSofCurrencyId(((ThridTransferResponse) body).getNewBalance().getCurrencyId());
                            WalletUtils.updateWallet((RalmeRiaActivity) target, (RalmeRiaActivity) target, sof,
                                    WalletUtils.findSof(((RalmeRiaActivity) target).selectedSof));
                        } catch (Exception e) {
                        }
                        RalmeRiaActivity activity = (RalmeRiaActivity) target;
                        activity.phoneInput.setText("");
                        activity.walletName.setText(R.string.select_wallet);
                        activity.accountFromIcon.setImageResource(R.drawable.walletempty);
                    } else {
                        String resultMessage = response.getResultMessage();
                        ((RalmeRiaActivity) target).getString(R.string.error);
                        com.bumptech.glide.c_2.x((RalmeRiaActivity) target, resultMessage);
                    }
                }
                return;
            // Kinds 27 and 28 show an inquired balance, set the screen's flag (hasInquiry or
            // hideInquiry) and swap the inquiry button for the balance text. Non-1 codes and HTTP
            // errors only close the dialog.
            case 27:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    InquiryPhoneResponse response = (InquiryPhoneResponse) props.body();
                    if (response.getResultCode() == 1) {
                        ((InvoiceRechargeFragment) target).balanceText.setText("" + response.getAmount());
                        ((InvoiceRechargeFragment) target).hasInquiry = true;
                        ((InvoiceRechargeFragment) target).inquiryButton.setVisibility(8);
                        ((InvoiceRechargeFragment) target).balanceText.setVisibility(0);
                    }
                }
                return;
            case 28:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    InquiryPhoneResponse response = (InquiryPhoneResponse) props.body();
                    if (response.getResultCode() == 1) {
                        ((MobileRechargeFragment) target).balanceText.setText("" + response.getAmount());
                        ((MobileRechargeFragment) target).hideInquiry = true;
                        ((MobileRechargeFragment) target).inquiryButton.setVisibility(8);
                        ((MobileRechargeFragment) target).balanceText.setVisibility(0);
                    }
                }
                return;
            // The default case confirms a collect-pass operation and, on success, clears the
            // account, amount and comment fields.
            default:
                ((Dialog) context).dismiss();
                if (props.isSuccessful()) {
                    Object body = props.body();
                    BaseResponse response = (PassConfirmCollectResponse) body;
                    if (response.getResultCode() == 1) {
                        String resultMessage = response.getResultMessage();
                        ((CollectPassFragment) target).getString(R.string.successful);
                        com.bumptech.glide.c_2.z(((CollectPassFragment) target).getContext(), resultMessage);
                        try {
                            // The stored credit is rewritten, and the balance broadcast sent, only
                            // when the new balance is positive. A balance of exactly 0.0 leaves
                            // the local SOF row unchanged.
                            if (((PassConfirmCollectResponse) body).getNewBalance() > 0.0) {
                                SofRepository sR = new SofRepository(((CollectPassFragment) target).getContext());
                                long sofId = ((CollectPassFragment) target).selectedSource.getSofId();
                                sR.updateSofCredit(((PassConfirmCollectResponse) body).getNewBalance(), sofId);
                                Intent iB = new Intent(((CollectPassFragment) target).getContext(), UpdateBalanceReceiver.class);
                                iB.putExtra("type", 1);
                                ((CollectPassFragment) target).getContext().sendBroadcast(iB);
                            }
                        } catch (Exception e) {
                        }
                        ((CollectPassFragment) target).accountField.setText("");
                        ((CollectPassFragment) target).amountField.setText("");
                        ((CollectPassFragment) target).commentField.setText("");
                    } else {
                        String resultMessage = response.getResultMessage();
                        ((CollectPassFragment) target).getString(R.string.error);
                        com.bumptech.glide.c_2.y(((CollectPassFragment) target).getContext(), resultMessage);
                    }
                }
                return;
        }
    }

    /**
     * Handles the result of one batch upload for the MeasurementService held in target. It must
     * run on the service's worker thread after initialization, and both checks come before any
     * state changes.
     */
    @Override
    public final void onUploadResult(String appId, int status, Throwable error, byte[] response, Map headers) {
        MeasurementService service = (MeasurementService) target;
        service.getWorker().checkOnThread();
        service.checkInitialized();
        try {
            // A null body is treated as empty, so the size logged on success is 0 rather than a
            // null dereference.
            if (response == null) {
                response = new byte[0];
            }
            // The pending row ids are taken and cleared before the outcome is known. If none were
            // pending, requireNonNull throws and only the finally block runs.
            ArrayList rowIds = service.pendingRowIds;
            Objects.requireNonNull(rowIds);
            service.pendingRowIds = null;
            // 200 and 204 without an error are a success; everything else falls through to the retry path
            uploadFailed: {
                if (status != 200) {
                    if (status != 204) {
                        break uploadFailed;
                    }
                    status = 204;
                }
                // A 200 or 204 that still carries an error is treated as a failure.
                if (error == null) {
                    try {
                        // Success records the upload time, clears the last failure time and
                        // schedules the next upload, all before the uploaded rows are removed.
                        service.prefs.lastUploadTime.set(System.currentTimeMillis());
                        service.prefs.lastFailureTime.set(0L);
                        service.scheduleNextUpload();
                        service.getLog().verbose.logValues(status, "Successful upload. Got network response. code, size", response.length);
                        BundleStore store = service.store;
                        MeasurementRuntime.checkInitialized(store);
                        // All uploaded rows are deleted in one transaction. Each delete must
                        // remove exactly one queue row, or it counts as an error.
                        store.beginTransaction();
                        try {
                            for (Long rowId : (ArrayList<Long>) rowIds) {
                                try {
                                    BundleStore rowStore = service.store;
                                    MeasurementRuntime.checkInitialized(rowStore);
                                    long id = rowId;
                                    rowStore.checkThread();
                                    rowStore.checkInitialized();
                                    SQLiteDatabase database = rowStore.getDatabase();
                                    String[] args = {String.valueOf(id)};
                                    try {
                                        if (database.delete("queue", "rowid=?", args) != 1) {
                                            throw new SQLiteException("Deleted fewer rows from queue than expected");
                                        }
                                    } catch (SQLiteException deleteError) {
                                        MeasurementLogger log = rowStore.root.logger;
                                        MeasurementRuntime.checkInitialized(log);
                                        log.error.logValue(deleteError, "Failed to delete a bundle in a queue table");
                                        throw deleteError;
                                    }
                                } catch (SQLiteException rowError) {
                                    // A delete error is tolerated only for rows listed in
                                    // skippableRowIds. Any other error leaves the loop, so the
                                    // transaction ends without success and none of the deletes are
                                    // kept.
                                    ArrayList skippable = service.skippableRowIds;
                                    if (skippable == null || !skippable.contains(rowId)) {
                                        throw rowError;
                                    }
                                }
                            }
                            BundleStore commitStore = service.store;
                            MeasurementRuntime.checkInitialized(commitStore);
                            // Reached only when every row was handled. The endTransaction in the
                            // finally commits when this ran and rolls back otherwise.
                            commitStore.setTransactionSuccessful();
                        } finally {
                            BundleStore endStore = service.store;
                            MeasurementRuntime.checkInitialized(endStore);
                            endStore.endTransaction();
                        }
                        // Once the batch is removed, the skippable list no longer applies and is
                        // cleared.
                        service.skippableRowIds = null;
                        NetworkMonitor network = service.network;
                        MeasurementRuntime.checkInitialized(network);
                        // If the network is up and more bundles are waiting, the next batch is
                        // sent at once. Otherwise the retry time is reset to -1 and scheduling
                        // resumes.
                        if (network.isConnected() && service.hasPendingBundles()) {
                            service.uploadPending();
                        } else {
                            service.nextRetryTime = -1L;
                            service.scheduleNextUpload();
                        }
                        // Clears any disable time set earlier by the database error path below.
                        service.uploadDisabledAt = 0L;
                        return;
                    } catch (SQLiteException dbError) {
                        service.getLog().error.logValue(dbError, "Database error while trying to delete uploaded bundles");
                        service.uploadDisabledAt = SystemClock.elapsedRealtime();
                        service.getLog().verbose.logValue(service.uploadDisabledAt, "Disable upload, time");
                        return;
                    }
                }
            }
            // This failure path is reached for any status other than 200 or 204, and for those two
            // when an error is present.
            service.getLog().verbose.logValues(status, "Network upload failed. Will retry later. code, error", error);
            service.prefs.lastFailureTime.set(System.currentTimeMillis());
            // Statuses 503 and 429 also set the throttle time. For example, status 500 records
            // only the failure time, while 429 records both.
            if (status == 503 || status == 429) {
                service.prefs.lastThrottleTime.set(System.currentTimeMillis());
            }
            BundleStore store = service.store;
            MeasurementRuntime.checkInitialized(store);
            // The batch's row ids go back to the store as failed, and a later upload is scheduled.
            store.recordUploadFailure(rowIds);
            service.scheduleNextUpload();
        } finally {
            // Runs even when a check or requireNonNull above throws, so the service never stays
            // marked as uploading.
            service.uploadInProgress = false;
            service.onUploadFinished();
        }
    }

    // Load all sources of funds, ordered by rank
    public final ArrayList loadSofList() {
        // Each row becomes a ListOfAllSof with credit, id, category, currency, name, rank, state,
        // update time and hide flag. Columns such as iban that saveSofList writes are not read
        // back. Any exception leaves the list holding whatever rows were read so far.
        ArrayList<ListOfAllSof> allCategories = new ArrayList<>();
        try {
            // A new DatabaseHelper is built from context on each call, so the instance must hold a
            // Context, as kind 9 does.
            DatabaseHelper myHelperHome = new DatabaseHelper((Context) context);
            SQLiteDatabase myDatabaseHome = myHelperHome.getWritableDatabase();
            String selectCat = "SELECT  * FROM [SOF] ";
            Cursor cCat = myDatabaseHome.rawQuery(selectCat, null);
            // An empty table makes moveToFirst return false, which leaves the list empty.
            if (cCat.moveToFirst()) {
                do {
                    ListOfAllSof listOfSof = new ListOfAllSof();
                    listOfSof.setCredit(cCat.getDouble(cCat.getColumnIndex("credit")));
                    listOfSof.setSofId(cCat.getInt(cCat.getColumnIndex("sofId")));
                    listOfSof.setSofCategory(cCat.getString(cCat.getColumnIndex("sofCategory")));
                    listOfSof.setSofCurrencyId(cCat.getInt(cCat.getColumnIndex("sofCurrencyId")));
                    listOfSof.setSofName(cCat.getString(cCat.getColumnIndex("sofName")));
                    listOfSof.setSofRank(cCat.getInt(cCat.getColumnIndex("sofRank")));
                    listOfSof.setSofState(cCat.getString(cCat.getColumnIndex("sofState")));
                    listOfSof.setUpdateTime(cCat.getLong(cCat.getColumnIndex("updateTime")));
                    listOfSof.setHide(cCat.getInt(cCat.getColumnIndex("isHide")));
                    allCategories.add(listOfSof);

                } while (cCat.moveToNext());
            }
            cCat.close();
            myHelperHome.close();
            myDatabaseHome.close();
        } catch (Exception e) {
        }

        // Rows are sorted by rank, except that the row loadTopSof returns is compared as rank
        // 1000. For example, ranks A=1, B=2 and C=3, where A holds the lowest rank and so is the
        // top row, sort as B, C, A. loadTopSof queries the database anew on each comparison.
        Collections.sort(allCategories, (o1, o2) -> {
            int s1 = (int) o1.getSofRank();
            int s2 = (int) o2.getSofRank();

            if (Objects.equals(loadTopSof().getSofId(), o1.getSofId())) {
                s1 = 1000;
            } else if (Objects.equals(loadTopSof().getSofId(), o2.getSofId())) {
                s2 = 1000;
            }
            return Integer.compare(s1, s2);
        });

        return allCategories;
    }

    // Replace the stored sources of funds; the previous list is kept in target
    public final void saveSofList(ArrayList<ListOfAllSof> allCategories) {
        // Reading before writing means target ends up holding the rows as they were before this
        // call; whatever target held earlier is lost.
        target = loadSofList();
        try {
            DatabaseHelper myHelperHome = new DatabaseHelper((Context) context);
            SQLiteDatabase myDatabaseHome = myHelperHome.getWritableDatabase();
            Date d = new Date();
            // All rows written by one call share the same updateTime in milliseconds.
            long updateTime = d.getTime();
            myDatabaseHome.beginTransaction();
            try {
                // One ContentValues object is reused for every row. Each key is put again on every
                // pass, so no value from an earlier row carries over.
                ContentValues values = new ContentValues();
                for (ListOfAllSof sofs : allCategories) {
                    values.put("sofId", sofs.getSofId());
                    values.put("sofCategory", sofs.getSofCategory());
                    values.put("sofCurrencyId", sofs.getSofCurrencyId());
                    values.put("sofName", sofs.getSofName());
                    values.put("sofRank", sofs.getSofRank());
                    values.put("sofSubCategory", sofs.getSofSubCategory());
                    values.put("sofState", sofs.getSofState());
                    values.put("sofSystemName", sofs.getSofSystemName());
                    values.put("lastUpdate", sofs.getLastUpdate());
                    values.put("credit", sofs.getCredit());
                    values.put("bankSofAccountNumber", sofs.getBankSofAccountNumber());
                    values.put("iban", sofs.getIban());
                    values.put("swiftCore", sofs.getSwiftCore());
                    values.put("updateTime", updateTime);
                    // Every saved row gets isHide 1, whatever the incoming object holds.
                    values.put("isHide", 1);
                    // Rows that clash on a unique key are replaced. Stored rows that are absent
                    // from the new list are not deleted.
                    myDatabaseHome.insertWithOnConflict("SOF", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                myDatabaseHome.setTransactionSuccessful();
            } finally {
                // The finally ends the transaction and closes the database even when an insert
                // throws. If setTransactionSuccessful was not reached, the whole batch is rolled
                // back.
                myDatabaseHome.endTransaction();
                myDatabaseHome.close();
                myHelperHome.close();
            }
        } catch (Exception e) {
        }
    }

    // Store a new credit for one source of funds
    public final void updateSofCredit(double newBalance, long sofId) {
        // Updates credit and updateTime on rows whose sofId matches. No match changes nothing and
        // reports nothing, and errors are caught at two levels, so the method never throws.
        try {
            DatabaseHelper myHelperHome = new DatabaseHelper((Context) context);
            SQLiteDatabase myDatabaseHome = myHelperHome.getWritableDatabase();
            Date d = new Date();
            long updateTime = d.getTime();
            try {
                ContentValues values = new ContentValues();
                values.put("credit", newBalance);
                values.put("updateTime", updateTime);
                myDatabaseHome.update("SOF", values, "sofId = ?", new String[]{String.valueOf(sofId)});
            } catch (Exception e) {
            }
            myDatabaseHome.close();
            myHelperHome.close();
        } catch (Exception e) {
        }
    }

    // Replace the sources of funds linked to the operation of the first entry
    public final void saveOperationSofs(ArrayList<SOF_OperationModal> connectSof) {
        // The operation id comes from the first entry, outside any try, so an empty list throws
        // IndexOutOfBoundsException before the database is touched.
        int o_Id = connectSof.get(0).getOperationID();
        try {
            DatabaseHelper myHelperHome = new DatabaseHelper((Context) context);
            SQLiteDatabase myDatabaseHome = myHelperHome.getWritableDatabase();
            try {
                // Only rows of that first operation id are deleted, on a connection of their own.
                // A failure here is ignored, and the inserts still run.
                myDatabaseHome.delete("operation_sof", "Operation_Id = ?", new String[]{String.valueOf(o_Id)});

            } catch (Exception e) {
            }
            myDatabaseHome.close();
            myHelperHome.close();
        } catch (Exception e) {
        }
        try {
            DatabaseHelper myHelperHome = new DatabaseHelper((Context) context);
            SQLiteDatabase myDatabaseHome = myHelperHome.getWritableDatabase();
            // The inserts run in a transaction of their own, separate from the delete, so a
            // rollback here cannot bring back the deleted rows. Each insert uses the entry's own
            // operation id.
            myDatabaseHome.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                for (SOF_OperationModal sOperation : connectSof) {
                    values.put("Operation_Id", sOperation.getOperationID());
                    values.put("sofId", sOperation.getSofId());
                    myDatabaseHome.insert("operation_sof", null, values);
                }
                myDatabaseHome.setTransactionSuccessful();
            } finally {
                myDatabaseHome.endTransaction();
            }
            myDatabaseHome.close();
            myHelperHome.close();
        } catch (Exception e) {
        }
    }

    /**
     * Returns the source of funds with the lowest rank. When several rows share that rank, the
     * first row the cursor returns is used. An empty table or a database error gives a new
     * SourceOfFundList with nothing set.
     */
    public final SourceOfFundList loadTopSof() {
        SourceOfFundList listOfSof = new SourceOfFundList();
        try {
            DatabaseHelper myHelperHome = new DatabaseHelper((Context) context);
            SQLiteDatabase myDatabaseHome = myHelperHome.getWritableDatabase();
            String selectCat = "SELECT  * FROM [SOF] WHERE sofRank = ( SELECT min(sofRank) FROM [SOF] )";
            Cursor cCat = myDatabaseHome.rawQuery(selectCat, null);

            if (cCat.moveToFirst()) {
                    listOfSof.setCredit(cCat.getDouble(cCat.getColumnIndex("credit")));
                    listOfSof.setSofId(cCat.getInt(cCat.getColumnIndex("sofId")));
                    listOfSof.setSofCategory(cCat.getString(cCat.getColumnIndex("sofCategory")));
                    listOfSof.setSofCurrencyId(cCat.getInt(cCat.getColumnIndex("sofCurrencyId")));
                    listOfSof.setSofName(cCat.getString(cCat.getColumnIndex("sofName")));
                    listOfSof.setSofRank(cCat.getInt(cCat.getColumnIndex("sofRank")));
                    listOfSof.setSofState(cCat.getString(cCat.getColumnIndex("sofState")));
                    listOfSof.setUpdateTime(cCat.getLong(cCat.getColumnIndex("updateTime")));
                    listOfSof.setIsHide(cCat.getInt(cCat.getColumnIndex("isHide")));
            }
            cCat.close();
            myHelperHome.close();
            myDatabaseHome.close();
        }catch (Exception e){
        }
        return listOfSof;
    }

    // Look up the operation id for a type; a missing type is inserted and 0 is returned
    public final int getOperationIdByType(int typeId) {
        // Reads the Operation_Id of the first row whose Type equals typeId. When none is found, or
        // the found id is 0, a row with that Type is inserted and 0 is still returned. For
        // example, a first call for an absent type 5 returns 0, and a later call finds the
        // inserted row and returns its id.
        int id = 0;
        try {
            DatabaseHelper myHelperHome = new DatabaseHelper((Context) context);
            SQLiteDatabase myDatabaseHome = myHelperHome.getWritableDatabase();

            // typeId is an int, so appending it to the SQL text gives a plain numeric comparison.
            String selectCat = "SELECT  * FROM [Operation] Where Type ="+typeId;
            Cursor cCat = myDatabaseHome.rawQuery(selectCat, null);

            if (cCat.moveToFirst()) {
                   id = cCat.getInt(cCat.getColumnIndex("Operation_Id"));
            }
            cCat.close();
            myHelperHome.close();
            myDatabaseHome.close();
        }catch (Exception e){
        }
        if(id==0){
            // The inserted Type comes from an OperationModal built from typeId, and it is the only
            // column set.
            OperationModal oModal = new OperationModal(typeId);
            try {
                DatabaseHelper   myHelperHome = new DatabaseHelper((Context) context);
                SQLiteDatabase myDatabaseHome = myHelperHome.getWritableDatabase();

                ContentValues values = new ContentValues();
                values.put("Type",oModal.getOperationType());

                try {
                    myDatabaseHome.insert("Operation",null,values);
                }catch (Exception e){
                }
                myDatabaseHome.close();
                myHelperHome.close();
            }catch (Exception e){
            }
        }
        return id;
    }

    // Reed-Solomon: fills the last ecBytes entries with the remainder of the data divided by the generator
    public final void encode(int[] toEncode, int ecBytes) {
        // toEncode holds the data followed by ecBytes slots, which this method overwrites with the
        // error-correction values. ecBytes must be non-zero and must leave at least one data
        // value; for example, length 10 with ecBytes 4 gives six data values.
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        // Generators are built lazily. Each new degree d multiplies the previous generator by the
        // linear factor whose coefficients are 1 and the field's exp entry at d - 1 +
        // generatorBase. With only degree 0 cached and ecBytes 2, degrees 1 and 2 are added, which
        // gives a list of size 3.
        if (ecBytes >= ((List) target).size()) {
            List generators = (List) target;
            GaloisPoly lastGenerator = (GaloisPoly) generators.get(generators.size() - 1);
            for (int degree = ((List) target).size(); degree <= ecBytes; degree++) {
                GaloisField field = (GaloisField) context;
                int[] coefficients = new int[2];
                coefficients[0] = 1;
                int expIndex = degree - 1 + field.generatorBase;
                coefficients[1] = field.expTable[expIndex];
                lastGenerator = lastGenerator.multiply(new GaloisPoly(field, coefficients));
                ((List) target).add(lastGenerator);
            }
        }
        // Index ecBytes holds the generator of degree ecBytes, because index d was built from d
        // linear factors.
        GaloisPoly generator = (GaloisPoly) ((List) target).get(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        GaloisField field = (GaloisField) context;
        // The data polynomial is multiplied by x to the power ecBytes, which moves it above the
        // low-order slots that the remainder will fill.
        GaloisPoly remainder = new GaloisPoly(field, infoCoefficients).multiplyByMonomial(ecBytes, 1);
        GaloisField generatorField = generator.field;
        GaloisField remainderField = remainder.field;
        if (!remainderField.equals(generatorField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        int[] generatorCoefficients = generator.coefficients;
        // The inverse of the generator's leading coefficient lets each step scale the generator so
        // that its top term matches the remainder's top term.
        int inverseLeading = remainderField.inverse(generator.getCoefficient(generatorCoefficients.length - 1));
        GaloisPoly quotient = remainderField.zeroPoly;
        int[] remainderCoefficients;
        while (true) {
            remainderCoefficients = remainder.coefficients;
            // Division stops once the remainder's degree drops below the generator's degree, or
            // once the remainder becomes zero.
            if (remainderCoefficients.length - 1 < generatorCoefficients.length - 1 || remainder.isZero()) {
                break;
            }
            int degreeDifference = remainderCoefficients.length - 1 - (generatorCoefficients.length - 1);
            // This scale cancels the current leading term of the remainder; in characteristic 2,
            // add acts as subtraction.
            int scale = remainderField.multiply(remainder.getCoefficient(remainderCoefficients.length - 1), inverseLeading);
            GaloisPoly term = generator.multiplyByMonomial(degreeDifference, scale);
            quotient = quotient.add(remainderField.buildMonomial(degreeDifference, scale));
            remainder = remainder.add(term);
        }
        // The remainder can have fewer than ecBytes coefficients when its top terms cancel, so the
        // missing high-order slots are zeroed first. For example, ecBytes 4 with a
        // three-coefficient remainder gives one 0 followed by the three values.
        int zeroCount = ecBytes - remainderCoefficients.length;
        for (int i = 0; i < zeroCount; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(remainderCoefficients, 0, toEncode, dataBytes + zeroCount, remainderCoefficients.length);
    }

    // Returns the entry for the row, or the closest filled one within four rows
    public final Codeword findNearbyEntry(int row) {
        // row must lie within the range given at construction. indexForRow does no bounds check,
        // so a row outside the range throws ArrayIndexOutOfBoundsException here.
        Codeword entry = ((Codeword[]) target)[indexForRow(row)];
        if (entry != null) {
            return entry;
        }
        // Searches outward up to four slots, checking the earlier slot before the later one at
        // each distance. For example, an empty slot for row 12 leads to checks of 11, 13, 10, 14
        // and so on out to 8 and 16. Null means all nine slots are empty or out of range.
        for (int offset = 1; offset < 5; offset++) {
            int before = indexForRow(row) - offset;
            if (before >= 0) {
                Codeword candidate = ((Codeword[]) target)[before];
                if (candidate != null) {
                    return candidate;
                }
            }
            int after = indexForRow(row) + offset;
            Codeword[] entries = (Codeword[]) target;
            if (after < entries.length) {
                Codeword candidate = entries[after];
                if (candidate != null) {
                    return candidate;
                }
            }
        }
        return null;
    }

    /**
     * Subtracts minRow of the stored range, so with minRow 3, row 7 maps to index 4.
     */
    public final int indexForRow(int row) {
        return row - ((RowRange) context).minRow;
    }

    @Override
    public String toString() {
        switch (kind) {
            // Kind 4 prints the binarized grid. If binaryGrid throws NotFoundException, the result
            // is an empty string.
            case 4: {
                String text = "";
                try {
                    text = binaryGrid().toString();
                } catch (NotFoundException ignored) {
                }
                return text;
            }
            // Kind 6 prints one line per slot, numbered from 0 by slot index rather than by row. A
            // filled slot shows its rowNumber and value, and an empty one shows blanks; slot 0
            // holding row 12 with value 5 prints as "  0:  12|  5".
            case 6:
                // The text is read inside the try-with-resources, before the Formatter is closed.
                try (Formatter formatter = new Formatter()) {
                    Codeword[] entries = (Codeword[]) target;
                    int row = 0;
                    for (Codeword entry : entries) {
                        if (entry == null) {
                            formatter.format("%3d:    |   %n", row);
                            row++;
                        } else {
                            formatter.format("%3d: %3d|%3d%n", row, entry.rowNumber, entry.value);
                            row++;
                        }
                    }
                    return formatter.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * In the Provider role, context is a ContextModule whose source supplies the application
     * Context, and target is another Provider for ClientSettings. A null context throws with the
     * message shown. Otherwise each call asks the inner provider again and builds a new
     * ContextualClient, so nothing is cached here.
     */
    @Override
    public final Object get() {
        Context appContext = ((ContextModule) this.context).source.context;
        if (appContext == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        Object settings = ((Provider) target).get();
        return new ContextualClient(appContext, (ClientSettings) settings);
    }

    // Computes the binarized grid once and caches it in target
    public final BitMatrix binaryGrid() throws NotFoundException {
        // getBlackMatrix may throw NotFoundException; target then stays null, and the next call
        // tries again.
        if ((BitMatrix) target == null) {
            target = ((Binarizer) context).getBlackMatrix();
        }
        return (BitMatrix) target;
    }
}
