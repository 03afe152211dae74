package transport;

import java.io.Closeable;

/**
 * Releases a buffer that was never read.
 */
public final class BufferCloser implements Closeable {
    public final DataBuffer data;

    public BufferCloser(DataBuffer data) {
        this.data = data;
    }

    @Override
    public void close() {
        data.close();
    }
}
