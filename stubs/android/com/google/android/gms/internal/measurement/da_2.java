// Stand-in for part of Firebase Analytics' internal expression interpreter
// (com.google.android.gms.internal.measurement, not served by a public registry): the built-in "require"
// function, which loads a module from the registry by name.
package com.google.android.gms.internal.measurement;

import androidx.lifecycle.b0_2;

import java.util.concurrent.Callable;

public final class da_2 implements n {
    public final b0_2 registry;

    public da_2(b0_2 registry) {
        this.registry = registry;
    }

    public n call(String moduleName) throws Exception {
        Callable<?> factory = registry.a.get(moduleName);
        if (factory == null) {
            throw new IllegalArgumentException("Cannot find module " + moduleName);
        }
        return (n) factory.call();
    }
}
