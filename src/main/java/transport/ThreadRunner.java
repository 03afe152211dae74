package transport;

/**
 * Runs posted work on the thread it belongs to.
 */
public interface ThreadRunner {
    void post(Runnable task);
}
