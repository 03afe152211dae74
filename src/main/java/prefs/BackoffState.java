package prefs;

/**
 * A backoff value as it was read; raising it succeeds only if nobody changed it meanwhile.
 */
public final class BackoffState {
    public final AtomicBackoff backoff;
    public final long savedValue;

    public BackoffState(AtomicBackoff backoff, long savedValue) {
        this.backoff = backoff;
        this.savedValue = savedValue;
    }
}
