package androidx.biometric;

import com.lormetia.sms.ui.LogInActivity;

/**
 * Fingerprint prompt result; kind 1 logs in on the login screen with the saved PIN once the
 * finger is accepted.
 */
public final class FingerprintCallback extends BiometricPrompt.AuthenticationCallback {
    public final int kind;
    public final LogInActivity activity;

    public FingerprintCallback(int kind, LogInActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        activity.runOnUiThread(() -> {
            activity.usingFingerprint = true;
            activity.performLogin();
        });
    }
}
