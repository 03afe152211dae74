package runnables;

import app.callback.PaymentCallback;
import transport.FrameDecoder;

/**
 * Asks the decoder for count more messages; kind 4 is the request action.
 */
public final class IndexedRunnable implements Runnable {
    public final int count;
    public final int kind;
    public final PaymentCallback reader;

    public IndexedRunnable(int count, int kind, PaymentCallback reader) {
        this.count = count;
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public void run() {
        ((FrameDecoder) reader.owner).request(count);
    }
}
