package app.immutable;

import java.util.Objects;

/**
 * List view over every other element of an alternating key/value array: element {@code i} is
 * stored at {@code 2 * i + offset}.
 */
public final class ImmutableEntryList<E> extends ImmutableList<E> {

  public final transient Object[] entries;
  public final transient int offset;
  public final transient int size;

  public ImmutableEntryList(int offset, int size, Object[] entries) {
    this.entries = entries;
    this.offset = offset;
    this.size = size;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final E get(int index) {
    Objects.checkIndex(index, size);
    // For offset 1, index 2 reads slot 2 * 2 + 1 = 5.
    Object element = entries[2 * index + offset];
    // A null slot throws here rather than being returned as an element.
    Objects.requireNonNull(element);
    return (E) element;
  }

  @Override
  public final int size() {
    return size;
  }
}
