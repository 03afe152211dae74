package core;

/**
 * A task handed to a synchronization context that its scheduled handle can cancel: once cancelled
 * it no longer runs.
 */
public final class ManagedTask implements Runnable {
    public final Runnable task;
    public boolean cancelled;
    public boolean started;

    public ManagedTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!cancelled) {
            started = true;
            task.run();
        }
    }
}
