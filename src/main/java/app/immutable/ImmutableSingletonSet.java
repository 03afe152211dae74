/*
 * One-element set whose equality, hashing and text all derive from the stored element.
 */
package app.immutable;

import java.util.Iterator;

/**
 * {@link ImmutableSet} with exactly one element.
 */
public final class ImmutableSingletonSet<E> extends ImmutableSet<E> {

  public final transient E element;

  public ImmutableSingletonSet(E element) {
    this.element = element;
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    // dst needs room for one element; the return value is the number of elements written.
    dst[0] = element;
    return 0 + 1;
  }

  @Override
  public final boolean contains(Object target) {
    // Calls equals on the stored element, so a null target gives false under the equals contract.
    return element.equals(target);
  }

  @Override
  public final int hashCode() {
    // Follows the set hash rule: a set's hash is the sum of its element hashes, so a one-element
    // set hashes to its element's hash.
    return element.hashCode();
  }

  @Override
  public final boolean isPartialView() {
    return false;
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final String toString() {
    String elementToString = element.toString();
    // Capacity is the element's text plus two brackets; for example, 7 becomes [7].
    return new StringBuilder(2 + String.valueOf(elementToString).length())
        .append('[')
        .append(elementToString)
        .append(']')
        .toString();
  }

  @Override
  public final Iterator<E> iterator() {
    return new SingletonIterator<E>(element);
  }
}
