package app.dispatch;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A task listener with the lock it is called under, and the task it completes when used as a
 * continuation (the lock then holds the continuation).
 */
public final class TaskSource implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Object lock;
    public Object listener;
    public final TaskCompletionSource result = new TaskCompletionSource();

    public TaskSource(Object lock, Object listener) {
        this.lock = lock;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception e) {
        result.setException(e);
    }

    @Override
    public void onCanceled() {
        result.trySetException(new java.util.concurrent.CancellationException());
    }
}
