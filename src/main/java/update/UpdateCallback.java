package update;

/**
 * Told when the app should offer an update; forceUpdate leaves no way to skip it.
 */
public interface UpdateCallback {
    void showUpdateDialog(String url, boolean forceUpdate);
}
