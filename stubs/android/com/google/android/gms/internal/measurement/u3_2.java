// Stand-in for part of Firebase Analytics' internals (com.google.android.gms.internal.measurement,
// not served by a public registry): the expression interpreter (kind 25), also used as a pair of
// values s and t (kind 3: a pending broadcast's intent and its receivers).
package com.google.android.gms.internal.measurement;

import app.ui.helpers.DataHolder;

public final class u3_2 {
    public final int kind;
    public final Object s;
    public final Object t;

    public u3_2(int kind) {
        this(kind, null, null);
    }

    public u3_2(int kind, Object s, Object t) {
        this.kind = kind;
        this.s = s;
        this.t = t;
    }

    /**
     * Resolves a value in a scope: identifier references are looked up, deferred expressions
     * evaluated; any other value stands for itself.
     */
    public n t(DataHolder scope, n value) {
        if (value instanceof o_2) {
            return scope.getIdentifier(((o_2) value).name);
        }
        if (value instanceof m_2) {
            return t(scope, ((m_2) value).expression);
        }
        return value;
    }
}
