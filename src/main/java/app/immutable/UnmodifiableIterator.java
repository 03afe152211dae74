package app.immutable;

import java.util.Iterator;

/**
 * Iterator that does not support {@link #remove}.
 */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
  /**
   * @throws UnsupportedOperationException always
   */
  @Override
  public final void remove() {
    // remove is final, so no subclass iterator can modify the collection it walks.
    throw new UnsupportedOperationException();
  }


}
