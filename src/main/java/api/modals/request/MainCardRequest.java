/*
 * Describes one card: an id, a name, a description, an image string and a type category id. Unlike
 * the other request types here, it extends no base class; it implements Serializable and
 * Comparable instead. compareTo orders instances by TypeCategoryId alone, so sorting a list of
 * cards groups them by category.
 */
package api.modals.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MainCardRequest implements Serializable, Comparable<MainCardRequest> {

    @Expose
    @SerializedName("MainCardId")
    private long MainCardId;
    @Expose
    @SerializedName("MainCardName")
    private String MainCardName;

    @Expose
    @SerializedName("MainCardDescription")
    private String MainCardDescription;

    @Expose
    @SerializedName("MainCardImg")
    private String MainCardImg;

    @Expose
    @SerializedName("TypeCategoryId")
    private int TypeCategoryId;



    // Sorts by category id, highest first
    @Override
    public int compareTo(MainCardRequest request) {
        // Example: if this has category 2 and request has 5, the result is 5 - 2 = 3, a positive
        // value, so this sorts after request. Cards with equal categories return 0 and compare as
        // equal.
        return request.getTypeCategoryId()-this.getTypeCategoryId();
    }

    public String getMainCardDescription() {
        return MainCardDescription;
    }

    public long getMainCardId() {
        return MainCardId;
    }

    public String getMainCardImg() {
        return MainCardImg;
    }

    public String getMainCardName() {
        return MainCardName;
    }

    public int getTypeCategoryId() {
        return TypeCategoryId;
    }

    public void setMainCardDescription(String mainCardDescription) {
        MainCardDescription = mainCardDescription;
    }

    public void setMainCardId(long mainCardId) {
        MainCardId = mainCardId;
    }

    public void setMainCardImg(String mainCardImg) {
        MainCardImg = mainCardImg;
    }

    public void setMainCardName(String mainCardName) {
        MainCardName = mainCardName;
    }

    public void setTypeCategoryId(int typeCategoryId) {
        TypeCategoryId = typeCategoryId;
    }
}
