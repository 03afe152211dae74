package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * One registration of a receiver for the intents its filter matches.
 */
public final class ReceiverRecord {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean broadcasting;

    public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }
}
