/*
 * Set membership uses linear probing over a power-of-two table indexed through mask. Iteration and
 * array copies use the separate elements array, read in the order it is stored. The hash code is
 * passed in by the constructor rather than computed from the elements.
 */
package app.immutable;

import java.util.Iterator;

import app.util.AppVersionHelper;

/**
 * Immutable set backed by an element array and an open-addressing hash table.
 */
public final class ImmutableHashSet<E> extends ImmutableSet<E> {

  public static final Object[] EMPTY_ARRAY = {};

  public static final ImmutableHashSet<Object> EMPTY =
      new ImmutableHashSet<>(EMPTY_ARRAY, 0, EMPTY_ARRAY, 0, 0);

  public final transient Object[] elements;
  // empty when size is 0
  public final transient Object[] table;
  public final transient int mask;
  public final transient int hash;
  public final transient int size;

  public ImmutableHashSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
    this.elements = elements;
    this.hash = hashCode;
    this.table = table;
    this.mask = mask;
    this.size = size;
  }

  @Override
  public final int size() {
    return size;
  }

  @Override
  public final boolean contains(Object target) {
    // An empty table means size 0; returning early avoids indexing a zero-length array.
    if (target == null || table.length == 0) {
      return false;
    }
    // Probing starts at the spread hash and wraps through mask. With mask 7, a start of 13 checks
    // slots 5, 6, 7, 0 and so on until it finds an equal element or a null slot. The loop ends
    // only if the table keeps at least one null slot.
    for (int i = AppVersionHelper.spreadHash(target.hashCode()); true; i++) {
      Object candidate = table[i & mask];
      if (candidate == null) {
        return false;
      }
      if (candidate.equals(target)) {
        return true;
      }
    }
  }

  @Override
  public final Iterator<E> iterator() {
    // The list view is built on the first iteration and stored for later calls.
    ImmutableList<E> list = this.cachedList;
    if (list == null) {
      list = createAsList();
      this.cachedList = list;
    }
    return list.listIterator(0);
  }

  @Override
  public final Object[] internalArray() {
    return elements;
  }

  @Override
  public final int internalArrayStart() {
    return 0;
  }

  @Override
  public final int internalArrayEnd() {
    return size;
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    int instanceSize = size();
    System.arraycopy(elements, 0, dst, 0, instanceSize);
    return instanceSize; // size of 0 + our size
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final boolean isPartialView() {
    return false;
  }

  public final ImmutableList<E> createAsList() {
    Object asList = ImmutableList.EMPTY;
    int instanceSize = size();
    // Size 0 shares RegularImmutableList.EMPTY; otherwise the list covers the first size entries
    // of elements.
    return instanceSize == 0
        ? RegularImmutableList.EMPTY
        : new RegularImmutableList<>(instanceSize, elements);
  }
}
