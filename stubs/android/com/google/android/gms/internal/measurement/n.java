// Stand-in for part of Firebase Analytics' internal expression interpreter
// (com.google.android.gms.internal.measurement, not served by a public registry): the value type; b is
// the undefined value.
package com.google.android.gms.internal.measurement;

public interface n {
    n b = new n() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
