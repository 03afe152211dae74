/*
 * Carries a transfer to a Beneficiary, with the debited balance described by category,
 * sub-category and an optional id. It also holds identifier, type, comment, article, quantity,
 * request id, Sof currency and several int codes. It implements Serializable, so an instance can
 * also go through Java object serialization as well as Gson's JSON output.
 */
package api.modals.request;

import api.modals.BaseResponse;
import api.modals.Beneficiary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThridTransferRequest extends BaseResponse implements Serializable {

    /**
     * The field has the same name as its type Beneficiary. Inside this class, the bare name
     * Beneficiary in an expression refers to the field, not the type.
     */
    @Expose
    @SerializedName("Beneficiary")
    private Beneficiary Beneficiary;

    @Expose
    @SerializedName("DebitedBalanceCategory")
    private String DebitedBalanceCategory;

    /**
     * A separate primitive from DebitedBalanceId below. setDebitedBalanceId does not change it, so
     * the flag and the id are set independently, and the flag is always written, as false if never
     * set.
     */
    @Expose
    @SerializedName("DebitedBalanceIdSpecified")
    private boolean DebitedBalanceIdSpecified;

    @Expose
    @SerializedName("DebitedBalanceSubCategory")
    private String DebitedBalanceSubCategory;

    @Expose
    @SerializedName("Identifier")
    private String Identifier;

    @Expose
    @SerializedName("SenderSuccessNotificationFlag")
    private String SenderSuccessNotificationFlag;

    @Expose
    @SerializedName("Type")
    private String Type;

    @Expose
    @SerializedName("Comment")
    private String Comment;

    /**
     * A boxed Long, so a null id is omitted by Gson's default output, while the boolean flag above
     * always appears.
     */
    @Expose
    @SerializedName("DebitedBalanceId")
    private Long DebitedBalanceId;

    /**
     * ArticleId is an int and defaults to 0; Quantity below is a boxed Double and stays null,
     * hence absent, until set.
     */
    @Expose
    @SerializedName("ArticleId")
    private int ArticleId;

    @Expose
    @SerializedName("Quantity")
    private Double Quantity;

    @Expose
    @SerializedName("RequestId")
    private String RequestId;

    /**
     * Unlike the capitalized keys above, the last four keys start lower-case: sofCurrencyId,
     * newOrReCode, isUserNeedSolfa and offerId.
     */
    @Expose
    @SerializedName("sofCurrencyId")
    private long sofCurrencyId;

    /**
     * newOrReCode and isUserNeedSolfa are int codes whose values are not defined here; both
     * default to 0 and are always serialized.
     */
    @Expose
    @SerializedName("newOrReCode")
    private int newOrReCode;

    @Expose
    @SerializedName("isUserNeedSolfa")
    private int isUserNeedSolfa;

    @Expose
    @SerializedName("offerId")
    private String offerId;



    public int getArticleId() {
        return ArticleId;
    }

    public Beneficiary getBeneficiary() {
        return Beneficiary;
    }

    public String getComment() {
        return Comment;
    }

    public String getDebitedBalanceCategory() {
        return DebitedBalanceCategory;
    }

    public Long getDebitedBalanceId() {
        return DebitedBalanceId;
    }

    public String getDebitedBalanceSubCategory() {
        return DebitedBalanceSubCategory;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public int getIsUserNeedSolfa() {
        return isUserNeedSolfa;
    }

    public int getNewOrReCode() {
        return newOrReCode;
    }

    public String getOfferId() {
        return offerId;
    }

    public Double getQuantity() {
        return Quantity;
    }

    public String getRequestId() {
        return RequestId;
    }

    public String getSenderSuccessNotificationFlag() {
        return SenderSuccessNotificationFlag;
    }

    public long getSofCurrencyId() {
        return sofCurrencyId;
    }

    public String getType() {
        return Type;
    }

    /**
     * This boolean getter uses the is prefix, so bean-style tools see a property named
     * debitedBalanceIdSpecified.
     */
    public boolean isDebitedBalanceIdSpecified() {
        return DebitedBalanceIdSpecified;
    }

    public void setArticleId(int articleId) {
        ArticleId = articleId;
    }

    public void setBeneficiary(Beneficiary beneficiary) {
        Beneficiary = beneficiary;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setDebitedBalanceCategory(String debitedBalanceCategory) {
        DebitedBalanceCategory = debitedBalanceCategory;
    }

    public void setDebitedBalanceId(Long debitedBalanceId) {
        DebitedBalanceId = debitedBalanceId;
    }

    public void setDebitedBalanceIdSpecified(boolean debitedBalanceIdSpecified) {
        DebitedBalanceIdSpecified = debitedBalanceIdSpecified;
    }

    public void setDebitedBalanceSubCategory(String debitedBalanceSubCategory) {
        DebitedBalanceSubCategory = debitedBalanceSubCategory;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public void setIsUserNeedSolfa(int isUserNeedSolfa) {
        this.isUserNeedSolfa = isUserNeedSolfa;
    }

    public void setNewOrReCode(int newOrReCode) {
        this.newOrReCode = newOrReCode;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public void setQuantity(Double quantity) {
        Quantity = quantity;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }

    public void setSenderSuccessNotificationFlag(String senderSuccessNotificationFlag) {
        SenderSuccessNotificationFlag = senderSuccessNotificationFlag;
    }

    public void setSofCurrencyId(long sofCurrencyId) {
        this.sofCurrencyId = sofCurrencyId;
    }

    public void setType(String type) {
        Type = type;
    }
}
