// Stand-in for Google Maps' Marker: a marker placed on a GoogleMap.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        if (options.getPosition() == null) throw new IllegalArgumentException("no position given for marker");
        position = options.getPosition();
        title = options.getTitle();
        icon = options.getIcon();
    }

    public LatLng getPosition() { return position; }

    public String getTitle() { return title; }

    public BitmapDescriptor getIcon() { return icon; }
}
