/*
 * A priced entry with a numeric id, an amount, and a duration and balance kept as text, read by
 * Gson. The Java names differ from the JSON keys for two fields, so the key list below must be
 * kept as written.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YemenWifi implements Serializable
{

    /**
     * The JSON key Id fills artID, and getArtID reads it back.
     */
    private @Expose @SerializedName("Id") long artID;
    private @Expose @SerializedName("Amount") double amount;
    /**
     * The JSON key Duration fills a field named time, and that value is kept as text.
     */
    private @Expose @SerializedName("Duration") String time;
    private @Expose @SerializedName("Balance") String balance;

    public double getAmount ( )
    {
        return amount;
    }

    public long getArtID ( )
    {
        return artID;
    }

    public String getBalance ( )
    {
        return balance;
    }

    public String getTime ( )
    {
        return time;
    }

    public void setAmount ( double amount )
    {
        this.amount = amount;
    }

    public void setArtID ( long artID )
    {
        this.artID = artID;
    }

    public void setBalance ( String balance )
    {
        this.balance = balance;
    }

    public void setTime ( String time )
    {
        this.time = time;
    }
}
