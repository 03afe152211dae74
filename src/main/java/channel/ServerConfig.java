package channel;

/**
 * How a channel reaches its server: the protocol picks the default port.
 */
public final class ServerConfig {
    public enum Protocol { TLS, PLAINTEXT }

    public Protocol protocol = Protocol.TLS;
}
