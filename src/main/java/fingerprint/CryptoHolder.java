/*
 * Immutable holder for exactly one of a Cipher, Mac or Signature; each constructor nulls the other
 * two fields, and FingerprintHelper and FingerprintAuthCallback test the fields for null to tell
 * which kind is held.
 */
package fingerprint;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public final class CryptoHolder {
    public final Cipher cipher;
    public final Mac mac;
    public final Signature signature;

    public CryptoHolder(Cipher cipher) {
        super();
        this.signature = null;
        this.cipher = cipher;
        this.mac = null;
    }

    public CryptoHolder(Mac mac) {
        super();
        this.cipher = null;
        this.mac = mac;
        this.signature = null;
    }

    public CryptoHolder(Signature signature) {
        super();
        this.cipher = null;
        this.mac = null;
        this.signature = signature;
    }
}
