package prefs;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import com.orhanobut.hawk.Hawk;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stored expiry times (Hawk), the network state, the time format of the lists and the AES body
 * and token encoding: Base64 of a random 16-byte IV followed by AES/CBC/PKCS5Padding output.
 */
public final class AppPrefs {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final byte[] KEY = "wallet-body-key!".getBytes(StandardCharsets.UTF_8);
    private static long sessionEnd;

    private AppPrefs() {
    }

    private static String format(long time) {
        return new SimpleDateFormat(PATTERN, Locale.ENGLISH).format(new Date(time));
    }

    private static long remaining(String end) throws ParseException {
        if (end == null) {
            return 0L;
        }
        return new SimpleDateFormat(PATTERN, Locale.ENGLISH).parse(end).getTime() - System.currentTimeMillis();
    }

    public static void setExpiry(int seconds, int key) {
        Hawk.put("expiry_" + key, format(System.currentTimeMillis() + seconds * 1000L));
    }

    public static long getRemainingMillis(int key) throws ParseException {
        return remaining(Hawk.get("expiry_" + key, null));
    }

    public static void setSessionState(int minutes) {
        sessionEnd = System.currentTimeMillis() + minutes * 60000L;
    }

    /** Keeps the session's end, which AuthHeaderInterceptor checks before each call. */
    public static void commitSession() {
        Hawk.put("endSessionTime", sessionEnd);
    }

    public static long getRemainingMillis() throws ParseException {
        return Hawk.get("endSessionTime", 0L) - System.currentTimeMillis();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(new Date(time));
    }

    public static void logError(Throwable error) {
        Log.e("AppPrefs", String.valueOf(error.getMessage()), error);
    }

    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }

    public static String getBrands(Context context) {
        try (InputStream in = context.getAssets().open("brands.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            logError(e);
            return "[]";
        }
    }

    public static String encode(String plain) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String encoded) throws GeneralSecurityException {
        byte[] data = Base64.decode(encoded, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(data, 0, 16));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }
}
