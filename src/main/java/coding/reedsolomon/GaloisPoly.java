/*
 * Polynomials over a GaloisField, stored as coefficient arrays from the highest degree down, with
 * addition, multiplication, scaling, shifting by a monomial, evaluation and printing. Coefficients
 * are added with XOR and multiplied with the field's table multiply. The constructor strips
 * leading zeros so that only the zero polynomial starts with 0, and isZero and getCoefficient rely
 * on that. Operations return a new polynomial, or an existing one (this, other or the field's
 * zeroPoly) in their shortcut cases.
 */
package coding.reedsolomon;

// Poly implementation of Galois field arithmetic operations
public final class GaloisPoly {

        public final GaloisField field;
        /**
         * Highest-degree coefficient first; after construction the first entry is non-zero unless
         * the array is exactly {0}.
         */
        public final int[] coefficients;

        /**
         * @param field the field
         * @param coefficients array coefficients of the polynomial, ordered from most significant coefficient to least
         * significant
         */
        public GaloisPoly(final GaloisField field, final int[] coefficients) {
            if (coefficients.length == 0) {
                throw new IllegalArgumentException();
            }
            this.field = field;
            final int coefficientsLength = coefficients.length;
            // Example: {0, 0, 5, 1} becomes {5, 1}, that is 5x + 1, and an all-zero input such as
            // {0, 0} collapses to {0}.
            if (coefficientsLength > 1 && coefficients[0] == 0) {
                // Leading term must be non-zero for anything except the constant polynomial "0"
                int firstNonZero = 1;
                while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                    firstNonZero++;
                }
                if (firstNonZero == coefficientsLength) {
                    this.coefficients = new int[]{0};
                } else {
                    this.coefficients = new int[coefficientsLength - firstNonZero];
                    System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
                }
            } else {
                // Input that is already normalized keeps the caller's array reference, so later
                // writes to that array change this polynomial.
                this.coefficients = coefficients;
            }
        }

        /**
         * This works only because of the leading-zero invariant: a non-zero polynomial never has 0
         * in position 0.
         */
        public boolean isZero() {
            return this.coefficients[0] == 0;
        }

        /**
         * Indexes from the end, so degree 0 is the last element; a negative degree, or one above
         * the polynomial's degree, falls outside the array and throws.
         */
        public int getCoefficient(final int degree) {
            return this.coefficients[this.coefficients.length - 1 - degree];
        }

        /**
         * @param a element in Galois field
         * @return evaluation of this polynomial at a given point
         */
        public int evaluateAt(final int a) {
            if (a == 0) {
                // Just return the x^0 coefficient
                return getCoefficient(0);
            }
            final int[] cofs = this.coefficients;
            int result = 0;
            // At 1 every power of x is 1, so the value is the XOR of all coefficients; for example
            // {3, 0, 5} gives 3 ^ 0 ^ 5 = 6.
            if (a == 1) {
                for (final int cof : cofs) {
                    result ^= cof;
                }
            } else {
                // Horner's scheme from the leading coefficient: for {c0, c1, c2} the loop computes
                // (c0·a + c1)·a + c2, with field multiply and XOR as addition.
                result = cofs[0];
                final int size = cofs.length;
                for (int i = 1; i < size; i++) {
                    result = this.field.multiply(a, result) ^ cofs[i];
                }
            }
            return result;
        }

        public GaloisPoly add(final GaloisPoly other) {
            // GaloisField does not override equals, so this requires the very same field instance,
            // not one built with equal parameters.
            if (!this.field.equals(other.field)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }

            int[] smallCoefficients = this.coefficients;
            int[] largeCoefficients = other.coefficients;
            // After the swap, largeCoefficients always refers to the longer array, and the shorter
            // one is aligned with its low-order end.
            if (smallCoefficients.length > largeCoefficients.length) {
                final int[] temp = smallCoefficients;
                smallCoefficients = largeCoefficients;
                largeCoefficients = temp;
            }
            final int[] sumDiff = new int[largeCoefficients.length];
            final int lengthDiff = largeCoefficients.length - smallCoefficients.length;
            // Copy high-order terms only found in higher-degree polynomial's coefficients
            System.arraycopy(largeCoefficients, 0, sumDiff, 0, lengthDiff);

            // Addition and subtraction are both XOR here. Example: {1, 2} + {4, 3, 5} gives
            // lengthDiff 1, copies 4, then 1^3 = 2 and 2^5 = 7, so {4, 2, 7}; equal leading terms
            // cancel to zeros, which the constructor strips.
            for (int i = lengthDiff; i < largeCoefficients.length; i++) {
                sumDiff[i] = smallCoefficients[i - lengthDiff] ^ largeCoefficients[i];
            }

            return new GaloisPoly(this.field, sumDiff);
        }

        public GaloisPoly multiply(final GaloisPoly other) {
            if (!this.field.equals(other.field)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            if (isZero() || other.isZero()) {
                return this.field.zeroPoly;
            }
            final int[] aCoefficients = this.coefficients;
            final int aLength = aCoefficients.length;
            final int[] bCoefficients = other.coefficients;
            final int bLength = bCoefficients.length;
            // A polynomial of degree m times one of degree n has m + n + 1 coefficients, which is
            // aLength + bLength - 1.
            final int[] product = new int[aLength + bLength - 1];
            for (int i = 0; i < aLength; i++) {
                final int aCoeff = aCoefficients[i];
                for (int j = 0; j < bLength; j++) {
                    // Each term a_i·b_j lands on index i + j and is accumulated with XOR; for
                    // example (x + 1)(x + 1) gives {1, 1^1, 1} = {1, 0, 1}, that is x^2 + 1.
                    product[i + j] ^= this.field.multiply(aCoeff, bCoefficients[j]);
                }
            }
            return new GaloisPoly(this.field, product);
        }

        public GaloisPoly multiplyByMonomial(final int degree, final int coefficient) {
            if (degree < 0) {
                throw new IllegalArgumentException();
            }
            if (coefficient == 0) {
                return this.field.zeroPoly;
            }
            final int[] prod = this.coefficients;
            final int size = prod.length;
            // Multiplies by coefficient·x^degree; the extra slots sit at the low-order end and
            // stay 0, so {2, 3} with degree 2 becomes {2c, 3c, 0, 0}.
            final int[] product = new int[size + degree];
            for (int i = 0; i < size; i++) {
                product[i] = this.field.multiply(prod[i], coefficient);
            }
            return new GaloisPoly(this.field, product);
        }

        public GaloisPoly multiply(final int b) {
            if (b == 0) {
                return this.field.zeroPoly;
            }
            if (b == 1) {
                // Scaling by 1 returns this same instance rather than a new one.
                return this;
            }
            final int[] temp = this.coefficients;
            final int csize = temp.length;
            final int[] product = new int[csize];
            for (int i = 0; i < csize; i++) {
                product[i] = this.field.multiply(temp[i], b);
            }
            return new GaloisPoly(this.field, product);
        }

        @Override
        public String toString() {
            final StringBuilder result = new StringBuilder(8 * (this.coefficients.length - 1));
            // Walks from the highest degree down to 0 and skips zero coefficients, so the zero
            // polynomial prints as an empty string.
            for (int degree = this.coefficients.length - 1; degree >= 0; degree--) {
                int coefficient = getCoefficient(degree);
                if (coefficient != 0) {
                    if (coefficient < 0) {
                        result.append(" - ");
                        coefficient = -coefficient;
                    } else {
                        if (result.length() > 0) {
                            result.append(" + ");
                        }
                    }
                    if (degree == 0 || coefficient != 1) {
                        if (coefficient == 0) {
                            throw new IllegalArgumentException();
                        }
                        // Coefficients print as powers of the generator a through logTable. With
                        // generator 2, {1, 0, 2} prints as "x^2 + a": the leading 1 is left
                        // implicit and logTable[2] is 1.
                        final int alphaPower = this.field.logTable[coefficient];
                        if (alphaPower == 0) {
                            result.append('1');
                        } else if (alphaPower == 1) {
                            result.append('a');
                        } else {
                            result.append("a^");
                            result.append(alphaPower);
                        }
                    }
                    if (degree != 0) {
                        if (degree == 1) {
                            result.append('x');
                        } else {
                            result.append("x^");
                            result.append(degree);
                        }
                    }
                }
            }
            return result.toString();
        }
    }
