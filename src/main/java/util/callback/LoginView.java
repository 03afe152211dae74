/*
 * Callback interface that reports a single boolean success result to its implementer.
 */
package util.callback;

public interface LoginView {
    void onResult(boolean success);

}
