package app.codec;

/**
 * Allocates a zeroed buffer of the given length, reading from position 0, with the type fixed at
 * 1.
 */
public final class ByteChunk {
    public final int type;
    public final byte[] data;
    public int position;

    public ByteChunk(int length) {
        this.type = 1;
        this.data = new byte[length];
        this.position = 0;
    }

    public ByteChunk(byte[] data, int position, int type) {
        this.type = type;
        this.data = data;
        this.position = position;
    }

    public int getPosition() { return position; }
}
