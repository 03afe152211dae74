package app.account;

import android.location.Location;

import com.firebase.geofire.GeoLocation;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.GeoPoint;
import com.lormetia.sms.points.MapTabActivity;
import com.lormetia.sms.ui.MapsActivity;

import java.util.Collections;
import java.util.List;

import app.callback.PaymentCallback;

/**
 * Immutable pair of an int code and an arbitrary tag object.
 */
public final class ValueHolder extends LocationCallback {
    public final int code;
    public final Object tag;

    public ValueHolder(final int code, final Object tag) {
        this.code = code;
        this.tag = tag;
    }

    /**
     * Code 2 (points screen) and 3 (maps screen) look up the points near the first location that
     * arrives: the "locations" documents go to PaymentCallback, which keeps those within its
     * distance of the location (kind 5 into the repository, kind 6 onto the maps screen).
     */
    @Override
    public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        GeoLocation center = new GeoLocation(location.getLatitude(), location.getLongitude());
        if (code == 2) {
            MapTabActivity activity = (MapTabActivity) tag;
            activity.locationClient.removeLocationUpdates(this);
            List<Task<?>> tasks = Collections.singletonList(activity.mapViewModel.repository.locationsCollection.get());
            Tasks.whenAllComplete(tasks).addOnCompleteListener(new PaymentCallback(5, activity.mapViewModel.repository, tasks, center));
        } else if (code == 3) {
            MapsActivity activity = (MapsActivity) tag;
            activity.locationClient.removeLocationUpdates(this);
            activity.lastGeoPoint = new GeoPoint(location.getLatitude(), location.getLongitude());
            List<Task<?>> tasks = Collections.singletonList(activity.firestore.collection("locations").get());
            Tasks.whenAllComplete(tasks).addOnCompleteListener(new PaymentCallback(6, activity, tasks, center));
        }
    }
}
