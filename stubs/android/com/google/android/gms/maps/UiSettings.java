// Stand-in for Google Maps' UiSettings: which map controls are shown.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean zoomControls;

    UiSettings() {}

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }

    public boolean isZoomControlsEnabled() { return zoomControls; }
}
