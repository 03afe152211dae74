package requests;

/**
 * Handles pending requests.
 */
public interface RequestHandler {
}
