/*
 * A set of twelve long counters read by Gson from short JSON keys. Most Java names match their
 * keys, but d fills donate and elSof fills eligibleSoF. Any key missing from the JSON leaves its
 * counter at 0.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Version implements Serializable {
    private @Expose
    @SerializedName("article")
    long article;
    private @Expose
    @SerializedName("BW")
    long BW;
    private @Expose
    @SerializedName("cp")
    long cp;
    private @Expose
    @SerializedName("currencies")
    long currencies;
    /**
     * The JSON key is d, not donate. Renaming the key breaks the mapping even though the getter
     * name stays the same.
     */
    private @Expose
    @SerializedName("d")
    long donate;
    /**
     * The JSON key elSof fills the field eligibleSoF.
     */
    private @Expose
    @SerializedName("elSof")
    long eligibleSoF;
    private @Expose
    @SerializedName("hs")
    long hs;
    private @Expose
    @SerializedName("mainMenu")
    long mainMenu;
    /**
     * The field and its JSON key both start with a capital R, so the setter below assigns without
     * "this." and its parameter rem differs only in case.
     */
    private @Expose
    @SerializedName("Rem")
    long Rem;
    private @Expose
    @SerializedName("sof")
    long sof;
    private @Expose
    @SerializedName("subMenu")
    long subMenu;
    private @Expose
    @SerializedName("wifi")
    long wifi;

    public long getArticle() {
        return article;
    }

    public long getBW() {
        return BW;
    }

    public long getCp() {
        return cp;
    }

    public long getCurrencies() {
        return currencies;
    }

    public long getDonate() {
        return donate;
    }

    public long getEligibleSoF() {
        return eligibleSoF;
    }

    public long getHs() {
        return hs;
    }

    public long getMainMenu() {
        return mainMenu;
    }

    public long getRem() {
        return Rem;
    }

    public long getSof() {
        return sof;
    }

    public long getSubMenu() {
        return subMenu;
    }

    public long getWifi() {
        return wifi;
    }

    public void setArticle(long article) {
        this.article = article;
    }

    public void setBW(long BW) {
        this.BW = BW;
    }

    public void setCp(long cp) {
        this.cp = cp;
    }

    public void setCurrencies(long currencies) {
        this.currencies = currencies;
    }

    public void setDonate(long donate) {
        this.donate = donate;
    }

    public void setEligibleSoF(long eligibleSoF) {
        this.eligibleSoF = eligibleSoF;
    }

    public void setHs(long hs) {
        this.hs = hs;
    }

    public void setMainMenu(long mainMenu) {
        this.mainMenu = mainMenu;
    }

    public void setRem(long rem) {
        Rem = rem;
    }

    public void setSof(long sof) {
        this.sof = sof;
    }

    public void setSubMenu(long subMenu) {
        this.subMenu = subMenu;
    }

    public void setWifi(long wifi) {
        this.wifi = wifi;
    }
}
