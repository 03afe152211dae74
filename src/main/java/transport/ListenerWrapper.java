package transport;

import java.io.InputStream;

import wire.StreamListener;

/**
 * Passes work and messages on to the wrapped listener until the stream is closed; later ones are
 * dropped.
 */
public final class ListenerWrapper implements StreamListener {
    public final StreamListener listener;
    public boolean closed;

    public ListenerWrapper(StreamListener listener) {
        this.listener = listener;
    }

    @Override
    public void post(Runnable task) {
        if (!closed) {
            listener.post(task);
        }
    }

    @Override
    public void messageRead(InputStream message) {
        if (!closed) {
            listener.messageRead(message);
        }
    }
}
