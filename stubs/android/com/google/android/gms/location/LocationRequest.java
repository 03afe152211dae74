// Stand-in for Play Services' LocationRequest: the wanted accuracy and timing of location updates.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private static final int[] PRIORITIES = {100, 102, 104, 105};

    private int priority = 102;
    private long interval = 3_600_000L, fastestInterval = 600_000L;

    public LocationRequest() {}

    public LocationRequest setPriority(int value) {
        if (java.util.Arrays.stream(PRIORITIES).noneMatch(p -> p == value)) throw new IllegalArgumentException("invalid priority: " + value);
        priority = value;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("interval must be >= 0");
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("fastest interval must be >= 0");
        fastestInterval = millis;
        return this;
    }
}
