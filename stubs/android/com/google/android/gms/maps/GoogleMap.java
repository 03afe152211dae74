// Stand-in for Google Maps' GoogleMap: no map tiles here; keeps the camera position, the markers and the
// my-location flag in fields.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private boolean myLocation;

    GoogleMap() {}

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, Math.max(2f, Math.min(21f, update.zoom)));
    }

    public CameraPosition getCameraPosition() { return camera; }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        return m;
    }

    public List<Marker> getMarkers() { return new ArrayList<>(markers); }

    public UiSettings getUiSettings() { return uiSettings; }

    public void setMyLocationEnabled(boolean enabled) { myLocation = enabled; }

    public boolean isMyLocationEnabled() { return myLocation; }
}
