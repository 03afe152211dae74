package callback;

/**
 * Receives the outcome that a SessionHandler reports.
 */
public interface ResultHandler {
}
