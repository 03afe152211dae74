// Stand-in for Play Services' LocationResult: the locations of one update, newest last.
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = new ArrayList<>(locations);
    }

    public static LocationResult create(List<Location> locations) {
        if (locations == null || locations.isEmpty()) throw new IllegalArgumentException("a location result needs a location");
        return new LocationResult(locations);
    }

    public Location getLastLocation() { return locations.get(locations.size() - 1); }
}
