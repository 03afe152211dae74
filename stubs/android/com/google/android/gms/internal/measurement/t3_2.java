// Stand-in for part of Firebase Analytics' internals (com.google.android.gms.internal.measurement,
// not served by a public registry): flag overrides read from a file, by namespace then key.
package com.google.android.gms.internal.measurement;

import java.util.Map;

public final class t3_2 {
    public final Map overrides;

    public t3_2(Map overrides) {
        this.overrides = overrides;
    }
}
