/*
 * A balance reply made of five strings: available credit, balance, mobile type, result code and
 * result description. Gson maps each under the key of the same name. The money values are kept as
 * text, so any arithmetic needs an explicit parse first.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class balanceList implements Serializable
{
    /**
     * Gson accepts a JSON number for a String field and keeps its literal text, so 1500.50 arrives
     * as "1500.50". A missing key leaves null.
     */
    private @Expose
    @SerializedName("availableCredit")
    String availableCredit;
    private @Expose
    @SerializedName("balance")
    String balance;
    private @Expose
    @SerializedName("mobileType")
    String mobileType;
    /**
     * Kept as a string, so a numeric code 0 arrives as "0" and has to be compared as text.
     */
    private @Expose
    @SerializedName("resultCode")
    String resultCode;
    private @Expose
    @SerializedName("resultDesc")
    String resultDesc;

    public String getAvailableCredit ( )
    {
        return availableCredit;
    }

    public String getBalance ( )
    {
        return balance;
    }

    public String getMobileType ( )
    {
        return mobileType;
    }

    public String getResultCode ( )
    {
        return resultCode;
    }

    public String getResultDesc ( )
    {
        return resultDesc;
    }

    public void setAvailableCredit ( String availableCredit )
    {
        this.availableCredit = availableCredit;
    }

    public void setBalance ( String balance )
    {
        this.balance = balance;
    }

    public void setMobileType ( String mobileType )
    {
        this.mobileType = mobileType;
    }

    public void setResultCode ( String resultCode )
    {
        this.resultCode = resultCode;
    }

    public void setResultDesc ( String resultDesc )
    {
        this.resultDesc = resultDesc;
    }

}
