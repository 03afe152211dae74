/*
 * Runs the PIN login screen. onCreate reads the stored account type and applies remote-config
 * update prompts. It then starts the Play in-app update check, wires the click listeners, sets
 * whether the fingerprint button shows, and captures deep-link and install-referrer data.
 * performLogin builds a LoginRequest from the saved fingerprint PIN or the typed PIN plus session
 * data and enqueues it; when offline it falls back to checkSavedDataAndAlert. Shared state lives
 * in Hawk keys such as "FACTIVE", "RefActor", "REFM" and "token", and in the progressDialog field,
 * which onDestroy dismisses.
 */
package com.lormetia.sms.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.DialogButtonListener;

import androidx.core.app.ActivityCompat;

import api.interfaces.APIInterface;
import api.modals.NewReferModel;
import api.modals.request.LoginRequest;
import api.modals.request.UserInfo;

import app.util.AppVersionHelper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.bumptech.glide.c_2;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DataHelper;
import com.lormetia.sms.helpers.NotificationPermissionListener;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.db.SofRepository;

import app.database.DatabaseHelper;

import app.util.DialogUtils;

import favorites.ActionClickListener;
import favorites.BaseSmsActivity;
import favorites.ChoiceClickListener;
import favorites.LogInCallback;
import favorites.LogInEditorActionListener;
import favorites.LoginNavigationCallback;

import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import listeners.IndexClickListener;

import network.ApiClientProvider;

import prefs.AppPrefs;

import session.SessionUtils;

import sync.AppSession;
import util.callback.LoginView;

import update.UpdateCallback;
import update.UpdateChecker;

import dialogs.LoadingDialog;

public class LogInActivity extends BaseSmsActivity implements UpdateCallback, LoginView {

    public EditText pinInput;
    public Button loginButton, reActivationButton;
    public LoadingDialog progressDialog;
    /**
     * When true, performLogin sends the decrypted PIN from getSavedFingerPin instead of the text
     * in pinInput; it starts false.
     */
    public boolean usingFingerprint = false;
    public static final int INITIAL_STATE = 0;
    /**
     * Passed to DataHelper.addDataInfo in onCreate and overwritten by onResult; it stays false
     * until a result arrives.
     */
    public boolean dataInfoAdded = false;
    public InstallReferrerClient installReferrerClient;
    public String accountType;
    public LinearLayout whatsAppLayout, callLayout;
    public AppUpdateManager appUpdateManager;

    public ImageView cashImage;

    /**
     * Only forwards to the base class; the notification request made with code 123 gets no
     * handling of its own here.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionUtils.init(getApplicationContext());
        // The stored account type picks the branch below: either verify state calls c_2.t, "login"
        // clears the Hawk token, and null sends the user to LoginMainActivity.
        accountType = SessionUtils.preferences.getString("account", null);

        if (accountType != null) {
            if (accountType.equals("verify_actor") || accountType.equals("verify")) {
                c_2.t(getApplicationContext());
            } else if (accountType.equals("login")) {
                Hawk.put("token", null);
            }

        } else {
            // With no account type, LoginMainActivity is started on a cleared task, but this
            // activity is not finished here, so the rest of onCreate still runs.
            Intent intent = new Intent(this, LoginMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        setContentView(R.layout.activity_log_in);
        FirebaseAnalytics.getInstance(this);

        //To disable screenshot
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        UpdateChecker appUpdater = new UpdateChecker(this, this);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // No fetch is made here, so these reads return the values already active in
        // FirebaseRemoteConfig, or its defaults.
        Hawk.put("pls", remoteConfig.getBoolean("PLS"));
        Hawk.put("youb", remoteConfig.getBoolean("YUEB"));
        if (remoteConfig.getBoolean("showMessage")) {
            String version = remoteConfig.getString("Version");
            String currentVersion = "";
            try {
                // Letters and hyphens are stripped before comparing, so a versionName of
                // "2.4.1-beta" becomes "2.4.1"; if the lookup fails, currentVersion stays empty
                // and any non-empty remote version will differ.
                currentVersion = getPackageManager().
                        getPackageInfo(getPackageName(), 0).versionName;
                //replace any thing  [a-zA-Z] or -
                currentVersion = currentVersion.replaceAll("[a-zA-Z]|-", "");
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("b", e.getMessage());

            }
            String UrlUpdate = remoteConfig.getString("URL_UPDATE");
            boolean Required = remoteConfig.getBoolean("RequiredUpdate");

            // Both branches prompt whenever the strings differ, whether the installed version is
            // older or newer. Equality is plain text, so "2.4" and "2.4.0" count as different.
            // Required only decides whether the dialog can be put off.
            if (Required) {
                ///Required
                if (!TextUtils.equals(version, currentVersion)) {

                    // The prompt goes through the checker's callback, cast back to this activity;
                    // nothing is shown if that callback is null.
                    if (appUpdater.callback != null) {
                        ((LogInActivity) appUpdater.callback).showUpdateDialog(UrlUpdate, true);
                    }
                }
            } else {
                if (!TextUtils.equals(version, currentVersion)) {
                    if (appUpdater.callback != null) {
                        ((LogInActivity) appUpdater.callback).showUpdateDialog(UrlUpdate, false);
                    }

                }
            }

        }

        // Obtain the in-app update manager
        // This must run before requestAppUpdateInfo, which reads appUpdateManager without a null
        // check.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        requestAppUpdateInfo();

        // AppSession is a lazily created process-wide instance built on the application context,
        // then handed to the dispatch thread started next.
        if (AppSession.instance == null) {
            AppSession.instance = new AppSession(getApplicationContext());
        }
        AppSession session = AppSession.instance;
        // DispatchRunnable runs on its own plain thread, so onCreate does not wait for it.
        new Thread(new app.dispatch.DispatchRunnable(10, session, this)).start();
        new DataHelper(this).isTaintTrackingDetected();
        new DataHelper(this).isMonkeyDetected();
        try {
            // Any failure from triggering the in-app messaging event is swallowed so it cannot
            // stop onCreate.
            FirebaseInAppMessaging.getInstance().triggerEvent("show_message");
        } catch (Exception e) {

        }

        cashImage = findViewById(R.id.cashimage);
        try {
            // Slides the cash image in from 1000 pixels left of its place over 1.2 seconds, once;
            // with a repeat count of 0 the RESTART mode never takes effect.
            Animation movement = new TranslateAnimation(-1000, 0, 0, 0);
            movement.setDuration(1200);
            movement.setRepeatCount(0);
            movement.setRepeatMode(Animation.RESTART);
            cashImage.setAnimation(movement);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        pinInput = findViewById(R.id.inputPin);
        loginButton = findViewById(R.id.btLog);
        reActivationButton = findViewById(R.id.btReActivation);
        LinearLayout btWhatsApp = findViewById(R.id.la_map);
        TextView tvSave = findViewById(R.id.tvClick);
        callLayout = findViewById(R.id.lyCall);
        whatsAppLayout = findViewById(R.id.lyWH);
        // Each view gets its own ActionClickListener index, from 0 for the call layout to 5 for
        // the la_map layout; the re-activation button uses IndexClickListener with index 19
        // instead.
        callLayout.setOnClickListener(new ActionClickListener(this, 0));
        whatsAppLayout.setOnClickListener(new ActionClickListener(this, 1));
        tvSave.setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.btFinger).setOnClickListener(new ActionClickListener(this, 3));
        pinInput.setOnEditorActionListener(new LogInEditorActionListener(this));
        loginButton.setOnClickListener(new ActionClickListener(this, 4));
        btWhatsApp.setOnClickListener(new ActionClickListener(this, 5));
        reActivationButton.setOnClickListener(new IndexClickListener(19, this));

        // Check if we need a runtime permission check
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.POST_NOTIFICATIONS)) {

                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(LogInActivity.this);
                    String msg = "يرجى السماح للتطبيق باستقبال الإشعارات ,حتى تصلك إشعارات العمليات وعروض محفظة كاش";
                    dialogBuilder.setMessage(msg);
                    dialogBuilder.setTitle(R.string.grant_permission_title_alert);
                    dialogBuilder.setPositiveButton(R.string.ok, new NotificationPermissionListener(this));
                    dialogBuilder.setNeutralButton(R.string.cancel, null);
                    AlertDialog dialog = dialogBuilder.create();
                    dialog.show();
                } else {
                    // Request a notification permission
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 123);
                }
            }
        }
        // check finger saved or not
        if (getSavedFingerPin() != null) {
            // check hardware state
            switch (BiometricManager.from(this).canAuthenticate(15)) {
                case 0:
                    findViewById(R.id.btFinger).setVisibility(View.VISIBLE);
                    Hawk.put("FACTIVE", true);
                    break;
                case 11:
                    // Only the none-enrolled case shows a toast; cases 12 and 1 also move focus to
                    // the PIN field.
                    Toast.makeText(this, getString(R.string.enable_device_finger), Toast.LENGTH_SHORT).show();
                    Hawk.put("FACTIVE", false);
                    findViewById(R.id.btFinger).setVisibility(View.GONE);
                    break;
                case 12:
                    Hawk.put("FACTIVE", false);
                    findViewById(R.id.btFinger).setVisibility(View.GONE);
                    pinInput.requestFocus();
                    break;
                case 15:
                    Hawk.put("FACTIVE", false);
                    findViewById(R.id.btFinger).setVisibility(View.GONE);
                    break;
                case 1:
                    Hawk.put("FACTIVE", false);
                    findViewById(R.id.btFinger).setVisibility(View.GONE);
                    pinInput.requestFocus();
                    break;
                case -2:
                case -1:
                    Hawk.put("FACTIVE", false);
                    findViewById(R.id.btFinger).setVisibility(View.GONE);
                    break;
            }
        } else {
            findViewById(R.id.btFinger).setVisibility(View.GONE);
            pinInput.requestFocus();
        }

        // Skipped once Hawk's "addDataInfo" flag is true or when no phone number is stored; the
        // current dataInfoAdded value is passed along with the number.
        if (!Hawk.get("addDataInfo", false)) {
            SessionUtils.init(getApplicationContext());
            if (!SessionUtils.getMsisdn().isEmpty()) {
                DataHelper dataHelper2 = new DataHelper(this);
                SessionUtils.init(getApplicationContext());
                dataHelper2.addDataInfo(this, dataInfoAdded, SessionUtils.getMsisdn());
            }
        }


        // A deep link carrying both an action and data is parsed for its query. Its "code"
        // parameter is trimmed into "RefActor" and the referral details are saved. Any exception
        // is recorded to Crashlytics and onCreate carries on.
        try {
            Intent appLinkIntent = getIntent();
            String appLinkAction = appLinkIntent.getAction();
            Uri appLinkData = appLinkIntent.getData();
            if (appLinkAction != null && appLinkData != null) {
                Log.d("Referrer", "deep");
                HashMap<String, String> parameters = parseUrlQuery(appLinkData.toString());


                for (Map.Entry<String, String> entry : parameters.entrySet()) {
                    if (entry.getKey().equals("code")) {
                        String actorCode = entry.getValue();
                        Hawk.put("RefActor", actorCode.trim());
                        saveReferrerData(appLinkData, parameters, actorCode);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        // The Play install referrer service is queried only while Hawk's "isRefExtra" flag is
        // false; LogInCallback receives the connection result.
        if (!Hawk.get("isRefExtra", false)) {
            // Connect to the Play Store install referrer service
            installReferrerClient = InstallReferrerClient.newBuilder(this).build();
            LogInCallback referrerListener = new LogInCallback(this);
            installReferrerClient.startConnection(referrerListener);
        }
    }

    /**
     * Asks Play Core for the current update info and hands a success to the a_2 listener; no
     * failure listener is attached. onActivityResult calls this again after an unexpected update
     * result.
     */
    public final void requestAppUpdateInfo() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new com.google.firebase.inappmessaging.a_2(3, this));
    }

    /**
     * Stores the referral details of a deep link in Hawk.
     */
    public final void saveReferrerData(Uri appLinkData, HashMap<String, String> parameters, String actorCode) {
        // Builds a NewReferModel of type 2 from the link, its parsed parameters and device
        // details, then replaces any earlier model under Hawk key "REFM".
        NewReferModel newReferModel = new NewReferModel();
        newReferModel.setReferrerData(appLinkData.toString());
        ArrayList<String> MARKET_APPS_ALLOWLIST = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        String installingPackage = getPackageManager().getInstallerPackageName(getPackageName());
        // True only when the installer is one of the two allow-listed packages; a null installer
        // gives false.
        boolean instant_param = installingPackage != null && MARKET_APPS_ALLOWLIST.contains(installingPackage);
        newReferModel.setInstantParam(instant_param);
        // Version has the form app version name, a colon, then the OS version.
        newReferModel.setVersion(AppVersionHelper.getVersionName(this) + ":" + AppVersionHelper.getOsVersion());
        newReferModel.setParams(parameters);
        newReferModel.setType(2);
        // Formats as day/month/year, two spaces, then 12-hour time with an AM/PM marker; Locale.US
        // keeps the digits and marker in ASCII English.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy  hh:mm:ss a", Locale.US);

        Date d = new Date();
        String d1 = df.format(d);
        newReferModel.setDate(d1);
        newReferModel.setModel(AppVersionHelper.getDeviceModel());
        newReferModel.setCode(actorCode.trim());
        newReferModel.setDevice("Android");
        // isGooglePlayServicesAvailable returns 0 (ConnectionResult.SUCCESS) when Play services
        // are usable; the default of 1 makes GPSA false if the call throws.
        int isAllowGPS = 1;
        try {
            isAllowGPS = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        } catch (Exception ex) {

        }
        newReferModel.setGPSA(isAllowGPS == 0);
        Hawk.put("REFM", newReferModel);
    }


    /**
     * Decodes the whole string once, splits it on "&" and splits each pair at its first "=", then
     * decodes key and value again. For "a=1&b=x%3Dy" the map is {a=1, b=x=y}. A pair without "="
     * makes substring throw; the exception is recorded and the pairs parsed before it are kept.
     */
    public static HashMap<String, String> parseParams(String paramsString) {
        HashMap<String, String> resultMap = new HashMap<String, String>();
        try {
            paramsString = URLDecoder.decode(paramsString, "UTF-8");

            String[] paramsArray = paramsString.split("&");
            for (String param : paramsArray) {
                final int indexOf = param.indexOf("=");
                resultMap.put(URLDecoder.decode(param.substring(0, indexOf), "UTF-8"), URLDecoder.decode(param.substring(indexOf + 1), "UTF-8"));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return resultMap;
    }

    public static HashMap<String, String> parseUrlQuery(String url) {
        HashMap<String, String> resultMap = new HashMap<String, String>();
        try {
            String decodedUrl = URLDecoder.decode(url, "UTF-8");
            URL urlString = new URL(decodedUrl);

            decodedUrl = urlString.getQuery();

            String[] paramsArray = decodedUrl.split("&");
            for (String param : paramsArray) {
                final int indexOf = param.indexOf("=");
                resultMap.put(URLDecoder.decode(param.substring(0, indexOf), "UTF-8"), URLDecoder.decode(param.substring(indexOf + 1), "UTF-8"));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return resultMap;
    }

    @Override
    public final void onResult(boolean dataInfoAdded) {
        this.dataInfoAdded = dataInfoAdded;
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap. The update button gets the URL
     * through ChoiceClickListener. A "later" button is added only when forceUpdate is false, so a
     * forced update leaves update as the only choice.
     */
    @Override
    public final void showUpdateDialog(String url, boolean forceUpdate) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_title_update));
        builder.setMessage(R.string.alert_message_update);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.update, new ChoiceClickListener(this, url, 0));

        if (!forceUpdate) {
            builder.setNegativeButton(R.string.no_later, new DialogButtonListener(3, this));
        }

        builder.create().show();

    }

    /**
     * This method contains code to perform login
     */
    public final void performLogin() {

        // The online state is written to Hawk under the is_online string key in both branches
        // before anything else.
        if (AppPrefs.isOnline(this)) {
            Hawk.put(getString(R.string.is_online), true);
            // A new LoadingDialog replaces any earlier one in the field, and dismissProgressDialog
            // acts only on this newest instance.
            progressDialog = new LoadingDialog(this);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            } else {
                progressDialog.show();
            }
            LoginRequest loginRequest = new LoginRequest();
            UserInfo userInfo = new UserInfo();
            // getSavedFingerPin returns null when nothing was saved or decryption failed.
            userInfo.setPin(usingFingerprint ? getSavedFingerPin() : pinInput.getText().toString());
            SessionUtils.init(getApplicationContext());
            userInfo.setActorPhone(SessionUtils.getMsisdn());
            // Each request gets a fresh id from RequestIdHelper along with the device GUID and app
            // version name; SofRepository with index 12 receives the response together with
            // userInfo.
            loginRequest.setRequestId(RequestIdHelper.generateRequestId());
            SessionUtils.init(getApplicationContext());
            loginRequest.setDevGuId(SessionUtils.getDeviceGuid());
            loginRequest.setUserData(userInfo);
            loginRequest.setVersion(AppVersionHelper.getVersionName(getApplicationContext()));
            ((APIInterface) ApiClientProvider.getInstance(this).getApi()).activate(loginRequest)
                    .enqueue(new SofRepository(12, this, userInfo));


        } else {
            // Offline, no request is made; checkSavedDataAndAlert chooses a dialog from locally
            // saved data.
            Hawk.put(getString(R.string.is_online), false);
            checkSavedDataAndAlert();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 124 is handled. Result codes other than OK and CANCELED, such as Play
        // Core's in-app update failure code, trigger a fresh update info request.
        if (requestCode == 124) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    Toast.makeText(getApplicationContext(), "Update success", Toast.LENGTH_LONG).show();

                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(getApplicationContext(), "Update canceled  ", Toast.LENGTH_LONG).show();
                    break;
                default:
                    requestAppUpdateInfo();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window is not left attached to a
        // destroyed activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }


    /**
     * Shows an offline dialog that depends on whether saved data is found in the local database.
     */
    public final void checkSavedDataAndAlert() {

        String dialogTitle, dialogMessage;
        // favsCount stays 0 if the database cannot be opened or queried, so a failure counts the
        // same as having no saved rows.
        int favsCount = 0;
        try {
            DatabaseHelper databaseHelper = new DatabaseHelper(this);
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            // Only the row count of table SOF is needed; the cursor, helper and database are
            // closed right after.
            Cursor cursor = db.rawQuery("SELECT  * FROM SOF  ", null);
            favsCount = cursor.getCount();
            cursor.close();
            databaseHelper.close();
            db.close();
        } catch (Exception ex) {

        }
        Object articlesFound = Hawk.get(getString(R.string.artical_list), null);
        String fauvoritesFound = getString(R.string.favorite_not_found);
        int noDataFound = 0;
        // With no SOF rows and no article list in Hawk, a warning asking for a network connection
        // is shown with its flag false and LoginNavigationCallback mode 1. Otherwise a confirm
        // dialog is shown with its flag true and mode 2.
        if (favsCount == noDataFound && (articlesFound == null)) {
            dialogTitle = getString(R.string.conect_to_network);
            DialogUtils.showWarningDialog(this, dialogTitle, false, new LoginNavigationCallback(this, 1));
        } else {
            dialogTitle = getString(R.string.sms_alert_title);
            dialogMessage = getString(R.string.sms_alert_ms);
            DialogUtils.showConfirmAlertDialog(this, dialogTitle, dialogMessage, true, new LoginNavigationCallback(this, 2));
        }
    }


    /**
     * Returns the decrypted PIN stored under the finger string key, or null when nothing is stored
     * or AppPrefs.decrypt throws; onCreate uses it to decide on the fingerprint button, and
     * performLogin uses it as the PIN.
     */
    public final String getSavedFingerPin() {
        String pin = null;
        if (Hawk.get(getString(R.string.finger)) != null) {
            try {
                pin = AppPrefs.decrypt((String) Hawk.get(getString(R.string.finger)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pin;
    }

    /**
     * Does nothing when progressDialog is null or already hidden, so onDestroy can call it whether
     * or not a login was started.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
