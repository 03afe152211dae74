/*
 * A payable service, described by a biller code, a name, an icon, a type, a payment value and an
 * allowPart flag, plus the list of field descriptors the service needs. Gson maps every field. The
 * three fields whose keys differ in case from the usual camel style are Fieldlist, ServicePayment
 * and serviceType; the first two must keep that exact case to match the JSON.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Services implements Serializable {


    private @Expose
    @SerializedName("allowPart")
    boolean allowPart;
    private @Expose
    @SerializedName("billerCode")
    String billerCode;
    /**
     * The JSON key is Fieldlist, with a capital F and a lower-case l. If the key is absent, the
     * list stays null rather than empty, so callers must check before iterating.
     */
    private @Expose
    @SerializedName("Fieldlist")
    ArrayList<FieldService> fieldServices;
    private @Expose
    @SerializedName("serviceIcon")
    String serviceIcon;
    private @Expose
    @SerializedName("serviceName")
    String serviceName;
    /**
     * The field name begins with a capital letter, like its JSON key.
     */
    private @Expose
    @SerializedName("ServicePayment")
    String ServicePayment;
    private @Expose
    @SerializedName("serviceType")
    String serviceType;

    public String getBillerCode() {
        return billerCode;
    }

    public ArrayList<FieldService> getFieldServices() {
        return fieldServices;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePayment() {
        return ServicePayment;
    }

    public String getServiceType() {
        return serviceType;
    }

    public boolean isAllowPart() {
        return allowPart;
    }

    public void setAllowPart(boolean allowPart) {
        this.allowPart = allowPart;
    }

    public void setBillerCode(String billerCode) {
        this.billerCode = billerCode;
    }

    public void setFieldServices(ArrayList<FieldService> fieldServices) {
        this.fieldServices = fieldServices;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * No "this." is needed here: the parameter servicePayment differs in case from the field
     * ServicePayment, so the assignment reaches the field.
     */
    public void setServicePayment(String servicePayment) {
        ServicePayment = servicePayment;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
