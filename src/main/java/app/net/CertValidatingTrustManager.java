/*
 * X509TrustManager whose server check is delegated to the platform's default trust manager, built
 * fresh from the system trust store on every call. A CertificateException from that check is
 * rethrown without wrapping, so the TLS stack sees the original failure. It is handed to
 * TlsSocketFactory as the sole trust manager of its SSLContext.
 */
package app.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class CertValidatingTrustManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateExpiredException, CertificateNotYetValidException {
        try {
            // A new TrustManagerFactory is created and initialised for each server check; nothing
            // is cached between calls.
            platformTrustManager().checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            throw rethrowUnchecked(e);
        }
    }

    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted CA certificates.
            tmf.init((KeyStore) null);
            // The first X509TrustManager found is returned; if the factory yields none, the method
            // ends with CertificateException.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            // Lookup and init failures surface as CertificateException with the cause attached, so
            // the server check fails the handshake.
            throw new CertificateException(e);
        }
        throw new CertificateException("No X509TrustManager available");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased, so the caught CertificateException propagates unchanged despite the
        // narrower throws clause.
        throw (T) thrown;
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
