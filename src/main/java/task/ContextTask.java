package task;

import android.content.Context;

/**
 * A task bound to the application context; variant picks which of the three tasks it is.
 */
public final class ContextTask implements Task {
    public final Context context;
    public final int variant;

    public ContextTask(Context context, int variant) {
        this.context = context;
        this.variant = variant;
    }
}
