package mapactions;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.lormetia.sms.points.MapTabActivity;

/**
 * Points screen buttons: kind 0 opens the filter sheet, any other kind looks for points near the
 * device's location.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final MapTabActivity activity;
    public final int kind;

    public FilterClickListener(MapTabActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.mapPresenter.show(activity.getSupportFragmentManager(), "filter_location");
                break;
            default:
                activity.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
                activity.locationClient = new FusedLocationProviderClient(activity);
                activity.locationRequest = new LocationRequest();
                activity.locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                activity.requestLocation();
                break;
        }
    }
}
