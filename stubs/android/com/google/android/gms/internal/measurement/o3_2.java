// Stand-in for part of Firebase Analytics' internal expression interpreter
// (com.google.android.gms.internal.measurement, not served by a public registry): one parsed statement.
package com.google.android.gms.internal.measurement;

public final class o3_2 {
    public final n expression;

    public o3_2(n expression) {
        this.expression = expression;
    }
}
