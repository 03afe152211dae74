package com.lormetia.sms.helpers;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;
import android.util.Log;

import api.modals.DeviceInfo;

import b4.RootChecker;

import com.google.firebase.firestore.FirebaseFirestore;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.modal.Data;

import java.io.FileDescriptor;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;

import app.util.AppVersionHelper;

/**
 * Runs device integrity checks. When any risk signal is present, it uploads them with device
 * details to the Firestore "DataInfo" collection.
 */
public class DataHelper {

    Context context;

    public DataHelper(Context context) {

        this.context = context;
    }


    public void addDataInfo(Context context, boolean isEmulator, String phone) {

        System.out.print("addDataInfo");
        Log.v("addDataInfo", "1");

        // Any exception, including one from a null phone, is swallowed and nothing is uploaded.
        try {

            boolean isRooted = RootChecker.isRooted();
            boolean isFromStore = verifyInstallerId(context);
            boolean isDeveloper = developer(context);
            boolean isUsb = devOption(context);
            boolean isDebugged = isDebugged();
            boolean issma = isTaintTrackingDetected();
            boolean isMonkey = isMonkeyDetected();


            // Developer settings and store install are recorded but never trigger a report. Only
            // root, emulator, USB debugging, debugger or hook, the taint probes or the monkey do.
            if (isRooted || isEmulator || isUsb || isDebugged || issma || isMonkey)
                if (!(Boolean) Hawk.get("addDataInfo", false) && !phone.isEmpty()) {

                    FirebaseFirestore db = FirebaseFirestore.getInstance();


                    System.out.print("addDataInfo2");
                    Log.v("addDataInfo", "2");
                    Data data = new Data();

                    String box = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                    data.setTime(box);
                    data.setDeb(isDeveloper);
                    data.setEml(isEmulator);
                    data.setRooted(isRooted);
                    data.setInstallFromStore(isFromStore);
                    data.setPhone(phone);
                    data.setTaintTracking(issma);
                    data.setMonkey(isMonkey);
                    data.setDebugged(isDebugged);
                    data.setUSB(isUsb);

                    DeviceInfo r = new DeviceInfo();

                    r.setiMEI(AppVersionHelper.getImei(context));
                    r.setNetOpe(AppVersionHelper.getNetworkOperator(context));
                    r.setnCI(AppVersionHelper.getCellId(context));
                    r.setModel(AppVersionHelper.getDeviceModel());
                    r.setOs(AppVersionHelper.getOsVersion());

                    data.setDeviceInfo(r);


                    db.collection("DataInfo")
                            .add(data)
                            .addOnCompleteListener(task -> {
                                Log.d("addFire", "onComp");
                                if (task.isSuccessful()) {
                                    // The flag is set only on success, so a failed write is
                                    // retried on the next call.
                                    Hawk.put("addDataInfo", true);
                                }
                            })
                            .addOnFailureListener(exception -> {
                                Log.d("onfailure", exception.getMessage());
                                System.out.print("addDataInfo3" + exception.getMessage());


                            });


                }

        } catch (Exception ex) {
        }
    }

    public boolean devOption(Context context) {
        int devOpt = 0;
        try {

            // ADB_ENABLED is the USB-debugging switch. A missing setting counts as off, and any
            // read error returns false.
            devOpt = Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);

        } catch (Exception e) {
            return false;
        }

        return devOpt == 1;

    }

    public boolean developer(Context context) {
        int isDeveloper = 0;
        try {
            // When the setting is absent, eng builds count as developer mode.
            isDeveloper = Settings.Global.getInt(context.getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                    android.os.Build.TYPE.equals("eng") ? 1 : 0);

        } catch (Exception e) {
            return false;
        }

        return isDeveloper != 0;

    }

    /**
     * Sideloaded or adb installs report a null installer and return false.
     */
    public boolean verifyInstallerId(Context context) {
        // A list with valid installers package name
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // The package name of the app that has installed your app
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        // true if your app has been installed by one of the listed installers
        return installer != null && validInstallers.contains(installer);
    }

    public boolean isMonkeyDetected() {
        // True while the device is driven by the monkey test tool.
        if (ActivityManager.isUserAMonkey()) {
            return true;
        } else {
            return false;
        }
    }


    public boolean isDebugged() {
        boolean debuggerConnected = Debug.isDebuggerConnected();
        boolean ishook = false;

        try {

            // A failing hook check counts as no hook rather than failing the whole check.
            ishook = AppVersionHelper.isHookDetected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return debuggerConnected || ishook;
    }

    public boolean isTaintTrackingDetected() {
        // Each probe returns true on its first hit. A missing package, class or field falls
        // through to the next probe, and any other exception yields false.
        try {
            PackageManager packageManager = context.getPackageManager();

            boolean bluestacks = false;
            try {
                // getInstallerPackageName throws IllegalArgumentException when the package is not
                // installed, so reaching the next line means it is present.
                packageManager.getInstallerPackageName(Pattern.BLUESTACKS);
                bluestacks = true;
            } catch (IllegalArgumentException e) {
            }
            if (bluestacks) {
                return true;
            }

            boolean dalvikVmExist = false;
            try {
                Class.forName("dalvik.system.Taint");
                dalvikVmExist = true;
            } catch (ClassNotFoundException e) {
            }
            if (dalvikVmExist) {
                return true;
            }

            boolean aDalvikFIELD = false;
            try {
                // getField finds only public fields.
                FileDescriptor.class.getField("name");
                aDalvikFIELD = true;
            } catch (NoSuchFieldException e) {
            }
            if (aDalvikFIELD) {
                return true;
            }

            boolean aDalvikCIPHER = false;
            try {
                Cipher.class.getField("key");
                aDalvikCIPHER = true;
            } catch (NoSuchFieldException e) {
            }
            if (aDalvikCIPHER) {
                return true;
            }

        }

        catch (Exception exp) {
            return false;
        }
        return false;
    }


    interface Pattern {
        public static final String BLUESTACKS = "com.bluestacks.launcher";
    }

}
