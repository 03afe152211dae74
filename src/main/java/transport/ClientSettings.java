package transport;

/**
 * Settings a transport client is built with: the endpoint it sends to.
 */
public final class ClientSettings {
    public final String endpoint;

    public ClientSettings(String endpoint) {
        this.endpoint = endpoint;
    }
}
