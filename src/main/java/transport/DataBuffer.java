package transport;

/**
 * Received bytes that the reader takes over; close releases them.
 */
public interface DataBuffer {
    int readableBytes();

    int readUnsignedByte();

    void close();
}
