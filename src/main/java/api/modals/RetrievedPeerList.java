package api.modals;

import java.io.Serializable;

/**
 * No fields, so serializing it or parsing JSON into it yields an empty object.
 */
public class RetrievedPeerList implements Serializable {
}
