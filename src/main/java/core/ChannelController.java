package core;

import io.grpc.Status;

/**
 * Channel whose pending transport is shut down with a status once no retriable stream is left.
 */
public final class ChannelController {
    public final Dispatcher dispatcher;

    public ChannelController(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public interface Dispatcher {
        void dispatch(Status status);
    }
}
