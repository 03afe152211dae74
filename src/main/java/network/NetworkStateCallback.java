package network;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Told when the default network becomes available; runs the given action.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final Runnable onAvailable;

    public NetworkStateCallback(Runnable onAvailable) {
        this.onAvailable = onAvailable;
    }

    @Override
    public void onAvailable(Network network) {
        onAvailable.run();
    }
}
