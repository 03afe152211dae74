// Stand-in for part of Firebase Analytics' internal expression interpreter (not served by a
// public registry): the registry of loadable modules, by name.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class b0_2 {
    public final int kind;
    public final Map<String, Callable<?>> a = new HashMap<>();

    public b0_2(int kind) {
        this.kind = kind;
    }
}
