package connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told of connectivity changes on devices without network callbacks; runs the given action.
 */
public final class NetworkReceiver extends BroadcastReceiver {
    public final Runnable onChange;

    public NetworkReceiver(Runnable onChange) {
        this.onChange = onChange;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        onChange.run();
    }
}
