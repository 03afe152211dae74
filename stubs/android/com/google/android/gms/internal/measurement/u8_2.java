// Stand-in for part of Firebase Analytics' internal expression interpreter
// (com.google.android.gms.internal.measurement, not served by a public registry): the "internal.platform"
// module value.
package com.google.android.gms.internal.measurement;

public final class u8_2 implements n {
    public final String platform = "android";
}
