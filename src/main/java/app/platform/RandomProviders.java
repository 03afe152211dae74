package app.platform;

import app.random.RandomSource;
import app.random.StoredRandomSource;

public final class RandomProviders {
    public static final RandomProviders platform = new RandomProviders();

    public RandomSource defaultRandom() {
        return new StoredRandomSource();
    }
}
