/*
 * Serializable header record whose setters store the user name in title, the timestamp in
 * description and the handle in imageUrl.
 */
package app.story;

import java.io.Serializable;

public final class HeaderInfo implements Serializable {
    public String description;
    public String title;
    public String imageUrl;

    public void setUserName(String userName) {
        title = userName;
    }

    public void setTimestamp(String timestamp) {
        description = timestamp;
    }

    public void setHandle(String handle) {
        imageUrl = handle;
    }
}
