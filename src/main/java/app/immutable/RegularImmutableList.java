package app.immutable;

import java.util.Objects;

public final class RegularImmutableList<E> extends ImmutableList<E> {
  public final transient int size;
  public final transient Object[] array;

  public RegularImmutableList(int size, Object[] array) {
    this.size = size;
    this.array = array;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final E get(int index) {
    return (E) array[Objects.checkIndex(index, size)];
  }

  @Override
  public final int size() {
    return size;
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    System.arraycopy(array, 0, dst, 0, size);
    return size;
  }
}
