// Stand-in for Firebase Remote Config's FirebaseRemoteConfig: answers from the defaults set through setDefaultsAsync;
// no server is ever fetched, so activate() has nothing new to apply.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    public static FirebaseRemoteConfig getInstance() { return INSTANCE; }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        values.forEach((k, v) -> { if (v != null) defaults.put(k, String.valueOf(v)); });
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() { return Tasks.forResult(false); }

    public String getString(String key) { return defaults.getOrDefault(key, ""); }

    public boolean getBoolean(String key) {
        String v = defaults.get(key);
        return v != null && v.trim().matches("(?i)1|true|t|yes|y|on");
    }
}
