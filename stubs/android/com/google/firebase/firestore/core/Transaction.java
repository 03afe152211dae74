// Stand-in for Firestore's internal com.google.firebase.firestore.core.Transaction (not served by a
// public registry): the writes of one transaction, committed together.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public final class Transaction {
    public final List<Runnable> writes = new ArrayList<>();
    private boolean committed;

    public Task<Void> commit() {
        if (committed) {
            return Tasks.forException(new IllegalStateException("A transaction object cannot be used after its update callback has been invoked."));
        }
        committed = true;
        for (Runnable write : writes) {
            write.run();
        }
        return Tasks.forResult(null);
    }
}
