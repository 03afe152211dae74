package app.account;

/**
 * Receives the source picked in the contact options sheet: "contact", "qr" or "fav".
 */
public interface ContactSelector {
    void pickSource(String source);
}
