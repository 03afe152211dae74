/*
 * Mutable holder for the values a confirmation step shows: parties, title, amount, fee,
 * currencies, exchange rate, credited amount and total. The two constructors fill only the core
 * transfer fields; company, phone, totals and the rest are assigned later through setters. Nothing
 * here derives totalAmount or creditedAmount from amount and fee, so whoever sets them must keep
 * them consistent.
 */
package com.lormetia.sms.modal;

public class ConfirmModal {
    /**
     * Money values are boxed Doubles. An amount, fee, credited amount or total that was never set
     * reads back as null rather than 0, and unboxing it throws NullPointerException.
     */
    private Double Amount;
    /**
     * Starts as TRUE, so every new instance reports this flag set until setAmountEX_IN is called.
     * The setter also accepts null.
     */
    private Boolean amountEX_IN = Boolean.TRUE;
    private String company;
    private Double creditedAmount;
    private String currency;
    private String currencyFee;
    /**
     * Boxed Long, so this reads as null until setCurrencysoft is called.
     */
    private Long currencysoft;
    private String ExchangeRate;
    private Double Fee;
    private String from;
    private String phone;
    private String title;
    private String to;
    private Double totalAmount;
    /**
     * Starts as an empty string rather than null, so getType is non-null unless setType is given
     * null.
     */
    private String type = "";

    public ConfirmModal() {
    }

    /**
     * Fills the six core fields. currencyFee and every other field stay null, except amountEX_IN
     * and type, which keep their initial values.
     */
    public ConfirmModal(String to, String from, String title, Double amount, Double fee, String currency) {
        this.to = to;
        this.from = from;
        this.title = title;
        this.Amount = amount;
        this.Fee = fee;
        this.currency = currency;
    }

    /**
     * Same as the six-argument constructor, plus currencyFee.
     */
    public ConfirmModal(String to, String from, String title, Double amount, Double fee, String currency, String currencyFee) {
        this.to = to;
        this.from = from;
        this.title = title;
        this.Amount = amount;
        this.Fee = fee;
        this.currency = currency;
        this.currencyFee = currencyFee;
    }

    public Double getAmount() {
        return this.Amount;
    }

    public Boolean getAmountEX_IN() {
        return this.amountEX_IN;
    }

    public String getCompany() {
        return this.company;
    }

    public Double getCreditedAmount() {
        return this.creditedAmount;
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getCurrencyFee() {
        return this.currencyFee;
    }

    public Long getCurrencysoft() {
        return this.currencysoft;
    }

    public String getExchangeRate() {
        return this.ExchangeRate;
    }

    public Double getFee() {
        return this.Fee;
    }

    public String getFrom() {
        return this.from;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTo() {
        return this.to;
    }

    public Double getTotalAmount() {
        return this.totalAmount;
    }

    public String getType() {
        return this.type;
    }

    public void setAmount(Double amount) {
        this.Amount = amount;
    }

    public void setAmountEX_IN(Boolean amountEX_IN) {
        this.amountEX_IN = amountEX_IN;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreditedAmount(Double creditedAmount) {
        this.creditedAmount = creditedAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyFee(String currencyFee) {
        this.currencyFee = currencyFee;
    }

    public void setCurrencysoft(Long currencysoft) {
        this.currencysoft = currencysoft;
    }

    public void setExchangeRate(String exchangeRate) {
        this.ExchangeRate = exchangeRate;
    }

    public void setFee(Double fee) {
        this.Fee = fee;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
