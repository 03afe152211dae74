package events;

/**
 * An event target that handles each event delivered to it.
 */
public interface EventReceiver extends EventTarget {
    void deliver(Event event);
}
