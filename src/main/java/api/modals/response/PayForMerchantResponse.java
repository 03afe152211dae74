/*
 * Holds the detail parsed from a JSON reply: three amounts, a quantity, article and currency ids,
 * an operation id, a date, an exchange rate, a comment, a nested newBalance, a TfcList list and
 * two DebitedActor objects for the credited and debited sides. Two flags, quantitySpecified and
 * articleIdSpecified, arrive beside quantity and articleId in the payload. Each field has a
 * matching getter and setter that store and return values unchanged.
 */
package api.modals.response;

import api.modals.BaseResponse;
import api.modals.DebitedActor;
import api.modals.TfcList;
import api.modals.newBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PayForMerchantResponse extends BaseResponse implements Serializable {
    /**
     * handoverAmount, quantity and amount are boxed Double, so they stay null when their keys are
     * missing; unboxing such a null into a double throws a NullPointerException.
     */
    @Expose
    @SerializedName("handoverAmount")
    private Double handoverAmount;

    @Expose
    @SerializedName("quantity")
    private Double quantity;

    /**
     * These flags arrive as their own keys; nothing here derives them from quantity or articleId,
     * and each defaults to false when missing.
     */
    @Expose
    @SerializedName("quantitySpecified")
    private boolean quantitySpecified;

    @Expose
    @SerializedName("newBalance")
    private newBalance newBalance;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("operationId")
    private long operationId;

    /**
     * Kept as a string, so the rate is stored as text and not converted to a number here.
     */
    @Expose
    @SerializedName("exchangeRate")
    private String exchangeRate;

    /**
     * A long, unlike the string dates in other responses; this class does not interpret its unit.
     */
    @Expose
    @SerializedName("date")
    private long date;

    @Expose
    @SerializedName("articleId")
    private long articleId;

    @Expose
    @SerializedName("amount")
    private Double amount;

    /**
     * Null when the key is absent; the getter returns the stored list itself.
     */
    @Expose
    @SerializedName("tfcList")
    private ArrayList<TfcList> tfcList;

    /**
     * Long ids such as this one and articleId hold 0 when absent.
     */
    @Expose
    @SerializedName("currencyId")
    private long currencyId;

    /**
     * Credited and debited share the DebitedActor type, and each is a separate nested object read
     * from its own key.
     */
    @Expose
    @SerializedName("credited")
    private DebitedActor credited;

    @Expose
    @SerializedName("debited")
    private DebitedActor debited;

    @Expose
    @SerializedName("articleIdSpecified")
    private boolean articleIdSpecified;

    public Double getAmount() {
        return amount;
    }

    public long getArticleId() {
        return articleId;
    }

    public String getComment() {
        return comment;
    }

    public DebitedActor getCredited() {
        return credited;
    }

    public long getCurrencyId() {
        return currencyId;
    }

    public long getDate() {
        return date;
    }

    public DebitedActor getDebited() {
        return debited;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public Double getHandoverAmount() {
        return handoverAmount;
    }

    public newBalance getNewBalance() {
        return newBalance;
    }

    public long getOperationId() {
        return operationId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public ArrayList<TfcList> getTfcList() {
        return tfcList;
    }

    public boolean isArticleIdSpecified() {
        return articleIdSpecified;
    }

    public boolean isQuantitySpecified() {
        return quantitySpecified;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public void setArticleIdSpecified(boolean articleIdSpecified) {
        this.articleIdSpecified = articleIdSpecified;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCredited(DebitedActor credited) {
        this.credited = credited;
    }

    public void setCurrencyId(long currencyId) {
        this.currencyId = currencyId;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDebited(DebitedActor debited) {
        this.debited = debited;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setHandoverAmount(Double handoverAmount) {
        this.handoverAmount = handoverAmount;
    }

    public void setNewBalance(newBalance newBalance) {
        this.newBalance = newBalance;
    }

    public void setOperationId(long operationId) {
        this.operationId = operationId;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public void setQuantitySpecified(boolean quantitySpecified) {
        this.quantitySpecified = quantitySpecified;
    }

    public void setTfcList(ArrayList<TfcList> tfcList) {
        this.tfcList = tfcList;
    }
}
