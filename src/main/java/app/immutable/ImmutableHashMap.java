package app.immutable;

import java.util.Objects;

import app.util.AppVersionHelper;

/**
 * Immutable map whose keys and values alternate in one array and are looked up through an
 * open-addressing index table.
 */
public final class ImmutableHashMap<K, V> extends ImmutableMap<K, V> {
  public static final ImmutableHashMap<Object, Object> EMPTY =
      new ImmutableHashMap<>(new Object[0], 0, null);

  /**
   * Index table holding the positions of the keys in {@code entries}: a byte[], short[] or int[]
   * whose empty slots hold 0xFF, 0xFFFF or -1; null when there is no table.
   */
  public final transient Object table;

  public final transient Object[] entries;
  public final transient int entryCount;

  public ImmutableHashMap(Object[] entries, int size, Object table) {
    this.table = table;
    this.entries = entries;
    this.entryCount = size;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final V get(Object key) {
    Object valueFound;
    // A null key always yields null without hashing.
    if (key == null) {
      valueFound = null;
    } else {
      final Object[] entries = this.entries;
      // With one entry no table is consulted: the key sits at entries[0] and its value at
      // entries[1].
      if (entryCount == 1) {
        // Single entry: compare with the only key.
        valueFound =
            (Objects.requireNonNull(entries[0]).equals(key))
                ? Objects.requireNonNull(entries[1])
                : null;
      } else if (table == null) { // no index table
        valueFound = null;
      } else {
        valueFound = seekByKey(key);
      }
    }

    if (valueFound == null) {
      return null;
    } else {
      return (V) valueFound;
    }
  }

  /**
   * Linear probing from the spread hash, masked to the table length, which must be a power of two.
   * The loop ends only on a match or an empty marker, so the table must keep at least one empty
   * slot.
   */
  private Object seekByKey(Object key) {
    if (table instanceof byte[]) {
      final byte[] bytesTable = (byte[]) table;
      final int mask = bytesTable.length - 1;
      int facetKeyHash = AppVersionHelper.spreadHash(key.hashCode());
      for (int entryTableId = facetKeyHash & mask; true; entryTableId++) {
        // Masking reads the byte unsigned, so positions up to 254 fit, and 0xFF is reserved as the
        // empty marker.
        final int valueKeyHash = bytesTable[entryTableId & mask] & 0xFF;
        // Test for empty entry.
        if (valueKeyHash == 0xFF) {
          break;
        }
        if (key.equals(entries[valueKeyHash])) {
          // Keys sit at even positions, so flipping the low bit gives the value beside them: a key
          // at 6 has its value at 7.
          return entries[valueKeyHash ^ 1];
        }
      }
    } else if (table instanceof short[]) {
      final short[] shortsTable = (short[]) table;
      final int mask = shortsTable.length - 1;
      int facetKeyHash = AppVersionHelper.spreadHash(key.hashCode());
      for (int entryTableId = facetKeyHash & mask; true; entryTableId++) {
        // Same probe using unsigned 16-bit positions, with 0xFFFF marking an empty slot.
        final int valueKeyHash = shortsTable[entryTableId & mask] & 0xFFFF;
        // Test for empty entry.
        if (valueKeyHash == 0xFFFF) {
          break;
        }
        if (key.equals(entries[valueKeyHash])) {
          return entries[valueKeyHash ^ 1];
        }
      }
    } else {
      final int[] intsTable = (int[]) table;
      final int mask = intsTable.length - 1;
      int facetKeyHash = AppVersionHelper.spreadHash(key.hashCode());
      for (int entryTableId = facetKeyHash & mask; true; entryTableId++) {
        // In the int table, -1 marks an empty slot.
        final int valueKeyHash = intsTable[entryTableId & mask] & 0xFFFFFFFF;
        // Test for empty entry.
        if (valueKeyHash == 0xFFFFFFFF) {
          break;
        }
        if (key.equals(entries[valueKeyHash])) {
          return entries[valueKeyHash ^ 1];
        }
      }
    }
    return null;
  }

  @Override
  public final int size() {
    return entryCount;
  }
}
