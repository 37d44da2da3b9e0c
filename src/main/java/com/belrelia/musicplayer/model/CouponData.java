/*
 * Maps a coupon reply with three string fields, couponType, earned and message, each read and
 * written through a plain getter and setter.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

public class CouponData {

    @SerializedName("couponType")
    private String mCouponType;
    /**
     * earned arrives as a string, not a number, so any arithmetic needs the caller to parse it
     * first.
     */
    @SerializedName("earned")
    private String mEarned;
    @SerializedName("message")
    private String mMessage;

    public String getCouponType() {
        return mCouponType;
    }

    public void setCouponType(String mCouponType) {
        this.mCouponType = mCouponType;
    }

    public String getEarned() {
        return mEarned;
    }

    public void setEarned(String mEarned) {
        this.mEarned = mEarned;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

}
