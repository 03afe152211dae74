package outlier;

import java.util.ArrayList;

/**
 * Periodically ejects addresses whose calls fail more than the others'.
 */
public final class OutlierDetector {
    public final Object timeProvider;
    public final TrackerMap trackers = new TrackerMap();
    public Long detectionStartNanos;

    public OutlierDetector(Object timeProvider) {
        this.timeProvider = timeProvider;
    }

    /**
     * The trackers with at least the given number of calls in the previous interval.
     */
    public static ArrayList trackersWithVolume(TrackerMap trackers, Integer volume) {
        ArrayList result = new ArrayList();
        for (AddressTracker tracker : trackers.map.values()) {
            if (tracker.inactiveVolume() >= volume) {
                result.add(tracker);
            }
        }
        return result;
    }
}
