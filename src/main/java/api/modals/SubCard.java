/*
 * A purchasable card with an id, a name, a region and a US-price value. compareTo orders cards by
 * that price alone, so sorting a list of these puts the lowest price first. Gson maps each field
 * under its capitalised key.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubCard implements Serializable, Comparable<SubCard>
{
    private @Expose @SerializedName( "CardId" ) String CardId;
    private @Expose @SerializedName("CardName") String CardName;
    private @Expose @SerializedName("Price_USA") double Price_USA;
    private @Expose @SerializedName("Region") String Region;

    /**
     * Delegates to Double.compare. Prices 5.0 and 10.0 give a negative result, so 5.0 sorts first,
     * and two equal prices give 0 even when the ids differ. NaN sorts after every number, and a
     * null argument throws NullPointerException once o is read.
     */
    @Override
    public int compareTo (SubCard o)
    {
        double fules = o.getPrice_USA();
        return Double.compare(getPrice_USA(), fules);
    }

    public String getCardId ( )
    {
        return CardId;
    }

    public String getCardName ( )
    {
        return CardName;
    }

    public double getPrice_USA ( )
    {
        return Price_USA;
    }

    public String getRegion ( )
    {
        return Region;
    }

    public void setCardId ( String cardId )
    {
        CardId = cardId;
    }

    public void setCardName ( String cardName )
    {
        CardName = cardName;
    }

    public void setPrice_USA ( double price_USA )
    {
        Price_USA = price_USA;
    }

    public void setRegion ( String region )
    {
        Region = region;
    }
}
