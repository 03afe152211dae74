// Stand-in for Remote Config's internal com.google.firebase.remoteconfig.internal.ConfigFetchHandler
// (not served by a public registry): decides whether cached values are recent enough.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;

public final class ConfigFetchHandler {
    public final long minimumFetchIntervalMillis;
    public Date lastFetchTime;

    public ConfigFetchHandler(long minimumFetchIntervalMillis) {
        this.minimumFetchIntervalMillis = minimumFetchIntervalMillis;
    }

    /**
     * Once the cached values are read: they stay in use while younger than the minimum interval;
     * otherwise a fetch at the given time is recorded.
     */
    public static Task<Boolean> fetchIfCacheExpired(ConfigFetchHandler handler, Date now, Task cachedValuesTask) {
        if (!cachedValuesTask.isSuccessful()) {
            return Tasks.forException(cachedValuesTask.getException());
        }
        Date last = handler.lastFetchTime;
        if (last != null && now.getTime() - last.getTime() < handler.minimumFetchIntervalMillis) {
            return Tasks.forResult(false);
        }
        handler.lastFetchTime = now;
        return Tasks.forResult(true);
    }
}
