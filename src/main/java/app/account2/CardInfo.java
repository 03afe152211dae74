/*
 * Holds identity-card details as a Gson-mapped object. Each of the six private fields is marked
 * @Expose and bound by @SerializedName to a JSON key. Plain getter and setter pairs read and write
 * the fields with no checks. The issuance, expiry and birth dates are kept as long values, so a
 * date missing from the JSON stays 0, while a missing text field stays null.
 */
package app.account2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class CardInfo {
    @Expose
    @SerializedName("cardIssuance")
    private String cardIssuance;
    @Expose
    @SerializedName("cardDateIssuance")
    private long cardDateIssuance;
    @Expose
    @SerializedName("cardDateExpire")
    private long cardDateExpire;
    @Expose
    @SerializedName("placeBirth")
    private String placeBirth;
    @Expose
    @SerializedName("dateBirth")
    private long dateBirth;
    /**
     * The JSON key is "nationalID" while the field is nationalId; Gson matches keys by exact case,
     * so the annotation, not the field name, decides what is read and written.
     */
    @Expose
    @SerializedName("nationalID")
    private String nationalId;

    public final long getCardDateExpire() {
        return this.cardDateExpire;
    }

    public final void setCardDateExpire(long cardDateExpire) {
        this.cardDateExpire = cardDateExpire;
    }

    public final long getCardDateIssuance() {
        return this.cardDateIssuance;
    }

    public final void setCardDateIssuance(long cardDateIssuance) {
        this.cardDateIssuance = cardDateIssuance;
    }

    public final String getCardIssuance() {
        return this.cardIssuance;
    }

    public final void setCardIssuance(String cardIssuance) {
        this.cardIssuance = cardIssuance;
    }

    public final long getDateBirth() {
        return this.dateBirth;
    }

    public final void setDateBirth(long dateBirth) {
        this.dateBirth = dateBirth;
    }

    public final String getNationalId() {
        return this.nationalId;
    }

    public final void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public final String getPlaceBirth() {
        return this.placeBirth;
    }

    public final void setPlaceBirth(String placeBirth) {
        this.placeBirth = placeBirth;
    }
}
