package com.belrelia.musicplayer.model;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One source of a day's transactions (daily bonus, coupon, withdrawal...), the parent row of the
 * expandable history list; its entries are the children.
 */
public class TransactionHistoryData implements Parent<TransactionHistory> {

    @SerializedName("app")
    private String mApp;
    @SerializedName("history")
    private List<TransactionHistory> mHistory;

    public String getApp() {
        return mApp;
    }

    public void setApp(String mApp) {
        this.mApp = mApp;
    }

    public void setChildList(List<TransactionHistory> mHistory) {
        this.mHistory = mHistory;
    }

    @Override
    public List<TransactionHistory> getChildList() {
        return mHistory;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
