package app.db;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Records analytics events and user properties through the runtime's log.
 */
public final class EventLogger {
    public final MeasurementRuntime host;
    public final Map<String, Object> userProperties = new HashMap<>();

    public EventLogger(MeasurementRuntime host) {
        this.host = host;
    }

    public void setUserProperty(long timestamp, Object value, String origin, String name) {
        userProperties.put(name, value);
        host.logger.verbose.logValues(name, "Setting user property, origin " + origin, value);
    }

    public void logEvent(String origin, String name, Bundle params, long timestamp) {
        logEventFull(origin, name, params, true, true, timestamp);
    }

    public void logEventFull(String origin, String name, Bundle params, boolean screenParams, boolean intercept, long timestamp) {
        host.logger.verbose.logValues(name, "Logging event, origin " + origin, params);
    }
}
