package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One story of StoryResponse ("cashStory"), cached in Hawk under "story"; the last id is kept as
 * "sID" and sent back in StoryRequest.
 */
public class StoryData implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
     */
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("desc")
    private String desc;
    /**
     * 1 shows the description as a link over the image, 2 an image with plain text; other types
     * show text only.
     */
    @Expose
    @SerializedName("type")
    private int type;

    public String getCreated_at() {
        return created_at;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
