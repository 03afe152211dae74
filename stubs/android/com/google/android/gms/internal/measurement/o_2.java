// Stand-in for part of Firebase Analytics' internal expression interpreter
// (com.google.android.gms.internal.measurement, not served by a public registry): a reference to a
// named identifier, resolved in the current scope.
package com.google.android.gms.internal.measurement;

public final class o_2 implements n {
    public final String name;

    public o_2(String name) {
        this.name = name;
    }
}
