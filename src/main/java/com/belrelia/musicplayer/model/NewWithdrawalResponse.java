/*
 * Describes one withdrawal option from a reply: payment mode, image, info type, currency, two coin
 * prices and a payment amount, plus a progress flag for the screen. getPrice chooses which coin
 * field counts as the cost. The progress flag has no key and no @Expose, so a Gson built to
 * require @Expose never reads or writes it.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewWithdrawalResponse {
    /**
     * Starts false and changes only through setProgressVisible.
     */
    private boolean isProgressVisible = false;

    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;

    @SerializedName("imageURL")
    @Expose
    private String imageURL;

    @SerializedName("infoType")
    @Expose
    private String infoType;

    @SerializedName("currency")
    @Expose
    private String currency;

    /**
     * Both coin fields are boxed Long, so either stays null when its key is missing from the
     * reply.
     */
    @SerializedName("coinsRequired")
    @Expose
    private Long coinsRequired;

    @SerializedName("discountedCoins")
    @Expose
    private Long discountedCoins;

    /**
     * A separate amount from the coin prices; getPrice never reads it.
     */
    @SerializedName("paymentAmount")
    @Expose
    private Long paymentAmount;

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Long getCoinsRequired() {
        return coinsRequired;
    }

    public void setCoinsRequired(Long coinsRequired) {
        this.coinsRequired = coinsRequired;
    }

    public Long getDiscountedCoins() {
        return discountedCoins;
    }

    public void setDiscountedCoins(Long discountedCoins) {
        this.discountedCoins = discountedCoins;
    }

    /**
     * The coins a withdrawal takes: the discounted price when there is one (0 counts as one),
     * else coinsRequired.
     */
    public Long getPrice() {
        // For example, discountedCoins 0 with coinsRequired 500 gives 0, while discountedCoins -1
        // with coinsRequired 500 gives 500; the comparison unboxes discountedCoins, so it must be
        // non-null here.
        return discountedCoins > -1 ? discountedCoins : coinsRequired;
    }

    public Long getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(Long paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public boolean isProgressVisible() {
        return isProgressVisible;
    }

    public void setProgressVisible(boolean progressVisible) {
        isProgressVisible = progressVisible;
    }
}
