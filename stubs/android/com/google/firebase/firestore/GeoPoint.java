// Stand-in for Firebase Firestore's GeoPoint: a latitude/longitude pair.
package com.google.firebase.firestore;

public class GeoPoint {
    private final double latitude, longitude;

    public GeoPoint(double latitude, double longitude) {
        if (Math.abs(latitude) > 90 || Math.abs(longitude) > 180) throw new IllegalArgumentException("GeoPoint out of range");
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    @Override public boolean equals(Object o) {
        return o instanceof GeoPoint g && g.latitude == latitude && g.longitude == longitude;
    }

    @Override public int hashCode() { return Double.hashCode(latitude) * 31 + Double.hashCode(longitude); }

    @Override public String toString() { return "GeoPoint{latitude=" + latitude + ", longitude=" + longitude + "}"; }
}
