// Stand-in for part of Firebase Analytics' internal expression interpreter
// (com.google.android.gms.internal.measurement, not served by a public registry): statement helpers.
package com.google.android.gms.internal.measurement;

public final class b6_2 {
    /**
     * The expression a statement stands for.
     */
    public static n e(o3_2 statement) {
        return statement.expression;
    }

    /**
     * A statement runs only in an existing scope.
     */
    public static void r(Object scope) {
        if (scope == null) {
            throw new IllegalStateException("No scope");
        }
    }
}
