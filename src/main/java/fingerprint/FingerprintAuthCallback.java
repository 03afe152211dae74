/*
 * Receives platform FingerprintManager events and forwards each one unchanged to the AndroidX
 * FingerprintManagerCompat callback stored in the session's wrapper field. Only success needs
 * translation: the platform CryptoObject is turned into a CryptoHolder, then into a compat
 * CryptoObject, so the compat listener receives the same Cipher, Signature or Mac that was
 * authenticated.
 */
package fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import app.ui.support.AuthSession;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class FingerprintAuthCallback extends android.hardware.fingerprint.FingerprintManager.AuthenticationCallback {
    public final AuthSession authenticator;

    /**
     * authenticator.wrapper must be a FingerprintManagerCompat.AuthenticationCallback; the cast in
     * each forwarding method throws ClassCastException otherwise.
     */
    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        ((FingerprintManagerCompat.AuthenticationCallback) authenticator.wrapper).onAuthenticationError(errorCode, errString);
    }

    @Override
    public final void onAuthenticationFailed() {
        ((FingerprintManagerCompat.AuthenticationCallback) authenticator.wrapper).onAuthenticationFailed();
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        ((FingerprintManagerCompat.AuthenticationCallback) authenticator.wrapper).onAuthenticationHelp(helpCode, helpString);
    }

    @Override
    public final void onAuthenticationSucceeded(android.hardware.fingerprint.FingerprintManager.AuthenticationResult result) {
        CryptoHolder cryptoHolder = FingerprintHelper.toCryptoHolder(FingerprintHelper.getCryptoObject2(result));
        FingerprintManagerCompat.CryptoObject crypto;
        // Checks cipher, then signature, then mac, the same order toCryptoHolder uses; if the
        // result carried no crypto object, the compat result is built with null crypto.
        if (cryptoHolder != null) {
            Cipher cipher = cryptoHolder.cipher;
            if (cipher != null) {
                crypto = new FingerprintManagerCompat.CryptoObject(cipher);
            } else {
                Signature signature = cryptoHolder.signature;
                if (signature != null) {
                    crypto = new FingerprintManagerCompat.CryptoObject(signature);
                } else {
                    Mac mac = cryptoHolder.mac;
                    if (mac != null) {
                        crypto = new FingerprintManagerCompat.CryptoObject(mac);
                    } else {
                        crypto = null;
                    }
                }
            }
        } else {
            crypto = null;
        }
        ((FingerprintManagerCompat.AuthenticationCallback) authenticator.wrapper).onAuthenticationSucceeded(new FingerprintManagerCompat.AuthenticationResult(crypto));
    }

    /**
     * The session is stored as given, and its wrapper field is read at each event rather than
     * here.
     */
    public FingerprintAuthCallback(AuthSession manager) {
        super();
        this.authenticator = manager;
    }
}
