package prefs;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/**
 * A named value that only grows, safely across threads.
 */
public final class AtomicBackoff {
    public static final Logger logger = Logger.getLogger(AtomicBackoff.class.getName());
    public final String name;
    public final AtomicLong value;

    public AtomicBackoff(String name, long initialValue) {
        this.name = name;
        this.value = new AtomicLong(initialValue);
    }

    public BackoffState getState() {
        return new BackoffState(this, value.get());
    }
}
