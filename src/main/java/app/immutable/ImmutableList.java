package app.immutable;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class ImmutableList<E> extends AbstractList<E> implements RandomAccess {
  @SuppressWarnings("rawtypes")
  public static final ImmutableList EMPTY = new RegularImmutableList<>(0, new Object[0]);

  public int copyIntoArray(Object[] dst) {
    int n = size();
    for (int i = 0; i < n; i++) {
      dst[i] = get(i);
    }
    return n;
  }
}
