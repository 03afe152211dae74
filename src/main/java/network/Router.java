package network;

/**
 * Target that a dispatcher routes payloads to.
 */
public interface Router {
}
