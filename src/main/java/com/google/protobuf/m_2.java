package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Immutable sequence of bytes: either one flat chunk or a rope (h2_2) of two such sequences.
 */
public abstract class m_2 {
    public abstract int size();

    /**
     * Whether the sequence is shallow enough for its length; a flat chunk always is.
     */
    public abstract boolean isBalanced();

    public abstract int getTreeDepth();

    public abstract void writeTo(OutputStream out) throws IOException;

    public static m_2 copyFrom(byte[] bytes) {
        return new Literal(bytes.clone());
    }

    static final class Literal extends m_2 {
        final byte[] bytes;

        Literal(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public int size() {
            return bytes.length;
        }

        @Override
        public boolean isBalanced() {
            return true;
        }

        @Override
        public int getTreeDepth() {
            return 0;
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            out.write(bytes);
        }
    }
}
