package transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

import io.grpc.Decompressor;

/**
 * Splits received bytes into messages of the form: flag byte (1 = compressed), 4-byte big-endian
 * length, body. Messages are delivered to the listener as they are requested.
 */
public final class FrameDecoder {
    public ListenerBridge listener;
    public boolean closeRequested;
    public int maxMessageSize = Integer.MAX_VALUE;
    public Decompressor decompressor;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final ArrayDeque<InputStream> messages = new ArrayDeque<>();
    private int requested;
    private boolean closed;

    public void setDecompressor(Decompressor decompressor) {
        this.decompressor = decompressor;
    }

    public void request(int count) {
        requested += count;
        deliver();
    }

    public void deframe(DataBuffer data) {
        try {
            while (data.readableBytes() > 0) {
                pending.write(data.readUnsignedByte());
            }
        } finally {
            data.close();
        }
        byte[] bytes = pending.toByteArray();
        int offset = 0;
        while (bytes.length - offset >= 5) {
            int length = (bytes[offset + 1] & 0xFF) << 24 | (bytes[offset + 2] & 0xFF) << 16
                    | (bytes[offset + 3] & 0xFF) << 8 | (bytes[offset + 4] & 0xFF);
            if (length < 0 || length > maxMessageSize) {
                throw new IllegalStateException("Message size " + length + " exceeds maximum " + maxMessageSize);
            }
            if (bytes.length - offset - 5 < length) {
                break;
            }
            InputStream body = new ByteArrayInputStream(bytes, offset + 5, length);
            if ((bytes[offset] & 1) != 0) {
                if (decompressor == null) {
                    throw new IllegalStateException("Compressed message received without a decompressor");
                }
                try {
                    body = decompressor.decompress(body);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            messages.add(body);
            offset += 5 + length;
        }
        pending.reset();
        pending.write(bytes, offset, bytes.length - offset);
        deliver();
    }

    public void closeWhenComplete() {
        closeRequested = true;
        deliver();
    }

    public void close() {
        closed = true;
        messages.clear();
        pending.reset();
    }

    private void deliver() {
        while (!closed && requested > 0 && !messages.isEmpty()) {
            requested--;
            listener.messageRead(messages.poll());
        }
        if (closeRequested && messages.isEmpty()) {
            close();
        }
    }
}
