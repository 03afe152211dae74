package app.dispatch2;

import store.EventStore;

/**
 * Holds the store of pending events and the store of dropped-event counts.
 */
public final class EventHandler {
    public final EventStore eventStore;
    public final EventStore metricsStore;

    public EventHandler(EventStore eventStore, EventStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
