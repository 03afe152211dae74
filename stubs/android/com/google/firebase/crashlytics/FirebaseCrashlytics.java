// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: keeps the recorded exceptions and custom keys in memory and logs them.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final List<Throwable> recorded = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> keys = Collections.synchronizedMap(new LinkedHashMap<>());

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void recordException(Throwable throwable) {
        if (throwable == null) return;
        recorded.add(throwable);
        Log.w("FirebaseCrashlytics", "recorded exception", throwable);
    }

    public void setCustomKeys(CustomKeysAndValues keysAndValues) {
        keys.putAll(keysAndValues.values);
        Log.i("FirebaseCrashlytics", "custom keys " + keysAndValues.values);
    }

    public List<Throwable> getRecordedExceptions() { return new ArrayList<>(recorded); }

    public Map<String, String> getCustomKeys() { return new LinkedHashMap<>(keys); }
}
