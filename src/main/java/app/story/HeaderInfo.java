package app.story;

import java.io.Serializable;

/**
 * Serializable, so it can be stored in a Bundle.
 */
public final class HeaderInfo implements Serializable {
    public String description;
    public String title;
    public String imageUrl;
}
