package requests;

/**
 * A request waiting to be handled.
 */
public interface PendingRequest {
}
