package events;

/**
 * Something events can be sent to.
 */
public interface EventTarget {
}
