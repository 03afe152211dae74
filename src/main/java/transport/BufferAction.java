package transport;

import app.callback.PaymentCallback;

/**
 * Hands a received buffer to the decoder.
 */
public final class BufferAction implements Runnable {
    public final int kind;
    public final PaymentCallback reader;
    public final DataBuffer data;

    public BufferAction(int kind, PaymentCallback reader, DataBuffer data) {
        this.kind = kind;
        this.reader = reader;
        this.data = data;
    }

    @Override
    public void run() {
        ((FrameDecoder) reader.owner).deframe(data);
    }
}
