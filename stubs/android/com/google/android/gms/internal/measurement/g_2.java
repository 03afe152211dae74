// Stand-in for part of Firebase Analytics' internal expression interpreter
// (com.google.android.gms.internal.measurement, not served by a public registry): a number value.
package com.google.android.gms.internal.measurement;

public final class g_2 implements n {
    public final double value;

    public g_2(double value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
