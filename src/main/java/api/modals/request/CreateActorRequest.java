/*
 * Builds the body for creating an actor: the full name and its separate parts, the ID, MSISDN,
 * language, and the device's DevGuId and DeviceInfo, on top of BaseRequest. Each field is written
 * under its SerializedName value, which often differs in case from the Java name. Nothing here
 * checks that the fields are filled in or agree with each other.
 */
package api.modals.request;

import api.modals.BaseRequest;
import api.modals.DeviceInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateActorRequest extends BaseRequest {

    /**
     * FullName sits beside the separate first, second, third and last names, but no code here
     * derives one from the others, so callers must set both consistently.
     */
    @Expose
    @SerializedName("FullName")
    private String FullName;
    @Expose
    @SerializedName("Language")
    private String Language;
    /**
     * Spelled MSISDN here, unlike MISIDN in ChangePinRequest.
     */
    @Expose
    @SerializedName("MSISDN")
    private String MSISDN;
    /**
     * Sent as DevGuId with DeviceInfo, the same keys ActivationRequest uses.
     */
    @Expose
    @SerializedName("DevGuId")
    private String devGuId;
    @Expose
    @SerializedName("DeviceInfo")
    private DeviceInfo deviceInfo;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    /**
     * The field id goes out under the uppercase key ID.
     */
    @Expose
    @SerializedName("ID")
    private String id;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("SecondName")
    private String secondName;
    @Expose
    @SerializedName("ThirdName")
    private String thirdName;

    public String getDevGuId() {
        return devGuId;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return FullName;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return Language;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMSISDN() {
        return MSISDN;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getThirdName() {
        return thirdName;
    }

    public void setDevGuId(String devGuId) {
        this.devGuId = devGuId;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMSISDN(String msisdn) {
        MSISDN = msisdn;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setThirdName(String thirdName) {
        this.thirdName = thirdName;
    }
}
