package transport;

import android.content.Context;

/**
 * A transport client bound to the application context.
 */
public final class ContextualClient {
    public final Context context;
    public final ClientSettings settings;

    public ContextualClient(Context context, ClientSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
