package update;

import android.content.Context;

/**
 * Holds the screen that is told about updates.
 */
public final class UpdateChecker {
    public final Context context;
    public final UpdateCallback callback;

    public UpdateChecker(Context context, UpdateCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
