package outlier;

import java.util.concurrent.atomic.AtomicLong;

import app.billing.ResponseCallback;

/**
 * Call results of one address in the current and the previous interval, and its ejection state.
 * A counter holds the failures in holder and the successes in target.
 */
public final class AddressTracker {
    public final OutlierConfig config;
    public ResponseCallback activeCounter = new ResponseCallback(14);
    public ResponseCallback inactiveCounter = new ResponseCallback(14);
    public int ejectionMultiplier;
    public long ejectionTimeNanos;
    public boolean ejected;

    public AddressTracker(OutlierConfig config) {
        this.config = config;
    }

    public long inactiveVolume() {
        return ((AtomicLong) inactiveCounter.holder).get() + ((AtomicLong) inactiveCounter.target).get();
    }

    public boolean isEjected() {
        return ejected;
    }

    public void eject(long nanos) {
        ejected = true;
        ejectionTimeNanos = nanos;
        ejectionMultiplier++;
    }

    public void uneject() {
        ejected = false;
    }
}
