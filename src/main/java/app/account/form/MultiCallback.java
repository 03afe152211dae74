/*
 * Bundles many unrelated callbacks into one class: the kind chosen at construction decides which
 * branch each interface method runs, and target holds the object that branch casts and works on,
 * so kind and target type must agree or a ClassCastException follows. Retrofit results feed
 * profile-upgrade, app-list and balance screens, and activity results put a picked contact's phone
 * into a form field. Chip changes reload filtered lists, and apply serves as an RxJava function.
 * start and remove work on a client stream and a set, and toString formats name-value pairs.
 */
package app.account.form;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.modals.ListOfAllSof;
import api.modals.SubCard;
import api.modals.Version;
import api.modals.response.ApplicationsResponse;
import api.modals.response.BalanceForAllSofResponse;
import api.modals.response.InitProfilerUpgradeResponse;

import com.google.android.material.chip.ChipGroup;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.installations.InstallationTokenResult;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.AppModel;
import com.lormetia.sms.modal.Contact;
import com.lormetia.sms.ui.application.ApplicationActivity;
import com.lormetia.sms.ui.cardStore.SubCategoryActivity;
import com.lormetia.sms.ui.mobile.RalmeRiaActivity;
import com.lormetia.sms.ui.remittance.OtherRemittanceMainActivity;
import com.lormetia.sms.ui.remittance.RemittanceMainActivity;

import app.adapter.MultiTypeAdapter;

import app.transfer.BankTransferFragment;
import app.pass.CreatePassFragment;

import app.net.MixedListAdapter;

import channel.ClientStream;
import channel.ServerConfig;
import channel.StreamState;

import common.Utils;

import io.perfmark.PerfMark;

import com.google.common.io.BaseEncoding;

import app.amount.AmountUtils;

import io.reactivex.functions.Function;

import headers.Args;

import ui.home.HomeViewModel;

import okhttp3.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.notifications.NotificationsFragment;

import operators.ZipHolder;

import io.grpc.Metadata;

import app.db.SofRepository;

import session.SessionUtils;

import validation.FieldValidator;

import io.grpc.internal.ManagedChannelImplBuilder.ChannelBuilderDefaultPortProvider;

import app.util.DialogUtils;

public final class MultiCallback
implements Callback,
ChipGroup.OnCheckedChangeListener,
ActivityResultCallback,
ChannelBuilderDefaultPortProvider,
Function {
    /**
     * Selects the branch in every switch below; an unmatched kind reaches default branches that
     * cast target to BankTransferFragment, RemittanceMainActivity, ZipHolder or HomeViewModel
     * depending on the method.
     */
    public int kind;
    /**
     * Per-kind object (view model, activity, fragment, stream, set, comparator, String array or
     * config); it is cast without any type check.
     */
    public Object target;

    /**
     * Kind 11 is named by no switch, so this ServerConfig target is only read by getDefaultPort,
     * which has no switch.
     */
    public MultiCallback(ServerConfig serverConfig) {
        this(11, serverConfig);
    }

    public MultiCallback(int kind) {
        this.kind = kind;
        // Every kind except 19 gets an empty insertion-ordered LinkedHashSet, which remove later
        // takes from; kind 19 leaves target null.
        if (kind != 19) {
            this.target = new LinkedHashSet<>();
            return;
        }
    }

    /**
     * The target type must match the kind: 0 takes ProfileUpgradeViewModel, 1 takes
     * ApplicationActivity, 3 RalmeRiaActivity, 5 CreatePassFragment, 9 BankTransferFragment.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiCallback(Args args, int n) {
        this(args);
    }

    /**
     * Always gives kind 13, which toString uses to print the items.
     */
    public MultiCallback(Args args) {
        this.kind = 13;
        List list = args.items;
        // Copies the items into a String array sized to the list so toString can read them as
        // alternating names and values; a non-String element makes toArray throw
        // ArrayStoreException.
        this.target = (String[]) list.toArray(new String[list.size()]);
    }

    /**
     * Each branch acts only when the result code is -1 (Activity.RESULT_OK), and reads the contact
     * Uri from the returned Intent, passing null on when there is no Intent.
     */
    public final void handlePickedContact(ActivityResult result) {
        Uri uri = null;
        switch (this.kind) {
            case 3: {
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    Uri contactUri = intent != null ? intent.getData() : null;
                    new Contact();
                    Contact contact = DialogUtils.readContactFromUri((RalmeRiaActivity) this.target, contactUri);
                    if (contact != null) {
                        // Accepts only a 9-character number starting with 73, 71, 77 or 78; for
                        // example 771234567 fills the field, while 701234567 or a 10-digit number
                        // is ignored without a message.
                        if (contact.getPhone().length() == 9 && (contact.getPhone().startsWith("73")
                                || contact.getPhone().startsWith("71") || contact.getPhone().startsWith("77")
                                || contact.getPhone().startsWith("78"))) {
                            ((RalmeRiaActivity) this.target).phoneInput.setText("");
                            ((RalmeRiaActivity) this.target).phoneInput.setText(contact.getPhone());
                            contact.getName();
                            // The name is read but not shown.
                            return;
                        }
                    } else {
                        // The fixed-text toast (duration 1, LENGTH_LONG) appears only when no
                        // contact could be read; a contact with an unaccepted number shows
                        // nothing.
                        Toast.makeText((RalmeRiaActivity) this.target,
                                "\u0644\u0627 \u064a\u0648\u062c\u062f \u0631\u0642\u0645 ", 1).show();
                    }
                }
                return;
            }
            case 5: {
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    Uri contactUri = intent != null ? intent.getData() : uri;
                    new Contact();
                    Contact contact = DialogUtils.readContactFromUri(((CreatePassFragment) this.target).getContext(), contactUri);
                    // Same prefix test as kind 3, but a null contact is ignored here with no
                    // toast.
                    if (contact != null && contact.getPhone().length() == 9 && (contact.getPhone().startsWith("73")
                            || contact.getPhone().startsWith("71") || contact.getPhone().startsWith("77")
                            || contact.getPhone().startsWith("78"))) {
                        ((CreatePassFragment) this.target).receiverInput.setText("");
                        ((CreatePassFragment) this.target).receiverInput.setText(contact.getPhone());
                    }
                }
                return;
            }
            // Every kind other than 3 and 5 lands here and treats target as a
            // BankTransferFragment.
            default: {
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    Uri contactUri = intent != null ? intent.getData() : uri;
                    new Contact();
                    Contact contact = DialogUtils.readContactFromUri(((BankTransferFragment) this.target).getContext(), contactUri);
                    if (contact != null) {
                        // This branch alone also accepts the 70 prefix, so 701234567 fills
                        // bankNumberInput here; the field is set without first clearing it.
                        if (contact.getPhone().length() == 9 && (contact.getPhone().startsWith("73")
                                || contact.getPhone().startsWith("71") || contact.getPhone().startsWith("70")
                                || contact.getPhone().startsWith("77") || contact.getPhone().startsWith("78"))) {
                            ((BankTransferFragment) this.target).bankNumberInput.setText(contact.getPhone());
                        }
                    } else {
                        Toast.makeText(((BankTransferFragment) this.target).getContext(),
                                "\u0644\u0627 \u064a\u0648\u062c\u062f \u0631\u0642\u0645 ", 1).show();
                    }
                }
                return;
            }
        }
    }

    /**
     * Synchronized on this instance because LinkedHashSet itself is not synchronized; only kinds
     * whose target is that set can call this.
     */
    public final synchronized void remove(Route disposable) {
        ((Set) this.target).remove(disposable);
    }

    public final void start(Metadata request, byte[] payload) {
        PerfMark.startTask("MultiCallback.start");
        // The path is a slash followed by the method's full name, for example /pkg.Service/Call.
        String path = "/" + ((ClientStream) this.target).method.getFullMethodName();
        // With a payload the stream switches to GET and the payload rides in the path as base64
        // after a question mark: bytes {1, 2, 3} encode to AQID; with null, useGet is left
        // unchanged.
        if (payload != null) {
            ((ClientStream) this.target).useGet = true;
            path = Utils.concat(path, "?").append(BaseEncoding.base64().encode(payload)).toString();
        }
        try {
            // StreamState.start runs while holding the state's lock, so it cannot interleave with
            // other code locking the same object.
            synchronized (((ClientStream) this.target).state.lock) {
                StreamState.start(((ClientStream) this.target).state, request, path);
            }
        } finally {
            // In finally so the PerfMark task closes even when starting the stream throws.
            PerfMark.stopTask();
        }
    }

    @Override
    public final int getDefaultPort() {
        ServerConfig serverConfig = (ServerConfig) this.target;
        // Protocol index 0 gives port 443 and index 1 gives 80; any other index throws an
        // AssertionError naming the protocol, so a new protocol needs a branch here.
        int n = Utils.typeIndex(serverConfig.protocol);
        int port;
        if (n != 0) {
            if (n != 1) {
                throw new AssertionError(AmountUtils.describe(serverConfig.protocol).concat(" not handled"));
            }
            port = 80;
        } else {
            port = 443;
        }
        return port;
    }

    @Override
    public final void onActivityResult(Object object) {
        // All cases call the same method; the kind-specific field choice happens inside
        // handlePickedContact.
        switch (this.kind) {
            case 3:
                this.handlePickedContact((ActivityResult) object);
                return;
            case 5:
                this.handlePickedContact((ActivityResult) object);
                return;
            default:
                this.handlePickedContact((ActivityResult) object);
                return;
        }
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        // Starts at 2 so that chNew in kind 6 and the default branch loads history 2, while chAll
        // changes it to 1.
        int selection = 2;
        switch (this.kind) {
            case 2: {
                SubCategoryActivity activity = (SubCategoryActivity) this.target;
                // A negative id, such as -1 when no chip is checked, leaves the list as it is;
                // otherwise the id is used directly as the key into regions.
                if (checkedId >= 0) {
                    String region = (String) activity.regions.get(checkedId);
                    ArrayList list = new ArrayList<>();
                    // Keeps only cards whose region equals the selected region, preserving list
                    // order.
                    for (SubCard card : (ArrayList<SubCard>) activity.subCardList) {
                        if (card.getRegion().equals(region)) {
                            list.add(card);
                        }
                    }
                    // Orientation 1 is vertical, given both to the constructor and to
                    // setOrientation.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, 1, false);
                    linearLayoutManager.setOrientation(1);
                    activity.recyclerView.setLayoutManager(linearLayoutManager);
                    // Sorts by SubCard's natural ordering, so SubCard must be Comparable or this
                    // throws ClassCastException; sorting happens before the adapter receives the
                    // list.
                    Collections.sort(list);
                    activity.recyclerView.setAdapter(new MixedListAdapter(list, activity, activity,
                            activity.mainCard.getMainCardImg()));
                }
                return;
            }
            // Maps each known chip to a filter code (chAll 3, chNew 0, chPurchase 4, chTransfer 5,
            // chCashOut 6, chMobile 7, chRem 8, chPay 9); any other id returns after the log,
            // changing nothing.
            case 4: {
                Log.d("checkedId", FieldValidator.messageBuilder("", checkedId, "  : ").append(group.getCheckedChipId()).toString());
                int filter;
                if (checkedId == R.id.chAll) {
                    filter = 3;
                } else if (checkedId == R.id.chNew) {
                    filter = 0;
                } else if (checkedId == R.id.chPurchase) {
                    filter = 4;
                } else if (checkedId == R.id.chTransfer) {
                    filter = 5;
                } else if (checkedId == R.id.chCashOut) {
                    filter = 6;
                } else if (checkedId == R.id.chMobile) {
                    filter = 7;
                } else if (checkedId == R.id.chRem) {
                    filter = 8;
                } else {
                    if (checkedId != R.id.chPay) {
                        return;
                    }
                    filter = 9;
                }
                NotificationsFragment fragment = (NotificationsFragment) this.target;
                // filterType is stored before loading, so the fragment records the filter it last
                // loaded; chTransfer sets both to 5.
                fragment.filterType = filter;
                fragment.loadNotifications(filter);
                return;
            }
            case 6: {
                OtherRemittanceMainActivity activity;
                // chAll loads history 1, chNew history 2, and any other chip does nothing; the
                // default branch does the same for RemittanceMainActivity.
                if (checkedId == R.id.chAll) {
                    activity = (OtherRemittanceMainActivity) this.target;
                    selection = 1;
                } else {
                    if (checkedId != R.id.chNew) {
                        return;
                    }
                    activity = (OtherRemittanceMainActivity) this.target;
                }
                activity.loadHistory(selection);
                return;
            }
            default: {
                RemittanceMainActivity activity;
                if (checkedId == R.id.chAll) {
                    activity = (RemittanceMainActivity) this.target;
                    selection = 1;
                } else {
                    if (checkedId != R.id.chNew) {
                        return;
                    }
                    activity = (RemittanceMainActivity) this.target;
                }
                activity.loadHistory(selection);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object object) throws Exception {
        switch (this.kind) {
            // Kind 14 needs exactly two elements, the installation id string then its token
            // result; any other length throws IllegalArgumentException naming the length.
            case 14: {
                Object[] values = (Object[]) object;
                if (values.length != 2) {
                    throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
                }
                return InstallationIdResult.create((String) values[0], (InstallationTokenResult) values[1]);
            }
            case 15: {
                List list = (List) object;
                // Sorts the given list in place with the Comparator held in target and returns
                // that same list object.
                Collections.sort(list, (Comparator) this.target);
                return list;
            }
            default: {
                // Any other kind wraps the single input in a one-element array for the ZipHolder's
                // function; a null result throws NullPointerException with the zipper message
                // instead of being passed on.
                Object result = ((Function) ((ZipHolder) this.target).function).apply(new Object[]{object});
                Objects.requireNonNull(result, "The zipper returned a null value");
                return result;
            }
        }
    }

    @Override
    public final void onFailure(Call apiCall, Throwable throwable) {
        switch (this.kind) {
            // Step goes to 2 on every failure, but only a message exactly equal to TimeOut also
            // posts a message, 5_TimeOut; other failures post no message.
            case 0:
                ((ProfileUpgradeViewModel) this.target).setStep(2);
                if (throwable.getMessage() != null && throwable.getMessage().equals("TimeOut")) {
                    ((ProfileUpgradeViewModel) this.target).setMessage("5_" + throwable.getMessage());
                }
                return;
            // The loading dialog closes first, then the throwable's message, possibly null, is
            // passed on with the activity.
            case 1: {
                ApplicationActivity activity = (ApplicationActivity) this.target;
                activity.dismissLoadingDialog();
                String message = throwable.getMessage();
                com.bumptech.glide.c_2.o(activity, message);
                return;
            }
            // Every other kind treats target as HomeViewModel and posts 2 to loadingState.
            default:
                ((HomeViewModel) this.target).loadingState.postValue(2);
                return;
        }
    }

    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        switch (this.kind) {
            // Step 2 is posted before the body is checked, so an unsuccessful HTTP response still
            // sets it and posts nothing else.
            case 0:
                ((ProfileUpgradeViewModel) this.target).setStep(2);
                if (apiResponse.isSuccessful()) {
                    InitProfilerUpgradeResponse response = (InitProfilerUpgradeResponse) apiResponse.body();
                    // With result code 1, actor status 1 posts the response, status 3 posts 3_
                    // plus the reject reason then the response, status 2 falls through to the 2_
                    // message, and other statuses post nothing; any other result code also gets 2_
                    // plus the result message.
                    if (response.getResultCode() == 1) {
                        if (response.getActorStatus() == 1) {
                            ((ProfileUpgradeViewModel) this.target).upgradeResponse.postValue(response);
                            return;
                        }
                        if (response.getActorStatus() != 2) {
                            if (response.getActorStatus() != 3) {
                                return;
                            }
                            ((ProfileUpgradeViewModel) this.target).setMessage("3_" + response.getActorData().getRejectReason());
                            ((ProfileUpgradeViewModel) this.target).upgradeResponse.postValue(response);
                            return;
                        }
                    }
                    ((ProfileUpgradeViewModel) this.target).setMessage(
                            new StringBuilder("2_").append(response.getResultMessage()).toString());
                }
                return;
            case 1: {
                ApplicationActivity activity = (ApplicationActivity) this.target;
                activity.dismissLoadingDialog();
                // The dialog is dismissed before the success check, so it closes on every
                // response; an unsuccessful HTTP status shows nothing more.
                if (apiResponse.isSuccessful()) {
                    ApplicationsResponse response = (ApplicationsResponse) apiResponse.body();
                    if (response.getResultCode() == 1) {
                        Hawk.put("AppsList", response.getAppList());
                        Version version = Hawk.get("vCONFIG", null);
                        // AppsList caches the list, and apps gets the cached vCONFIG version's cp
                        // value, or -1 when no version is stored.
                        Hawk.put("apps", version == null ? -1L : version.getCp());
                        ArrayList<AppModel> appList = response.getAppList();
                        // The list is shown as a grid of 3 spans.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3, 0, false);
                        activity.applicationList.setLayoutManager(gridLayoutManager);
                        MultiTypeAdapter adapter = new MultiTypeAdapter(appList, activity, activity, 0);
                        activity.applicationList.setAdapter(adapter);
                    } else {
                        // On a result code other than 1 the server's result message is passed on
                        // with the activity.
                        String resultMessage = response.getResultMessage();
                        activity.getString(R.string.error);
                        com.bumptech.glide.c_2.x(activity, resultMessage);
                    }
                }
                return;
            }
            default:
                if (apiResponse.isSuccessful()) {
                    BalanceForAllSofResponse response = (BalanceForAllSofResponse) apiResponse.body();
                    if (response.getResultCode() == 1) {
                        // On result code 1 the SOF_UPDATE flag and current sVersion are stored
                        // before the list is saved.
                        Hawk.put("SOF_UPDATE", Boolean.TRUE);
                        Hawk.put("sVersion", SessionUtils.getSofVersion());
                        HomeViewModel viewModel = (HomeViewModel) this.target;
                        ArrayList<ListOfAllSof> list = response.getList();
                        SofRepository sofRepository = viewModel.sofRepository;
                        sofRepository.saveSofList(list);
                        // The list is saved and then read back, so balances receives what the
                        // repository returns rather than the raw response list.
                        ArrayList sofs = sofRepository.loadSofList();
                        viewModel.balances.postValue(sofs);
                    }
                }
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 13: {
                StringBuilder sb = new StringBuilder();
                // Each pair takes two slots, so count is length / 2; with five items count is 2
                // and the last item is not printed.
                int count = ((String[]) this.target).length / 2;
                for (int index = 0; index < count; index++) {
                    int position = index * 2;
                    String value = null;
                    String name;
                    if (position >= 0) {
                        String[] pairs = (String[]) this.target;
                        if (position < pairs.length) {
                            name = pairs[position];
                        } else {
                            name = null;
                        }
                    } else {
                        name = null;
                    }
                    // Each pair prints as name: value on its own line, so {a, 1, b, 2} gives a: 1
                    // and b: 2, each followed by a newline; a null element prints as null.
                    sb.append(name);
                    sb.append(": ");
                    if (++position >= 0) {
                        String[] pairs = (String[]) this.target;
                        if (position < pairs.length) {
                            value = pairs[position];
                        }
                    }
                    sb.append(value);
                    sb.append("\n");
                }
                return sb.toString();
            }
            default:
                // Kinds other than 13 keep Object's class-and-hash text.
                return super.toString();
        }
    }
}
