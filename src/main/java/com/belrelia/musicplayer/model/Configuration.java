/*
 * Carries an app's configuration as Gson parses it: identifiers, a name and a description, a
 * creation stamp kept as text, and bonus amounts. Each field maps to the camelCase JSON key in its
 * @SerializedName. Nothing here validates or derives values, and every amount is boxed, so an
 * absent key reads back as null.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Configuration {

    @SerializedName("appId")
    private String mAppId;
    /**
     * Kept as the raw string from the reply; no date parsing happens here.
     */
    @SerializedName("createdOn")
    private String mCreatedOn;
    /**
     * A list rather than one value, unlike the weekly, joining and referral amounts; it has no
     * default, so it is null until set or parsed.
     */
    @SerializedName("dailyBonus")
    private List<Long> mDailyBonus;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("googlePlayId")
    private String mGooglePlayId;
    /**
     * Long values, so amounts beyond int range still fit.
     */
    @SerializedName("joiningBonus")
    private Long mJoiningBonus;
    @SerializedName("name")
    private String mName;
    @SerializedName("referralBonus")
    private Long mReferralBonus;
    @SerializedName("weeklyBonus")
    private Long mWeeklyBonus;

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String mAppId) {
        this.mAppId = mAppId;
    }

    public String getCreatedOn() {
        return mCreatedOn;
    }

    public void setCreatedOn(String mCreatedOn) {
        this.mCreatedOn = mCreatedOn;
    }

    public List<Long> getDailyBonus() {
        return mDailyBonus;
    }

    public void setDailyBonus(List<Long> mDailyBonus) {
        this.mDailyBonus = mDailyBonus;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public String getGooglePlayId() {
        return mGooglePlayId;
    }

    public void setGooglePlayId(String mGooglePlayId) {
        this.mGooglePlayId = mGooglePlayId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public Long getReferralBonus() {
        return mReferralBonus;
    }

    public void setReferralBonus(Long mReferralBonus) {
        this.mReferralBonus = mReferralBonus;
    }

    public Long getWeeklyBonus() {
        return mWeeklyBonus;
    }

    public void setWeeklyBonus(Long mWeeklyBonus) {
        this.mWeeklyBonus = mWeeklyBonus;
    }

    public Long getJoiningBonus() {
        return mJoiningBonus;
    }

    public void setJoiningBonus(Long mJoiningBonus) {
        this.mJoiningBonus = mJoiningBonus;
    }

}
