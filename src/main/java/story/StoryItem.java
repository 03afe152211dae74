package story;

import java.io.Serializable;
import java.util.Date;

/**
 * One story: type 1 or 2 shows imageUrl, type 1 also makes the description a link.
 */
public final class StoryItem implements Serializable {
    public String imageUrl;
    public Date date;
    public String description;
    public int type;
    public int id;

    public StoryItem() {
    }

    public StoryItem(String imageUrl, Date date, String description, int type, int id) {
        this.imageUrl = imageUrl;
        this.date = date;
        this.description = description;
        this.type = type;
        this.id = id;
    }
}
