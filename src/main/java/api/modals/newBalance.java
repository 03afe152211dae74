/*
 * The balance of one source of funds after an operation: its sof id, currency id and the new
 * amount. All three fields are boxed, so each is null when its key is missing from the JSON.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class newBalance implements Serializable
{
    private @Expose
    @SerializedName("currencyId")
    Long currencyId;
    private @Expose
    @SerializedName("newBalance")
    Double newBalance;
    private @Expose
    @SerializedName("sofId")
    Long sofId;

    public Long getCurrencyId ( )
    {
        return currencyId;
    }

    /**
     * May return null. Unboxing the result into a double without a check throws
     * NullPointerException.
     */
    public Double getNewBalance ( )
    {
        return newBalance;
    }

    public Long getSofId ( )
    {
        return sofId;
    }

    public void setCurrencyId ( Long currencyId )
    {
        this.currencyId = currencyId;
    }

    public void setNewBalance ( Double newBalance )
    {
        this.newBalance = newBalance;
    }

    public void setSofId ( Long sofId )
    {
        this.sofId = sofId;
    }
}
