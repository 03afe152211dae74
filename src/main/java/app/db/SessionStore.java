package app.db;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stored session state: last activity, whether a new session must start, and the referrer.
 */
public final class SessionStore {
    public static final long SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L;
    public final AtomicLong lastActivityTime = new AtomicLong();
    public final AtomicBoolean pendingSessionStart = new AtomicBoolean();
    public final AtomicReference<String> referrer = new AtomicReference<>();

    public boolean isSessionExpired(long now) {
        return now - lastActivityTime.get() > SESSION_TIMEOUT_MILLIS;
    }
}
