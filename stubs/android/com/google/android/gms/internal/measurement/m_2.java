// Stand-in for part of Firebase Analytics' internal expression interpreter
// (com.google.android.gms.internal.measurement, not served by a public registry): an expression whose
// value is computed when it is resolved.
package com.google.android.gms.internal.measurement;

public final class m_2 implements n {
    public final n expression;

    public m_2(n expression) {
        this.expression = expression;
    }
}
