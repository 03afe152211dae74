/*
 * Describes one article entry as Gson maps it from JSON: an amount, an id, a name, an operator, a
 * boolean Type flag and several optional numeric type codes. Several keys start with a capital
 * letter ("Amount", "Name", "Type"), and the fields reuse those exact names. The setters therefore
 * assign them without "this.", because their parameters are lowercase and don't shadow the fields.
 */
package api.modals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleList implements Serializable {


    @SerializedName("Amount")
    @Expose
    private double Amount;
    @SerializedName("ArticleId")
    @Expose
    private int ArticleId;
    /**
     * The four type codes are Long wrappers, so a missing key leaves null. Unboxing one into a
     * long, in arithmetic or a comparison with ==, would then throw NullPointerException.
     */
    @SerializedName("mtnType")
    @Expose
    private Long mtnType;
    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("Operator")
    @Expose
    private String Operator;
    @SerializedName("sabaType")
    @Expose
    private Long sabaType;
    @SerializedName("Type")
    @Expose
    private boolean Type;
    @SerializedName("YMCode")
    @Expose
    private String YMCode;
    @SerializedName("YMType")
    @Expose
    private Long YMType;
    @SerializedName("ytelType")
    @Expose
    private Long ytelType;

    public double getAmount() {
        return Amount;
    }

    public int getArticleId() {
        return ArticleId;
    }

    public Long getMtnType() {
        return mtnType;
    }

    public String getName() {
        return Name;
    }

    public String getOperator() {
        return Operator;
    }

    public Long getSabaType() {
        return sabaType;
    }

    /**
     * getType and isType both return the same Type field, so either accessor can be used and they
     * always agree.
     */
    public boolean getType() {
        return Type;
    }

    public String getYMCode() {
        return YMCode;
    }

    public Long getYMType() {
        return YMType;
    }

    public Long getYtelType() {
        return ytelType;
    }

    public boolean isType() {
        return Type;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setArticleId(int articleId) {
        ArticleId = articleId;
    }

    public void setMtnType(Long mtnType) {
        this.mtnType = mtnType;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOperator(String operator) {
        Operator = operator;
    }

    public void setSabaType(Long sabaType) {
        this.sabaType = sabaType;
    }

    public void setType(boolean type) {
        Type = type;
    }

    public void setYMCode(String YMCode) {
        this.YMCode = YMCode;
    }

    public void setYMType(Long YMType) {
        this.YMType = YMType;
    }

    public void setYtelType(Long ytelType) {
        this.ytelType = ytelType;
    }
}
