/*
 * Implements nextInt2 by drawing the next int from whatever java.util.Random a subclass returns
 * from getRandom.
 */
package app.random;

import java.util.Random;

public abstract class BaseRandomSource extends RandomSource {
    @Override
    public final int nextInt2() {
        Random random = getRandom();
        return random.nextInt();
    }

    public abstract Random getRandom();
}
