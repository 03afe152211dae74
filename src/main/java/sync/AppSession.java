package sync;

import android.content.Context;

import emulator.EmulatorDetector;

/**
 * The process-wide emulator detector that the login screens share; DispatchRunnable kind 10 runs
 * its check.
 */
public final class AppSession extends EmulatorDetector {
    public static AppSession instance;

    public AppSession(Context context) {
        super(context);
    }
}
