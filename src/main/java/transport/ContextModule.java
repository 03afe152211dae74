package transport;

import android.content.Context;

/**
 * Provider of the application context; source is the module that holds it.
 */
public final class ContextModule {
    public final Module source;

    public ContextModule(Context context) {
        this.source = new Module(context);
    }

    public static final class Module {
        public final Context context;

        public Module(Context context) {
            this.context = context;
        }
    }
}
