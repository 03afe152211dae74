// Stand-in for part of Firebase Analytics' internal expression interpreter
// (com.google.android.gms.internal.measurement, not served by a public registry): the result of a return
// statement, which ends the statement list.
package com.google.android.gms.internal.measurement;

public final class f_2 implements n {
    public final n value;

    public f_2(n value) {
        this.value = value;
    }
}
