// Stand-in for Play Services' FusedLocationProviderClient: there is no device location here, so requests are kept
// but no update is ever delivered.
package com.google.android.gms.location;

import android.content.Context;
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
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        requests.remove(callback);
        return Tasks.forResult(null);
    }
}
