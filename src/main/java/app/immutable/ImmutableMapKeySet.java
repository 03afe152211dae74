/*
 * Key set view whose size and membership come from the backing map, while iteration and array
 * copies come from the key list it was given.
 */
package app.immutable;

import java.util.Iterator;

/**
 * Key set view backed by an {@link ImmutableMap} and a list of its keys.
 */
public final class ImmutableMapKeySet<K> extends ImmutableSet<K> {
  public final transient ImmutableMap<K, ?> map;
  public final transient ImmutableList<K> list;

  public ImmutableMapKeySet(ImmutableMap<K, ?> map, ImmutableEntryList<K> list) {
    this.map = map;
    this.list = list;
  }

  @Override
  public final int size() {
    return map.size();
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    return list.copyIntoArray(dst);
  }

  @Override
  public final boolean contains(Object object) {
    // Membership is a map lookup: a key counts as present when get returns a non-null value.
    return map.get(object) != null;
  }

  @Override
  public final Iterator<K> iterator() {
    return list.listIterator(0);
  }

  @Override
  public final boolean isPartialView() {
    // Reports a partial view, since its contents belong to the backing map.
    return true;
  }
}
