/*
 * A name and value pair read by Gson. It also carries a position that the JSON does not supply.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class additionalParameterList extends BaseResponse implements Serializable
{

    private @Expose
    @SerializedName("name")
    String name;
    private @Expose
    @SerializedName("value")
    String value;
    private int postion;

    public String getName ( )
    {
        return name;
    }

    public int getPostion ( )
    {
        return postion;
    }

    public String getValue ( )
    {
        return value;
    }

    public void setName ( String name )
    {
        this.name = name;
    }

    public void setPostion ( int postion )
    {
        this.postion = postion;
    }

    public void setValue ( String value )
    {
        this.value = value;
    }
}
