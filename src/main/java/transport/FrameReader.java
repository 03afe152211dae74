package transport;

import io.grpc.Decompressor;

/**
 * Reads length-prefixed message frames from received buffers.
 */
public interface FrameReader {
    void setMaxMessageSize(int size);

    void setDecompressor(Decompressor decompressor);

    void request(int count);

    void readFrames(DataBuffer data);

    void closeWhenComplete();

    void close();
}
