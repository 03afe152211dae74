// Stand-in for Firestore's internal com.google.firebase.firestore.core.TransactionRunner (not served
// by a public registry): runs the user's update function, then commits, and reports through its
// task.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TransactionRunner {
    public final TaskCompletionSource<Object> taskSource = new TaskCompletionSource<>();

    /**
     * The update function finished: commit the transaction, or fail with its error.
     */
    public static void onUserTaskComplete(TransactionRunner runner, Transaction transaction, Task userTask) {
        if (!userTask.isSuccessful()) {
            runner.taskSource.setException(userTask.getException());
            return;
        }
        transaction.commit().addOnCompleteListener(commitTask -> onCommitComplete(runner, userTask, commitTask));
    }

    /**
     * The commit finished: report the update function's result, or the commit's error.
     */
    public static void onCommitComplete(TransactionRunner runner, Task userTask, Task commitTask) {
        if (commitTask.isSuccessful()) {
            runner.taskSource.setResult(userTask.getResult());
        } else {
            runner.taskSource.setException(commitTask.getException());
        }
    }
}
