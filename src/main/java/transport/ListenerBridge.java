package transport;

import java.io.InputStream;

import wire.StreamListener;

/**
 * Listener of a frame decoder: decoded messages are handed to the application listener on the
 * application thread.
 */
public final class ListenerBridge implements StreamListener {
    public final ListenerWrapper appListener;
    public final StreamListener transportListener;

    public ListenerBridge(ListenerWrapper appListener, StreamListener transportListener) {
        this.appListener = appListener;
        this.transportListener = transportListener;
    }

    @Override
    public void post(Runnable task) {
        transportListener.post(task);
    }

    @Override
    public void messageRead(InputStream message) {
        appListener.post(() -> appListener.messageRead(message));
    }
}
