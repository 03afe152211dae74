package app.dispatch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A continuation that returns a task, and the task source its outcome is passed to.
 */
public final class ContinuationTask implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Continuation target;
    public final TaskCompletionSource result = new TaskCompletionSource();

    public ContinuationTask(Continuation target) {
        this.target = target;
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
