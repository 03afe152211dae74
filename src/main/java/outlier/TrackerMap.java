package outlier;

import java.util.HashMap;
import java.util.Map;

/**
 * The trackers of all addresses.
 */
public final class TrackerMap {
    public final Map<Object, AddressTracker> map = new HashMap<>();

    /**
     * Share of tracked addresses that are ejected, in percent.
     */
    public double ejectionPercentage() {
        if (map.isEmpty()) {
            return 0;
        }
        int ejected = 0;
        for (AddressTracker tracker : map.values()) {
            if (tracker.isEjected()) {
                ejected++;
            }
        }
        return ejected * 100.0 / map.size();
    }
}
