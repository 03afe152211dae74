package app.db;

import android.util.Log;

/**
 * Analytics log with one channel per level.
 */
public final class MeasurementLogger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel output = new Channel(Log.WARN);
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            Log.println(priority, "FA", message + ": " + value);
        }

        public void logValues(Object first, String message, Object second) {
            Log.println(priority, "FA", message + ": " + first + ", " + second);
        }
    }
}
