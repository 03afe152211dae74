/*
 * A source of funds as an allowed choice: category, sub-category, name and currency id. Gson maps
 * each field under the key of the same name. The string fields stay null when their keys are
 * absent.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SourceOfFundAllowedList implements Serializable {

    private @Expose
    @SerializedName("sofCategory")
    String sofCategory;
    /**
     * A primitive long, so a missing sofCurrencyId reads as 0 rather than null.
     */
    private @Expose
    @SerializedName("sofCurrencyId")
    long sofCurrencyId;
    private @Expose
    @SerializedName("sofName")
    String sofName;
    private @Expose
    @SerializedName("sofSubCategory")
    String sofSubCategory;

    public String getSofCategory() {
        return sofCategory;
    }

    public long getSofCurrencyId() {
        return sofCurrencyId;
    }

    public String getSofName() {
        return sofName;
    }

    public String getSofSubCategory() {
        return sofSubCategory;
    }

    public void setSofCategory(String sofCategory) {
        this.sofCategory = sofCategory;
    }

    public void setSofCurrencyId(long sofCurrencyId) {
        this.sofCurrencyId = sofCurrencyId;
    }

    public void setSofName(String sofName) {
        this.sofName = sofName;
    }

    public void setSofSubCategory(String sofSubCategory) {
        this.sofSubCategory = sofSubCategory;
    }
}
