package channel;

import io.grpc.MethodDescriptor;

/**
 * A client call's stream: the method it calls, whether it is sent as a GET, and its state.
 */
public final class ClientStream {
    public final MethodDescriptor<?, ?> method;
    public final StreamState state = new StreamState();
    public boolean useGet;

    public ClientStream(MethodDescriptor<?, ?> method) {
        this.method = method;
    }
}
