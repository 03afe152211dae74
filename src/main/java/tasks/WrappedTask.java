package tasks;

/**
 * Runs the wrapped work at most once.
 */
public final class WrappedTask implements Runnable {
    public final Object owner;
    public final Runnable work;
    public final int kind;
    private boolean done;

    public WrappedTask(Object owner, Runnable work, int kind) {
        this.owner = owner;
        this.work = work;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!done) {
            done = true;
            work.run();
        }
    }
}
