package transport;

import app.callback.PaymentCallback;

/**
 * Decoder action run on the transport thread: kind 0 closes once complete, kind 1 closes now.
 */
public final class StreamAction implements Runnable {
    public final PaymentCallback reader;
    public final int kind;

    public StreamAction(PaymentCallback reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public void run() {
        FrameDecoder decoder = (FrameDecoder) reader.owner;
        if (kind == 0) {
            decoder.closeWhenComplete();
        } else {
            decoder.close();
        }
    }
}
