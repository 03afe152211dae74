package coding.reedsolomon;

// This class contains a set of pre-defined fields for popular constructions
public final class GaloisField {

    /**
     * Every field here uses generator 2, so each primitive polynomial must make 2 a generator. The
     * size must be a power of two, because reduction masks with size - 1.
     */
    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1); // x^6 + x + 1
    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1); // x^4 + x + 1
    public static final GaloisField FIELD_256_ZERO_BASE = new GaloisField(0x11D, 256, 0); // x^8 + x^4 + x^3 + x^2
    // + 1
    public static final GaloisField FIELD_256 = new GaloisField(0x12D, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1
    public static final GaloisField DEFAULT_FIELD = FIELD_256;
    public static final GaloisField SMALL_FIELD = FIELD_64;

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zeroPoly;
    public final GaloisPoly onePoly;
    public final int size;

    public final int primitive;
    public final int generatorBase;

    /**
     * Create a representation of GF(size) using the given primitive polynomial.
     *
     * @param primitive irreducible polynomial whose coefficients are represented by the bits of an int, where the
     * least-significant bit represents the constant coefficient
     * @param size the size of the field
     * @param generatorBase the generator base
     */
    public GaloisField(final int primitive, final int size, final int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;

        // expTable[size - 1] wraps back to 1, since alpha^(size-1) = 1. inverse(1) reads this
        // entry.
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            // Once the shift reaches size, the primitive is XORed in. In GF(16) with 0x13, x = 8
            // shifts to 16, and 16 ^ 0x13 = 3, so alpha^4 = 3.
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Only size - 1 distinct nonzero elements exist. Stopping here keeps logTable[1] at 0
        // instead of size - 1.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        this.zeroPoly = new GaloisPoly(this, new int[]{0});
        this.onePoly = new GaloisPoly(this, new int[]{1});
    }

    /**
     * Builds a monomial.
     * 
     * @param degree the degree
     * @param coefficient the coefficient
     * @return the monomial representing coefficient * x^degree
     */
    public GaloisPoly buildMonomial(final int degree, final int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient returns the shared zeroPoly, never a polynomial with a zero leading
        // term.
        if (coefficient == 0) {
            return this.zeroPoly;
        }
        final int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPoly(this, coefficients);
    }

    /**
     * @return the multiplicative inverse of a
     */
    public int inverse(final int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // log(a^-1) = (size - 1) - log(a). For a = 1 this is index size - 1, which holds 1.
        return this.expTable[this.size - this.logTable[a] - 1];
    }

    /**
     * @return a * b
     */
    public int multiply(final int a, final int b) {
        if (a != 0 && b != 0) {
            // The sum can reach 2 * (size - 2), so it is reduced modulo the group order size - 1.
            final int logSum = this.logTable[a] + this.logTable[b];
            return this.expTable[logSum % (this.size - 1)];
        }
        return 0;
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }
}
