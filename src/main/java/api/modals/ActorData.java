/*
 * Holds one person's record as Gson maps it from JSON. Each private field is tied to a JSON key by
 * @SerializedName and marked @Expose. The getters and setters only read or overwrite that field,
 * with no checks or conversion. Gson fills an instance when a response is parsed and can write it
 * back out under the same keys. Implementing Serializable lets a filled instance pass whole
 * through Java serialization, since every field is a String or a primitive long.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and previously serialized instances then fail to deserialize
 * with InvalidClassException.
 */
public class ActorData implements Serializable {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("apartment")
    @Expose
    private String apartment;
    @SerializedName("cardBackUrl")
    @Expose
    private String cardBackUrl;
    /**
     * The card dates are primitive longs, so a key that is absent or null in the JSON leaves them
     * at 0. Callers cannot tell a missing date from a real 0.
     */
    @SerializedName("cardDateExpire")
    @Expose
    private long cardDateExpire;
    @SerializedName("cardDateIssuance")
    @Expose
    private long cardDateIssuance;
    @SerializedName("cardFrontUrl")
    @Expose
    private String cardFrontUrl;
    @SerializedName("cardIssuance")
    @Expose
    private String cardIssuance;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    /**
     * Read the same way as the card dates. Gson parses a long from a JSON number only if it has no
     * fractional part: 86400000.0 reads as 86400000, but 1.5 makes parsing throw instead of
     * rounding.
     */
    @SerializedName("dateBirth")
    @Expose
    private long dateBirth;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    /**
     * The key is "middelName" spelled exactly so. Gson matches keys by exact spelling and case, so
     * a payload using any other spelling leaves this field null.
     */
    @SerializedName("middelName")
    @Expose
    private String middelName;
    @SerializedName("msisdn")
    @Expose
    private String msisdn;
    /**
     * IDs are kept as Strings. Gson also accepts a JSON number for a String field and stores its
     * text, so 42 becomes "42".
     */
    @SerializedName("nationalID")
    @Expose
    private String nationalID;
    @SerializedName("nationality")
    @Expose
    private String nationality;
    @SerializedName("placeBirth")
    @Expose
    private String placeBirth;
    /**
     * The status and reason fields are free-form text; no enum or check limits which values are
     * stored.
     */
    @SerializedName("processStatus")
    @Expose
    private String processStatus;
    @SerializedName("recordStatus")
    @Expose
    private String recordStatus;
    @SerializedName("recruiterID")
    @Expose
    private String recruiterID;
    @SerializedName("rejectReason")
    @Expose
    private String rejectReason;
    @SerializedName("secondName")
    @Expose
    private String secondName;
    @SerializedName("signedApplication")
    @Expose
    private String signedApplication;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Getters return the field exactly as stored, so any String whose key was missing in the JSON
     * comes back null, and callers must null-check it.
     */
    public String getAddress() {
        return address;
    }

    public String getApartment() {
        return apartment;
    }

    public String getCardBackUrl() {
        return cardBackUrl;
    }

    public long getCardDateExpire() {
        return cardDateExpire;
    }

    public long getCardDateIssuance() {
        return cardDateIssuance;
    }

    public String getCardFrontUrl() {
        return cardFrontUrl;
    }

    public String getCardIssuance() {
        return cardIssuance;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public long getDateBirth() {
        return dateBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGender() {
        return gender;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddelName() {
        return middelName;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getNationalID() {
        return nationalID;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPlaceBirth() {
        return placeBirth;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public String getRecruiterID() {
        return recruiterID;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getSignedApplication() {
        return signedApplication;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Setters overwrite without validation. The stored value is what Gson writes out for this key
     * on serialization. A null is left out of the output unless the Gson instance was built with
     * serializeNulls().
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setCardBackUrl(String cardBackUrl) {
        this.cardBackUrl = cardBackUrl;
    }

    public void setCardDateExpire(long cardDateExpire) {
        this.cardDateExpire = cardDateExpire;
    }

    public void setCardDateIssuance(long cardDateIssuance) {
        this.cardDateIssuance = cardDateIssuance;
    }

    public void setCardFrontUrl(String cardFrontUrl) {
        this.cardFrontUrl = cardFrontUrl;
    }

    public void setCardIssuance(String cardIssuance) {
        this.cardIssuance = cardIssuance;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDateBirth(long dateBirth) {
        this.dateBirth = dateBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddelName(String middelName) {
        this.middelName = middelName;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setNationalID(String nationalID) {
        this.nationalID = nationalID;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPlaceBirth(String placeBirth) {
        this.placeBirth = placeBirth;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setRecruiterID(String recruiterID) {
        this.recruiterID = recruiterID;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }

    public void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public void setSignedApplication(String signedApplication) {
        this.signedApplication = signedApplication;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
