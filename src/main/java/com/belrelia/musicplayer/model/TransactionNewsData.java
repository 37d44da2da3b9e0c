package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

/**
 * A transaction shown as an ad row among the news; timeRemaining is in minutes.
 */
public class TransactionNewsData {

    @SerializedName("transactionId")
    private String mTransactionId;
    @SerializedName("timeRemaining")
    private Long mTimeRemaining;

    public String getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(String mTransactionId) {
        this.mTransactionId = mTransactionId;
    }

    public Long getTimeRemaining() {
        return mTimeRemaining;
    }

    public void setTimeRemaining(Long mTimeRemaining) {
        this.mTimeRemaining = mTimeRemaining;
    }
}
