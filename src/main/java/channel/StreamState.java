package channel;

import io.grpc.Metadata;

/**
 * A client stream's state: the lock its changes take, and the headers and path it started with.
 */
public final class StreamState {
    public final Object lock = new Object();
    public Metadata headers;
    public String path;

    public static void start(StreamState state, Metadata headers, String path) {
        state.headers = headers;
        state.path = path;
    }
}
