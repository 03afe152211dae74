/*
 * Gson model holding a single path_display string; unlike its neighbours it does not extend
 * BaseResponse.
 */
package api.modals.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageResponse implements Serializable {

    /**
     * Null when the key is absent.
     */
    @Expose
    @SerializedName("path_display")
    private String path_display;

    public ImageResponse() {
    }

    public String getPath_display() {
        return path_display;
    }

    public void setPath_display(String path_display) {
        this.path_display = path_display;
    }
}
