/*
 * Builds the header object for a path-based request: the caller sets path, while mode, autorename,
 * mute and strict_conflict keep their initial values unless Gson or same-package code changes
 * them.
 */
package api.modals;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DropHeader implements Serializable {
    @SerializedName(value = "path")
    @Expose
    private String path;
    @SerializedName(value = "mode")
    @Expose
    private String mode = "add";
    @SerializedName(value = "autorename")
    @Expose
    boolean autorename = true;
    @SerializedName(value = "mute")
    @Expose
    boolean mute = false;
    @SerializedName(value = "strict_conflict")
    @Expose
    boolean strict_conflict = false;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        // Every call writes the new path to the Android log under tag path before storing it.
        Log.d("path", path);
        this.path = path;
    }

    @Override
    public String toString() {
        // For path /a.txt with the defaults this yields {path='/a.txt', mode='add',
        // autorename=true, mute=false, strict_conflict=false}.
        return "{" +
                "path='" + path + '\'' +
                ", mode='" + mode + '\'' +
                ", autorename=" + autorename +
                ", mute=" + mute +
                ", strict_conflict=" + strict_conflict +
                '}';
    }
}
