/*
 * Holds a user's profile and session details as a Gson-mapped object. Each of the fifteen private
 * fields is marked @Expose and bound by @SerializedName to a JSON key, so a Gson set to honour
 * only exposed fields still reads and writes all of them. token, url and title have setters but no
 * getters: other code can set them for serialization but cannot read them back through this class.
 * The other twelve fields have both a getter and a setter. Values pass through unchecked, and keys
 * missing from the JSON leave their fields null.
 */
package app.account2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class UserInfo2 {
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * The key is "Token" with a capital T. Gson matches keys by exact case, so a lowercase "token"
     * in the JSON would not fill this field.
     */
    @Expose
    @SerializedName("Token")
    private String token;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("msisdn")
    private String msisdn;
    @Expose
    @SerializedName("country")
    private String country;
    @Expose
    @SerializedName("nationality")
    private String nationality;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("apartment")
    private String apartment;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("lastName")
    private String lastName;
    /**
     * The JSON key "middelName" differs from the field name; the annotation alone sets the key, so
     * renaming the field leaves the JSON unchanged.
     */
    @Expose
    @SerializedName("middelName")
    private String middleName;
    @Expose
    @SerializedName("secondName")
    private String secondName;
    @Expose
    @SerializedName("firstName")
    private String firstName;

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getApartment() {
        return this.apartment;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getMiddleName() {
        return this.middleName;
    }

    public final String getMsisdn() {
        return this.msisdn;
    }

    public final String getNationality() {
        return this.nationality;
    }

    public final String getSecondName() {
        return this.secondName;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public final void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public final void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public final void setSecondName(String secondName) {
        this.secondName = secondName;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
