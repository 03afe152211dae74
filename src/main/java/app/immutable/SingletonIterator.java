package app.immutable;

import java.util.NoSuchElementException;

public final class SingletonIterator<E> extends UnmodifiableIterator<E> {
  private final E element;
  private boolean done;

  public SingletonIterator(E element) {
    this.element = element;
  }

  @Override
  public boolean hasNext() {
    return !done;
  }

  @Override
  public E next() {
    if (done) {
      throw new NoSuchElementException();
    }
    done = true;
    return element;
  }
}
