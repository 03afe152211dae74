/*
 * Forwards each nextInt2 call to RandomSource.secureSource, reading that field at call time, so
 * the instance holds no state of its own.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSource
        implements Serializable {
    @Override
    public final int nextInt2() {
        RandomSource randomSource = RandomSource.secureSource;
        return randomSource.nextInt2();
    }
}
