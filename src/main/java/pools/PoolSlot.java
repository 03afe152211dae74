package pools;

/**
 * One indexed slot of a pool, holding the object stored at its index.
 */
public final class PoolSlot {
    public final int index;
    public Object value;

    public PoolSlot(int index) {
        this.index = index;
    }
}
