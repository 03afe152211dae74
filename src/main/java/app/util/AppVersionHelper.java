package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Device and app information helpers.
 */
public final class AppVersionHelper {
    /** Attributes of the story icon view: border color, icon margin, icon size, stroke width, visited color. */
    public static final int[] storyIconAttrs = com.lormetia.sms.R.styleable.StoryIconView;

    /**
     * Local form of a mobile number: digits only, without the country code 967 (with or without a
     * leading 00 or +) and without a leading 0, so "+967 77-123-4567" becomes "771234567".
     */
    public static String normalizePhone(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.startsWith("00")) {
            digits = digits.substring(2);
        }
        if (digits.startsWith("967") && digits.length() > 9) {
            digits = digits.substring(3);
        }
        if (digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        return digits;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The IMEI where the app may read it (READ_PHONE_STATE, before Android 10), else "". */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String imei = Build.VERSION.SDK_INT >= 26 ? tm.getImei() : tm.getDeviceId();
            return imei != null ? imei : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getNetworkOperatorName() : "";
    }

    /** Identity of the registered serving cell (needs location permission), else "". */
    @SuppressLint("MissingPermission")
    public static String getCellId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            List<CellInfo> cells = tm != null ? tm.getAllCellInfo() : null;
            if (cells != null) {
                for (CellInfo cell : cells) {
                    if (!cell.isRegistered()) {
                        continue;
                    }
                    if (cell instanceof CellInfoLte) {
                        return String.valueOf(((CellInfoLte) cell).getCellIdentity().getCi());
                    } else if (cell instanceof CellInfoGsm) {
                        return String.valueOf(((CellInfoGsm) cell).getCellIdentity().getCid());
                    } else if (cell instanceof CellInfoWcdma) {
                        return String.valueOf(((CellInfoWcdma) cell).getCellIdentity().getCid());
                    } else if (Build.VERSION.SDK_INT >= 29 && cell instanceof CellInfoNr) {
                        return String.valueOf(((CellIdentityNr) cell.getCellIdentity()).getNci());
                    }
                }
            }
        } catch (SecurityException e) {
            return "";
        }
        return "";
    }

    /** Scrambles a hash code so nearby codes land in different slots of a power-of-two table. */
    public static int spreadHash(int hashCode) {
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }

    /** True when Xposed or Substrate hooking frameworks are loaded in this process. */
    public static boolean isHookDetected() {
        for (String name : new String[]{"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS$2"}) {
            try {
                Class.forName(name, false, ClassLoader.getSystemClassLoader());
                return true;
            } catch (ClassNotFoundException e) {
                // not loaded
            }
        }
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String cls = element.getClassName();
            if (cls.startsWith("de.robv.android.xposed") || cls.startsWith("com.saurik.substrate")) {
                return true;
            }
        }
        return false;
    }
}
