package app.db;

import android.content.Context;

import java.time.Clock;
import java.util.EnumSet;
import java.util.Set;

/**
 * The analytics runtime of the app: its log, session state, event logger and configuration.
 */
public final class MeasurementRuntime {
    private static MeasurementRuntime instance;
    public final Context context;
    public final Clock clock = Clock.systemUTC();
    public final MeasurementLogger logger = new MeasurementLogger();
    public final SessionStore sessionStore = new SessionStore();
    public final EventLogger eventLogger = new EventLogger(this);
    public final Config config = new Config();
    public final SessionHandler sessionHandler = new SessionHandler();
    public boolean active = true;

    private MeasurementRuntime(Context context) {
        this.context = context;
    }

    public static synchronized MeasurementRuntime getInstance(Context context, Object options, Long initializationTimestamp) {
        if (instance == null) {
            instance = new MeasurementRuntime(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isActive() {
        return active;
    }

    public SessionHandler getSessionHandler() {
        return sessionHandler;
    }

    /**
     * A component is used only once it has been created.
     */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Config {
        public final Set<FeatureFlags> enabled = EnumSet.noneOf(FeatureFlags.class);

        public boolean isFlagEnabled(String appId, FeatureFlags flag) {
            return enabled.contains(flag);
        }
    }

    /**
     * Started anew when a session resets.
     */
    public final class SessionHandler {
        public long sessionCount;

        public void onNewSession() {
            sessionCount++;
            logger.verbose.logValue(sessionCount, "New session");
        }
    }
}
