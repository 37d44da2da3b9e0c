package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The history of one day: its date and the day's transactions grouped by source.
 */
public class TransactionHistoryResponse {

    @SerializedName("date")
    private String mDate;
    @SerializedName("transactions")
    private List<TransactionHistoryData> mTransactions;

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public List<TransactionHistoryData> getTransactions() {
        return mTransactions;
    }

    public void setTransactions(List<TransactionHistoryData> mTransactions) {
        this.mTransactions = mTransactions;
    }
}
