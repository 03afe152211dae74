package app.ui.support;

/**
 * One fingerprint authentication: wrapper is the FingerprintManagerCompat.AuthenticationCallback
 * that FingerprintAuthCallback forwards the platform results to.
 */
public final class AuthSession {
    public final Object wrapper;

    public AuthSession(Object wrapper) {
        this.wrapper = wrapper;
    }
}
