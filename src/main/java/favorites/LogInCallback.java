/*
 * Serves LogInActivity as two callbacks. As the install-referrer listener, it reads the referrer
 * once setup reports 0 and, when the referrer has a utm_campaign entry, stores the campaign code
 * and a NewReferModel about the install in Hawk. As the Retrofit callback for the config request,
 * it saves the returned article, currency and SOF lists with their versions. Whether the request
 * fails, is rejected or succeeds, it then marks the app active and opens HomeActivity.
 */
package favorites;

import android.content.Intent;
import android.os.RemoteException;

import api.modals.NewReferModel;
import api.modals.Version;
import api.modals.response.ConfigResponse;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.android.gms.common.GoogleApiAvailability;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.HomeActivity;
import com.lormetia.sms.ui.LogInActivity;

import app.db.SofRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import session.SessionUtils;

import app.util.AppVersionHelper;

public final class LogInCallback implements Callback, InstallReferrerStateListener {
    public final LogInActivity activity;

    public LogInCallback(LogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int i) {
        // Any setup result other than 0 returns at once, without reading the referrer.
        if (i != 0) return;
        int state = LogInActivity.INITIAL_STATE;
        LogInActivity logInActivity = activity;
        logInActivity.getClass();
        HashMap<String, String> params;
        try {
            ReferrerDetails details = logInActivity.installReferrerClient.getInstallReferrer();
            String referrer = details.getInstallReferrer();
            // The raw referrer must contain utm_campaign before it is split by parseParams. Only
            // the map entry whose key is exactly utm_campaign is used.
            if (referrer != null && !referrer.isEmpty() && referrer.contains("utm_campaign")) {
                params = LogInActivity.parseParams(referrer);
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getKey().equals("utm_campaign")) {
                        // The value is trimmed before it is stored here and in the model's code,
                        // so " A12 " is saved as "A12".
                        Hawk.put("RefActor", entry.getValue().trim());
                        Hawk.put("isRefExtra", Boolean.TRUE);
                        NewReferModel refModel = new NewReferModel();
                        refModel.setReferrerData(referrer);
                        refModel.setBeginTime(details.getInstallBeginTimestampSeconds());
                        refModel.setBeginTimeServer(details.getInstallBeginTimestampServerSeconds());
                        refModel.setClickTime(details.getReferrerClickTimestampSeconds());
                        refModel.setClickTimeServer(details.getReferrerClickTimestampServerSeconds());
                        refModel.setInstantParam(details.getGooglePlayInstantParam());
                        refModel.setVersion(details.getInstallVersion());
                        refModel.setParams(params);
                        refModel.setType(1);
                        // A fixed US locale and a 12-hour clock with an AM/PM marker keep the text
                        // independent of the device language; two spaces separate date and time.
                        refModel.setDate(new SimpleDateFormat("dd/MM/yyyy  hh:mm:ss a", Locale.US).format(new Date()));
                        refModel.setModel(AppVersionHelper.getDeviceModel());
                        boolean gps = true;
                        refModel.setCode(entry.getValue().trim());
                        refModel.setDevice("Android");
                        try {
                            // Play services count as available only when the check returns 0. Any
                            // other result, or an exception from the check, records false.
                            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(logInActivity) != 0) {
                                gps = false;
                            }
                        } catch (Exception e) {
                            gps = false;
                        }
                        refModel.setGPSA(gps);
                        Hawk.put("REFM", refModel);
                        // Stops after the matching entry; a HashMap holds at most one utm_campaign
                        // key.
                        break;
                    }
                }
            }
            // Close the referrer connection
            logInActivity.installReferrerClient.endConnection();
        } catch (RemoteException e2) {
            // On a RemoteException from the referrer service, endConnection is skipped and nothing
            // is stored.
            e2.printStackTrace();
        }
    }

    /**
     * A lost referrer connection is ignored; no reconnect is attempted here.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }

    /**
     * A network failure still lets the user in: the progress dialog is closed, the app is marked
     * active and HomeActivity starts, with no config data saved.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
        int flags = LogInActivity.INITIAL_STATE;
        LogInActivity activity = this.activity;
        activity.dismissProgressDialog();
        Hawk.put(activity.getString(R.string.is_active), Boolean.TRUE);
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(805339136);
        activity.startActivity(intent);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int flags = LogInActivity.INITIAL_STATE;
        LogInActivity activity = this.activity;
        // Dismiss progress dialog
        activity.dismissProgressDialog();

        // A non-successful HTTP status, or a result code other than 1, skips all saving but still
        // reaches the navigation below.
        if (response.isSuccessful()) {
            ConfigResponse configResponse = (ConfigResponse) response.body();
            if (configResponse.getResultCode() == 1) {
                // Successful response logic
                try {
                    if (configResponse.getArticleLists() != null && configResponse.getArticleLists().size() > 0) {
                        Hawk.put(activity.getString(R.string.artical_list), configResponse.getArticleLists());
                        Version version = (Version) Hawk.get("vCONFIG", null);
                        // The article version comes from the Version cached under vCONFIG, or -1
                        // when none is cached.
                        Hawk.put(activity.getString(R.string.article_ver), (version != null) ? version.getArticle() : -1L);
                    }

                    if (configResponse.getCurrenciesLists() != null && configResponse.getCurrenciesLists().size() > 0) {
                        Hawk.put(activity.getString(R.string.currency), configResponse.getCurrenciesLists());
                        Hawk.put(activity.getString(R.string.currency_ver), SessionUtils.getCurrencyVersion());
                    }

                    // SOF entries go to SofRepository rather than Hawk. The update flag, the save
                    // time in epoch milliseconds and the SessionUtils version are stored next to
                    // them.
                    if (configResponse.getListOfAllSofs() != null && configResponse.getListOfAllSofs().size() > 0) {
                        new SofRepository(activity).saveSofList(configResponse.getListOfAllSofs());
                        Hawk.put(activity.getString(R.string.sof_update), true);
                        Hawk.put(activity.getString(R.string.sof_date), new Date().getTime());
                        Hawk.put(activity.getString(R.string.all_sof_ver_cons), SessionUtils.getSofVersion());
                    }

                    // Set for every result code 1, even when all three lists were null or empty;
                    // an exception in any earlier step skips it, because the empty catch jumps
                    // past.
                    Hawk.put(activity.getString(R.string.bool_config), true);
                } catch (Exception e) {
                }
            }
        }

        // Mark the app as active and navigate to HomeActivity
        Hawk.put(activity.getString(R.string.is_active), true);
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(805339136);
        activity.startActivity(intent);
    }
}
