package app.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared preferences of the analytics runtime.
 */
public final class PreferenceStore {
    public final MeasurementRuntime runtime;

    public PreferenceStore(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public SharedPreferences getPreferences() {
        return runtime.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
