// Stand-in for GeoFire's com.firebase.geofire.GeoFireUtils (not served by a public registry):
// the great-circle distance only.
package com.firebase.geofire;

public final class GeoFireUtils {
    private static final double EARTH_MEAN_RADIUS_M = 6371008.8;

    private GeoFireUtils() {}

    /** Distance in metres between two points, by the haversine formula on a spherical Earth. */
    public static double getDistanceBetween(GeoLocation a, GeoLocation b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_MEAN_RADIUS_M * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
