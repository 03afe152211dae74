/*
 * Maps code and merchentName from JSON; with no accessors, Gson's reflective field access is the
 * only way these fields get set or read.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class otherWalletsInfo implements Serializable {
    @Expose
    @SerializedName("code")
    private Long code;
    @Expose
    @SerializedName("merchentName")
    private String merchentName;
}
