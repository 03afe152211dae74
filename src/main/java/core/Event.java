package core;

/**
 * An event handed to a dispatcher's onEvent.
 */
public interface Event {
}
