// Stand-in for GeoFire's com.firebase.geofire.GeoLocation (not served by a public registry): a
// latitude/longitude pair in degrees.
package com.firebase.geofire;

public final class GeoLocation {
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
