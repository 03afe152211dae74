package app.dispatch2;

import failures.FailureReason;

/**
 * A number of events of one log source dropped for one reason.
 */
public final class EventFailure {
    public final long count;
    public final String logSource;
    public final FailureReason reason;

    public EventFailure(long count, String logSource, FailureReason reason) {
        this.count = count;
        this.logSource = logSource;
        this.reason = reason;
    }
}
