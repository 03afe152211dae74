package app.pass;

/**
 * Implemented by the activity hosting CancelPassFragment, which takes it as its listener.
 */
public interface CancelPassListener {
}
