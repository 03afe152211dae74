/*
 * Callback interface that hands a single string result back to its implementer.
 */
package app.account;

public interface StringCallback {
    void onResult(String value);
}
