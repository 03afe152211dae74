package app.gcm;

public abstract class GcmMath {
    // Precomputed reduction values, one per byte value
    public static final int[] reductionTable;

    static {
        // Entry i is the XOR of 0xe1000000 >>> (7 - j) over each set bit j of i. For example, 0x80
        // gives 0xe1000000 and 0x01 gives 0x01c20000.
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            int v = 0;
            for (int j = 7; j >= 0; j--) {
                if ((i & (1 << j)) != 0) {
                    v ^= 0xe1000000 >>> (7 - j);
                }
            }
            table[i] = v;
        }
        reductionTable = table;
    }

    /**
     * Shifts the 128-bit block right by one bit into buffer and reduces it by the
     * GCM polynomial, which multiplies the value by x in GF(2^128).
     */
    public static void shiftRight(int[] block, int[] buffer) {
        // Both arrays hold four ints, most significant word first. buffer may be the same array as
        // block, because each word is read before it is overwritten.
        int i = 0;
        int bit = 0;
        int b;
        /*
         * Shift block to right by 1 bit
         */
        while (true) {
            b = block[i];
            buffer[i] = (b >>> 1) | bit;
            if (++i == 4) {
                break;
            }
            // The low bit of this word becomes the top bit of the next word.
            bit = b << 31;
        }
        /*
         * If the rightmost bit of block before shifting was 1,
         * apply the reduction polynomial
         */
        if ((b & 1) != 0) {
            buffer[0] ^= 0xe1000000;
        }
    }

    // Multiplies a by b in GF(2^128) and stores the product in a
    public static void multiply(int[] a, int[] b) {
        // b is read only at the start of each word and a is written only at the end, so a and b
        // may be the same array.
        int z0 = 0;
        int z1 = 0;
        int z2 = 0;
        int z3 = 0;

        int v0 = a[0];
        int v1 = a[1];
        int v2 = a[2];
        int v3 = a[3];

        for (int i = 0; i < 4; i++) {
            int bits = b[i];
            for (int j = 0; j < 32; j++) {
                // The arithmetic shift turns the top bit of bits into a mask of all ones or all
                // zeros, scanning b from its most significant bit.
                int m = bits >> 31;
                bits <<= 1;
                z0 ^= (v0 & m);
                z1 ^= (v1 & m);
                z2 ^= (v2 & m);
                z3 ^= (v3 & m);

                // Moves the low bit of v3 to the sign and spreads it to 0xff800000 or 0; ANDed
                // with 0xe1000000 this gives the reduction term or nothing.
                int reduce = (v3 << 31) >> 8;
                v3 = (v3 >>> 1) | (v2 << 31);
                v2 = (v2 >>> 1) | (v1 << 31);
                v1 = (v1 >>> 1) | (v0 << 31);
                v0 = (v0 >>> 1) ^ ((reduce) & 0xe1000000);
            }
        }

        a[0] = z0;
        a[1] = z1;
        a[2] = z2;
        a[3] = z3;
    }

    // XORs the 16 bytes of src into dst
    public static void xorBlock(byte[] dst, byte[] src) {
        // Handles exactly 16 bytes: both arrays need at least 16, and bytes after the sixteenth
        // are left as they are.
        for (int i = 0; i < 16; i += 4) {
            dst[i] ^= src[i];
            dst[i + 1] ^= src[i + 1];
            dst[i + 2] ^= src[i + 2];
            dst[i + 3] ^= src[i + 3];
        }
    }
}
