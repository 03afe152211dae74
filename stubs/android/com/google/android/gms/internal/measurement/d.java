// Stand-in for part of Firebase Analytics' internal expression interpreter
// (com.google.android.gms.internal.measurement, not served by a public registry): a list of statements.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class d implements n {
    public final List<n> values = new ArrayList<>();

    /**
     * The indexes of the list, in order.
     */
    public Iterator<Integer> t() {
        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            indexes.add(i);
        }
        return indexes.iterator();
    }

    public n r(int index) {
        return values.get(index);
    }
}
