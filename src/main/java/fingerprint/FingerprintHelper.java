/*
 * Static bridge to the platform FingerprintManager whose parameters are typed as Object and cast
 * inside, so callers can hold manager, crypto and callback references without naming platform
 * types. It also converts between FingerprintManager.CryptoObject and CryptoHolder in both
 * directions with the same precedence: cipher, then signature, then mac.
 */
package fingerprint;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

public abstract class FingerprintHelper {

    /**
     * Casts each argument and starts authentication; a value of the wrong type throws
     * ClassCastException, and a null manager throws NullPointerException.
     */
    public static void authenticate2(Object manager, Object cryptoObject, CancellationSignal cancellationSignal,
                                     int flags, Object callback, Handler handler) {
        FingerprintManager manager1 = (FingerprintManager) manager;
        FingerprintManager.CryptoObject crypto = (FingerprintManager.CryptoObject) cryptoObject;
        FingerprintManager.AuthenticationCallback callback1 = (FingerprintManager.AuthenticationCallback) callback;
        manager1.authenticate(crypto, cancellationSignal, flags, callback1, handler);
    }

    public static FingerprintManager.CryptoObject getCryptoObject2(Object result) {
        FingerprintManager.AuthenticationResult result1 = (FingerprintManager.AuthenticationResult) result;
        return result1.getCryptoObject();
    }

    /**
     * Returns the service unconditionally on API 23, only when the device reports
     * FEATURE_FINGERPRINT above 23, and null below 23.
     */
    public static FingerprintManager getFingerprintManager(Context context) {
        FingerprintManager manager = null;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            manager = context.getSystemService(FingerprintManager.class);
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            manager = context.getSystemService(FingerprintManager.class);
        }
        return manager;
    }

    /**
     * This check and isHardwareDetected2 both need a non-null manager, so the result of
     * getFingerprintManager has to be tested before either is used.
     */
    public static boolean hasEnrolledFingerprints2(Object manager) {
        FingerprintManager manager1 = (FingerprintManager) manager;
        return manager1.hasEnrolledFingerprints();
    }

    public static boolean isHardwareDetected2(Object manager) {
        FingerprintManager manager1 = (FingerprintManager) manager;
        return manager1.isHardwareDetected();
    }

    /**
     * Returns null both for a null input and for a CryptoObject whose cipher, signature and mac
     * are all null; for example, one built around a Mac yields a holder with only mac set.
     */
    public static CryptoHolder toCryptoHolder(Object cryptoObject) {
        CryptoHolder cryptoHolder = null;
        FingerprintManager.CryptoObject cryptoObject1 = (FingerprintManager.CryptoObject) cryptoObject;
        if (cryptoObject1 == null) {
            return null;
        } else if (cryptoObject1.getCipher() != null) {
            cryptoHolder = new CryptoHolder(cryptoObject1.getCipher());
        } else if (cryptoObject1.getSignature() != null) {
            cryptoHolder = new CryptoHolder(cryptoObject1.getSignature());
        } else if (cryptoObject1.getMac() != null) {
            cryptoHolder = new CryptoHolder(cryptoObject1.getMac());
        }
        return cryptoHolder;
    }

    /**
     * Inverse of toCryptoHolder; a holder with all three fields null also maps to null.
     */
    public static FingerprintManager.CryptoObject toCryptoObject(CryptoHolder crypto) {
        FingerprintManager.CryptoObject cryptoObject = null;
        if (crypto == null) {
            return null;
        } else if (crypto.cipher != null) {
            cryptoObject = new FingerprintManager.CryptoObject(crypto.cipher);
        } else if (crypto.signature != null) {
            cryptoObject = new FingerprintManager.CryptoObject(crypto.signature);
        } else if (crypto.mac != null) {
            cryptoObject = new FingerprintManager.CryptoObject(crypto.mac);
        }
        return cryptoObject;
    }
}
