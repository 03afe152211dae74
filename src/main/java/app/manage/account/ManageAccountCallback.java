/*
 * Receives dialog results for ManageAccountFragment through its overrides F, C, D and E, with kind
 * choosing what each does. Depending on kind and the fragment's isOnline flag, a result becomes
 * either a Retrofit request, whose loading dialog is handed to the response callback to dismiss,
 * or an SMS command sent through SmsSender. Kinds 0 and 1 act in F, 4 and 6 in C, 5 in D and 2 in
 * E; every other pairing matches no case and does nothing.
 */
package app.manage.account;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import api.interfaces.APIInterface;
import api.modals.ListOfAllSof;
import api.modals.SofInfo;
import api.modals.request.ChangRankRequest;
import api.modals.request.ChangeLanguageRequest;
import api.modals.request.ChangePinRequest;
import api.modals.request.StatementByEmail;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.RequestIdHelper;
import com.lormetia.sms.ui.tabs.manage.ManageAccountFragment;

import app.util.DialogUtils;

import retrofit2.Call;

import java.util.ArrayList;

import network.ApiClientProvider;

import app.callback.PaymentCallback;

import sms.SmsSender;

public final class ManageAccountCallback extends com.bumptech.glide.d {

    static final int BIOMETRIC_KIND = 0;
    static final int LOGOUT_KIND = 1;
    /**
     * Passed with the offline notice dialog; no override here has a case for 3, so its results are
     * ignored.
     */
    static final int OFFLINE = 3;

    public final int kind;
    public final ManageAccountFragment fragment;

    public ManageAccountCallback(ManageAccountFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * With ok true, kind 0 toggles the fingerprint setting: a non-null fingerprintState means it
     * is on, so the Hawk key is deleted and the state cleared; otherwise the fixed marker value is
     * stored and the label set to active. Kind 1 closes the hosting activity after a confirmed
     * logout.
     */
    @Override
    public void F(boolean ok) {
        switch (kind) {
            case BIOMETRIC_KIND:
                if (ok) {
                    if (fragment.fingerprintState != null) {
                        Hawk.delete(fragment.getString(R.string.is_finger));
                        fragment.fingerEnaledNoText.setText(R.string.not_active);
                        fragment.fingerprintState = null;
                    } else {
                        Hawk.put(fragment.getString(R.string.is_finger), "VHJ1ZUVOQw==");
                        fragment.fingerEnaledNoText.setText(R.string.active);
                    }
                }
                break;
            case LOGOUT_KIND:
                if (ok) {
                    fragment.getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void C(String value, String secondValue) {
        switch (kind) {
            case 4:
                // The chosen language code is kept on the fragment, where
                // ManageAccountClickListener's language switch reads it to pick the locale.
                fragment.imagePath = value;
                if (fragment.isOnline) {
                    Context context = fragment.getContext();
                    String message = fragment.getString(R.string.dialog_message);
                    final Dialog loader = DialogUtils.showLoadingDialogForContext(context);
                    ChangeLanguageRequest request = new ChangeLanguageRequest();
                    request.setLanguage(value);
                    request.setUserData(null);
                    request.setRequestId(RequestIdHelper.generateRequestId());
                    Call call = ((APIInterface) ApiClientProvider.getInstance(fragment.getContext()).getApi()).changeLang(request);
                    call.enqueue(new PaymentCallback(fragment, loader, value, 16));
                } else {
                    // Offline the change is sent as an SMS, e.g. value "en" and secondValue "1234"
                    // give "LANG EN 1234".
                    String list = "LANG " + value.toUpperCase() + " " + secondValue;
                    SmsSender.send(fragment.getContext(), list);
                }
                break;
            case 6:
                if (fragment.isOnline) {
                    Context context = fragment.getContext();
                    String message = fragment.getString(R.string.dialog_message);
                    final Dialog loader = DialogUtils.showLoadingDialogForContext(context);
                    ChangePinRequest request = new ChangePinRequest();
                    request.setNewPin(value);
                    request.setOldPin(secondValue);
                    request.setRequestId(RequestIdHelper.generateRequestId());
                    Call call = ((APIInterface) ApiClientProvider.getInstance(fragment.getContext()).getApi()).changePin(request);
                    call.enqueue(new DialogResultCallback(fragment, loader, 2));
                } else {
                    // The SMS carries the old PIN, then the new PIN twice: new "5678" and old
                    // "1234" give "PIN 1234 5678 5678".
                    String list = "PIN " + secondValue + " " + value + " " + value;
                    SmsSender.send(fragment.getContext(), list);
                }
                break;
        }
    }

    /**
     * Parameters are used by position: from carries the email address, to the start date and date
     * the end date. Only kind 5 acts, and it has no SMS route, so offline it just shows a toast.
     */
    @Override
    public void D(String from, String to, String date) {
        switch (kind) {
            case 5:
                if (fragment.isOnline) {
                    Context context = fragment.getContext();
                    String message = fragment.getContext().getString(R.string.dialog_message);
                    final Dialog loader = DialogUtils.showLoadingDialogForContext(context);
                    StatementByEmail request = new StatementByEmail();
                    request.setEmail(from);
                    request.setFromDate(to);
                    request.setToDate(date);
                    request.setRequestId(RequestIdHelper.generateRequestId());
                    Call call = ((APIInterface) ApiClientProvider.getInstance(fragment.getContext()).getApi()).sendByEmail(request);
                    // StatementCvvCallback kind 0 dismisses the loader and, on success, stores
                    // "emailTime" 24 hours ahead.
                    call.enqueue(new StatementCvvCallback(fragment, loader, 0));
                } else {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.cant_by_sms), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void E(ArrayList list) {
        switch (kind) {
            case 2:
                Dialog loader = DialogUtils.showLoadingDialogForContext(fragment.getContext());
                ChangRankRequest request = new ChangRankRequest();
                ArrayList<SofInfo> orders = new ArrayList<>();
                // The nested loop swaps rank values, not items, so ranks end up ascending along
                // the list while the items keep their positions. Ranks 3, 1, 2 on A, B, C become
                // 1, 3, 2 after A is compared with B, then 1, 2, 3 after B with C. The > compares
                // unboxed Longs, so every item needs a non-null rank.
                for (int i2 = 0; i2 < list.size(); i2++) {
                    for (int j = i2 + 1; j < list.size(); j++) {
                        if ((((ListOfAllSof) list.get(i2)).getSofRank() > ((ListOfAllSof) list.get(j)).getSofRank())) {
                            final Long temp = ((ListOfAllSof) list.get(i2)).getSofRank();
                            ((ListOfAllSof) list.get(i2)).setSofRank(((ListOfAllSof) list.get(j)).getSofRank());
                            ((ListOfAllSof) list.get(j)).setSofRank(temp);
                        }
                    }
                    list.size();
                }
                // Each item becomes a SofInfo with its id, last update and newly assigned rank, in
                // list order.
                for (int k = 0; k < list.size(); k++) {
                    SofInfo info = new SofInfo();
                    info.setLastUpdate(((ListOfAllSof) list.get(k)).getLastUpdate());
                    info.setSofRank(((ListOfAllSof) list.get(k)).getSofRank());
                    info.setSofId(((ListOfAllSof) list.get(k)).getSofId());
                    orders.add(info);
                }
                request.setSofInfo(orders);
                request.setRequestId(RequestIdHelper.generateRequestId());
                Call call = ((APIInterface) ApiClientProvider.getInstance(fragment.getContext()).getApi()).ChangRank(request);
                // Kind 0 on DialogResultCallback handles the rank response and then refreshes the
                // cached balances.
                call.enqueue(new DialogResultCallback(fragment, loader, 0));
                break;
        }
    }
}
