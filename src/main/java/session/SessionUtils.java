package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.lormetia.sms.R;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.UUID;

import api.modals.CurrenciesList;
import api.modals.Version;

/**
 * The logged-in session kept in shared preferences: the wallet number, the login step and the
 * device id, plus the cached config versions and currency names kept in Hawk.
 */
public final class SessionUtils {

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    private static Context appContext;

    public final int kind;

    public SessionUtils(Context context, int kind) {
        this.kind = kind;
        init(context);
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        preferences = appContext.getSharedPreferences("session", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static String getMsisdn() {
        return preferences.getString("mobile", "");
    }

    public static void saveStep(String step) {
        editor.putString("account", step);
        editor.apply();
    }

    public static void clear(Context context) {
        init(context);
        editor.clear();
        editor.apply();
    }

    public static String getDeviceGuid() {
        String guid = preferences.getString("dev_guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString();
            editor.putString("dev_guid", guid);
            editor.apply();
        }
        return guid;
    }

    public static long getSofVersion() {
        Version version = Hawk.get("vCONFIG", null);
        return version != null ? version.getSof() : -1L;
    }

    public static long getCurrencyVersion() {
        Version version = Hawk.get("vCONFIG", null);
        return version != null ? version.getCurrencies() : -1L;
    }

    public static boolean hasValidSession() {
        return Hawk.get("sVersion", -1L) == getSofVersion();
    }

    public static boolean isCacheValid() {
        return Hawk.get(appContext.getString(R.string.currency_ver), -1L) == getCurrencyVersion();
    }

    public static String getCurrencyName(long currencyId) {
        List<CurrenciesList> currencies = Hawk.get(appContext.getString(R.string.currency), null);
        if (currencies != null) {
            for (CurrenciesList currency : currencies) {
                if (currency.getCurrencyId() == currencyId) {
                    return currency.getCurrencyName();
                }
            }
        }
        return "";
    }
}
