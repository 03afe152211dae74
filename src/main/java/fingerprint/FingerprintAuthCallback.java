package fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import androidx.biometric.e_2;
import androidx.biometric.s_2;
import androidx.biometric.t_2;
import androidx.biometric.w;
import androidx.biometric.y_2;
import androidx.lifecycle.c0_2;

import app.ui.support.AuthSession;

import crypto.CryptoWrapper;

import java.lang.ref.Reference;
import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * Adapts platform fingerprint callbacks and forwards each one through authenticator.wrapper.
 */
public final class FingerprintAuthCallback extends android.hardware.fingerprint.FingerprintManager.AuthenticationCallback {
    public final AuthSession authenticator;

    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        ((e_2)((s_2)authenticator.wrapper).c).a(errorCode, errString);
    }

    @Override
    public final void onAuthenticationFailed() {
        ((e_2)((s_2)authenticator.wrapper).c).b();
    }

    @Override
    public final void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        e_2 callback = (e_2)((s_2)authenticator.wrapper).c;
        Reference<?> reference = ((w)callback).a;

        // Help text is dropped once the reference has been cleared.
        if (reference.get() != null) {
            y_2 fragment = (y_2) reference.get();

            // Created on the first help message, so the field is never null when passed below.
            if (fragment.t == null) {
                fragment.t = new c0_2();
            }

            y_2.i(fragment.t, helpString);
        }
    }

    @Override
    public final void onAuthenticationSucceeded(android.hardware.fingerprint.FingerprintManager.AuthenticationResult result) {
        // The crypto object is checked in the order cipher, signature, mac, the same order as
        // FingerprintHelper. The first one set is wrapped.
        CryptoHolder cryptoHolder = FingerprintHelper.toCryptoHolder(FingerprintHelper.getCryptoObject2(result));
        CryptoWrapper crypto;
        if (cryptoHolder != null) {
            Cipher cipher = cryptoHolder.cipher;
            if (cipher != null) {
                crypto = new CryptoWrapper(cipher);
            } else {
                Signature signature = cryptoHolder.signature;
                if (signature != null) {
                    crypto = new CryptoWrapper(signature);
                } else {
                    Mac mac = cryptoHolder.mac;
                    if (mac != null) {
                        crypto = new CryptoWrapper(mac);
                    } else {
                        crypto = null;
                    }
                }
            }
        } else {
            // Without a crypto object, or with none of the three set, success is still reported
            // with a null wrapper.
            crypto = null;
        }
        ((e_2)((s_2)authenticator.wrapper).c).c(new t_2(crypto, 2));
    }

    public FingerprintAuthCallback(AuthSession manager) {
        super();
        this.authenticator = manager;
    }
}
