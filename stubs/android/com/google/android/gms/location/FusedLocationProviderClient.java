// Stand-in for Play Services' FusedLocationProviderClient: the device's position is the setting -Dlocation=LAT,LNG
// (by default 15.3510,44.2040, in Sanaa); each request gets it as one update on the given looper, or on the calling thread's.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Map<LocationCallback, LocationRequest> requests = Collections.synchronizedMap(new IdentityHashMap<>());

    public FusedLocationProviderClient(Context context) {}

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (request == null || callback == null) throw new NullPointerException("request and callback are required");
        if (looper == null && Looper.myLooper() == null) throw new IllegalStateException("no Looper given and the calling thread has none");
        requests.put(callback, request);
        String[] position = System.getProperty("location", "15.3510,44.2040").split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(position[0].trim()));
        location.setLongitude(Double.parseDouble(position[1].trim()));
        location.setTime(System.currentTimeMillis());
        new Handler(looper != null ? looper : Looper.myLooper()).post(() -> {
            if (requests.containsKey(callback)) callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        requests.remove(callback);
        return Tasks.forResult(null);
    }
}
