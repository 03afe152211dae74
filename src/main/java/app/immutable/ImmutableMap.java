package app.immutable;

public abstract class ImmutableMap<K, V> {
  public abstract V get(Object key);

  public abstract int size();
}
