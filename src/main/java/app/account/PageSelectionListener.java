package app.account;

/**
 * Receives the page key ("0", "1" or "2") chosen in the location options sheet.
 */
public interface PageSelectionListener {
    void showPage(String pageName);
}
