/*
 * Defines the abstract nextInt2 operation and creates two shared instances when the class loads: a
 * serializable delegate and the platform's default source.
 */
package app.random;

import app.platform.RandomProviders;

public abstract class RandomSource {
    public static final SerializableRandomSource serializableSource = new SerializableRandomSource();
    public static final RandomSource secureSource = RandomProviders.platform.defaultRandom();

    public abstract int nextInt2();
}
