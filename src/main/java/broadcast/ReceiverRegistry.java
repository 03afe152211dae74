package broadcast;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.support.UiMessageHandler;

/**
 * In-process broadcasts: records by action, and the queue of pending deliveries that the
 * handler drains on the main thread.
 */
public final class ReceiverRegistry {
    private static ReceiverRegistry instance;
    public final Object lock = new Object();
    public final Context appContext;
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();
    public final ArrayList pendingBroadcasts = new ArrayList<>();
    public final UiMessageHandler handler;

    private ReceiverRegistry(Context context) {
        appContext = context;
        handler = new UiMessageHandler(this, context.getMainLooper());
    }

    public static ReceiverRegistry getInstance(Context context) {
        synchronized (ReceiverRegistry.class) {
            if (instance == null) {
                instance = new ReceiverRegistry(context.getApplicationContext());
            }
            return instance;
        }
    }
}
