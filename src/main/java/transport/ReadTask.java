package transport;

import java.io.Closeable;
import java.io.IOException;

import app.callback.PaymentCallback;

/**
 * Reads one buffer when run; if it is closed before running, the buffer is released instead.
 */
public final class ReadTask implements Runnable, Closeable {
    public final PaymentCallback reader;
    public final BufferAction action;
    public final BufferCloser closer;
    private boolean done;

    public ReadTask(PaymentCallback reader, BufferAction action, BufferCloser closer) {
        this.reader = reader;
        this.action = action;
        this.closer = closer;
    }

    @Override
    public void run() {
        if (!done) {
            done = true;
            action.run();
        }
    }

    @Override
    public void close() throws IOException {
        if (!done) {
            done = true;
            closer.close();
        }
    }
}
