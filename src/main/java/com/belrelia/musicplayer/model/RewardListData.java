/*
 * Carries one reward entry's coin thresholds, discount, cash value and payment date as Gson
 * decodes them, plus an isProgressVisible flag that defaults to false.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardListData {
    @SerializedName("minRedeemableCoins")
    @Expose
    private Long minRedeemableCoins;
    private Long discountValue;
    @SerializedName("discountPercentage")
    @Expose
    private Integer discountPercentage;

    /**
     * The Long and Integer getters return null when their key is absent, so unbox only after a
     * null check.
     */
    public Long getMinRedeemableCoins() {
        return minRedeemableCoins;
    }

    public void setMinRedeemableCoins(Long minRedeemableCoins) {
        this.minRedeemableCoins = minRedeemableCoins;
    }

    public Long getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(Long discountValue) {
        this.discountValue = discountValue;
    }

    public Integer getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Integer discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public Long getCashValue() {
        return cashValue;
    }

    public void setCashValue(Long cashValue) {
        this.cashValue = cashValue;
    }

    @SerializedName("cashValue")
    @Expose
    private Long cashValue;

    @SerializedName("paymentDate")
    @Expose
    private String paymentDate;
    private boolean isProgressVisible =false;

    public boolean isProgressVisible() {
        return isProgressVisible;
    }

    public void setProgressVisible(boolean progressVisible) {
        isProgressVisible = progressVisible;
    }

    @SerializedName("currentCoins")
    @Expose
    private Long currentCoins;
    

    public Long getCurrentCoins() {
        return currentCoins;
    }

    public void setCurrentCoins(Long currentCoins) {
        this.currentCoins = currentCoins;
    }


    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

}
