package api.utils;

/**
 * Password of the client keystore that TlsSocketFactory loads from raw/new_cert; it is a setting
 * (system property app.cert_password), not part of the code.
 */
public final class APIUtils {
    public String a() {
        return System.getProperty("app.cert_password", "");
    }
}
