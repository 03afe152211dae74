/*
 * Orders PointTransition objects by ascending count, returning the difference of the two counts.
 */
package app.sort;

import java.io.Serializable;
import java.util.Comparator;

public final class CountComparator implements Serializable, Comparator {
    public final int compare(Object a, Object b) {
        return ((PointTransition)a).count - ((PointTransition)b).count;
    }
}
