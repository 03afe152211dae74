package app.immutable;

import java.util.AbstractSet;
import java.util.Arrays;

public abstract class ImmutableSet<E> extends AbstractSet<E> {
  transient ImmutableList<E> cachedList;

  public abstract int copyIntoArray(Object[] dst);

  public abstract boolean isPartialView();

  public Object[] internalArray() {
    return null;
  }

  public int internalArrayStart() {
    throw new UnsupportedOperationException();
  }

  public int internalArrayEnd() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object[] toArray() {
    Object[] internal = internalArray();
    if (internal != null) {
      return Arrays.copyOfRange(internal, internalArrayStart(), internalArrayEnd());
    }
    Object[] result = new Object[size()];
    copyIntoArray(result);
    return result;
  }
}
