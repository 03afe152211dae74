/*
 * Holds a phone number and PIN as a Serializable object, written as MSISDN and Pin in JSON. Unlike
 * the request classes, it does not extend BaseRequest.
 */
package api.modals.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * The field actorPhone maps to the key MSISDN.
     */
    @Expose
    @SerializedName("MSISDN")
    private String actorPhone;

    @Expose
    @SerializedName("Pin")
    private String pin;


    public String getActorPhone() {
        return actorPhone;
    }

    public String getPin() {
        return pin;
    }

    public void setActorPhone(String actorPhone) {
        this.actorPhone = actorPhone;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
