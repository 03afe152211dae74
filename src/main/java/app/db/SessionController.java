package app.db;

/**
 * Starts and ends analytics sessions on the runtime's worker thread.
 */
public final class SessionController {
    public final MeasurementRuntime host;
    public final Thread workerThread;
    public boolean initialized;

    public SessionController(MeasurementRuntime host, Thread workerThread) {
        this.host = host;
        this.workerThread = workerThread;
    }

    public void assertOnWorkerThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
