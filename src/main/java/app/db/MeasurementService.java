package app.db;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import connectivity.NetworkMonitor;

/**
 * Uploads queued analytics bundles and keeps the times of the last upload, failure and
 * throttling.
 */
public final class MeasurementService {
    public static final long UPLOAD_INTERVAL_MILLIS = 60 * 60 * 1000L;
    public final MeasurementRuntime runtime;
    public final BundleStore store;
    public final NetworkMonitor network;
    public final Prefs prefs = new Prefs();
    public final Thread workerThread;
    public ArrayList pendingRowIds;
    public ArrayList skippableRowIds;
    public long nextRetryTime = -1L;
    public long uploadDisabledAt;
    public boolean uploadInProgress;
    public boolean initialized;

    public MeasurementService(MeasurementRuntime runtime, BundleStore store, NetworkMonitor network, Thread workerThread) {
        this.runtime = runtime;
        this.store = store;
        this.network = network;
        this.workerThread = workerThread;
    }

    public MeasurementService getWorker() {
        return this;
    }

    public void checkOnThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public MeasurementLogger getLog() {
        return runtime.logger;
    }

    public boolean hasPendingBundles() {
        return store.countBundles() > 0;
    }

    /**
     * The next upload is due one interval after the last success, or after the last failure
     * when that came later.
     */
    public void scheduleNextUpload() {
        long last = Math.max(prefs.lastUploadTime.get(), prefs.lastFailureTime.get());
        nextRetryTime = last + UPLOAD_INTERVAL_MILLIS;
    }

    /**
     * Marks the upload of the queued bundles as started now.
     */
    public void uploadPending() {
        uploadInProgress = true;
        nextRetryTime = SystemClock.elapsedRealtime();
    }

    public void onUploadFinished() {
        getLog().verbose.logValue(nextRetryTime, "Upload finished, next retry time");
    }

    public static final class Prefs {
        public final AtomicLong lastUploadTime = new AtomicLong();
        public final AtomicLong lastFailureTime = new AtomicLong();
        public final AtomicLong lastThrottleTime = new AtomicLong();
    }
}
