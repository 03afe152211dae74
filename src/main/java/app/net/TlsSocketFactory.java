/*
 * SSLSocketFactory that builds a TLS SSLContext from a PKCS12 client key store in the raw
 * resources plus the given trust manager, then delegates all socket creation to that context's
 * factory. Every socket returned by each createSocket overload has its enabled protocols set to
 * TLSv1.1 and TLSv1.2 before it is handed back. Cipher-suite queries pass straight to the
 * delegate.
 */
package app.net;

import android.content.Context;

import api.utils.APIUtils;

import com.lormetia.sms.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Created once in the constructor; every createSocket overload and cipher query goes through
     * it.
     */
    public final SSLSocketFactory delegate;

    public TlsSocketFactory(Context context, CertValidatingTrustManager tm) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
        InputStream certStream = null;
        KeyStore keyStore = null;

        // Load the client certificate bundled in the raw resources
        try {
            keyStore = KeyStore.getInstance("PKCS12");
            // The store password comes from APIUtils and is used again as the key password below,
            // so both must match the bundled file.
            char[] pass = new APIUtils().a().toCharArray();
            certStream = context.getResources().openRawResource(R.raw.new_cert);
            keyStore.load(certStream, pass);
        } catch (KeyStoreException | NoSuchAlgorithmException | IOException | CertificateException e) {
            // Load failures are printed rather than thrown, so construction goes on to the key
            // manager step.
            e.printStackTrace();
        } finally {
            // The resource stream is closed whether or not loading succeeded.
            if (certStream != null) {
                try {
                    certStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The key managers present the client key from the loaded store when a server requests a
        // client certificate.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
        kmf.init(keyStore, new APIUtils().a().toCharArray());
        KeyManager[] kms = kmf.getKeyManagers();
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Only the given trust manager checks server chains, and a new SecureRandom seeds the
        // context.
        sslContext.init(kms, new X509TrustManager[]{tm}, new SecureRandom());
        delegate = sslContext.getSocketFactory();
    }

    public static void enableTlsProtocols(Socket socket) {
        // Null and non-SSL sockets are returned unchanged.
        if (socket != null && socket instanceof SSLSocket) {
            // This replaces the socket's whole enabled-protocol list, so only these two versions
            // are offered.
            String[] protocols = new String[]{"TLSv1.1", "TLSv1.2"};
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
    }

    @Override
    public final Socket createSocket(String i_addr, int port) throws IOException {
        Socket socket = delegate.createSocket(i_addr, port);
        enableTlsProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(String i_addr, int port, InetAddress localaddress, int elocalPort) throws IOException {
        Socket socket = delegate.createSocket(i_addr, port, localaddress, elocalPort);
        enableTlsProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress iaddress, int port) throws IOException {
        Socket socket = delegate.createSocket(iaddress, port);
        enableTlsProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(InetAddress iaddress, int port, InetAddress localaddress, int elocalPort) throws IOException {
        Socket socket = delegate.createSocket(iaddress, port, localaddress, elocalPort);
        enableTlsProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(Socket socket, String ahost, int aport, boolean direct) throws IOException {
        // Layers TLS over an already connected socket, and direct is passed on as the autoClose
        // flag for that underlying socket.
        Socket dsocket = delegate.createSocket(socket, ahost, aport, direct);
        enableTlsProtocols(dsocket);
        return dsocket;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
