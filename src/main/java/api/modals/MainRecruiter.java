package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The agent who registered the user, from LoginResponse ("mainRecruiter"); cached in Hawk and
 * shown as a name and an image URL on the home and account screens.
 */
public class MainRecruiter implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("url")
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
