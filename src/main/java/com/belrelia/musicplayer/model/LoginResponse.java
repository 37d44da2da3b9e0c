/*
 * Holds the user record a login call returns, as Gson parses it: identity fields, bonus flags,
 * coin totals, a referral code and a login streak count. Every field is boxed, so any key missing
 * from the reply reads back as null instead of false or 0. Some keys shared with other classes
 * change type here: phoneNumber and countryCode arrive as Long rather than the strings
 * LoginRequest sends. dailyBonus, weeklyBonus and joiningBonus are flags here, while Configuration
 * maps the same keys to amounts.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    /**
     * applicationId and userId are strings kept exactly as sent; nothing here checks their form.
     */
    @SerializedName("applicationId")
    private String mApplicationId;
    @SerializedName("authProvider")
    private String mAuthProvider;

    /**
     * A flag here, whereas Configuration maps the same dailyBonus key to a list of Long amounts,
     * so the two classes cannot stand in for each other when parsing.
     */
    @SerializedName("dailyBonus")
    private Boolean mDailyBonus;
    @SerializedName("emailId")
    private String mEmailId;
    @SerializedName("joiningBonus")
    private Boolean mJoiningBonus;
    /**
     * Lifetime and available coin counts are separate Long fields; the class ties them together in
     * no way and keeps each one as sent.
     */
    @SerializedName("lifetimeCoins")
    private Long mLifetimeCoins;
    @SerializedName("loggedInToken")
    private String mLoggedInToken;
    @SerializedName("name")
    private String mName;
    /**
     * Parsed as a Long, so leading zeros are not kept, and a value with non-digit characters such
     * as spaces or dashes fails to parse.
     */
    @SerializedName("phoneNumber")
    private Long mPhoneNumber;
    /**
     * Parsed as a Long in the same way as phoneNumber.
     */
    @SerializedName("countryCode")
    private Long mCountryCode;
    @SerializedName("referralCode")
    private String mReferralCode;
    @SerializedName("referredBy")
    private String mReferredBy;
    /**
     * Kept as the raw string; no date parsing happens here.
     */
    @SerializedName("registeredOn")
    private String mRegisteredOn;
    @SerializedName("totalAvailableCoins")
    private Long mTotalAvailableCoins;
    @SerializedName("userId")
    private String mUserId;
    @SerializedName("weeklyBonus")
    private Boolean mWeeklyBonus;
    /**
     * Unlike LoginRequest, the accessors here are getAvatarURL and setAvatarURL, matching the
     * field's case.
     */
    @SerializedName("avatarURL")
    private String avatarURL;

    /**
     * Integer rather than Long, unlike the coin counts, so a value beyond int range fails to
     * parse.
     */
    @SerializedName("consecutiveLoginCount")
    private Integer mConsecutiveLoginCount;

    @SerializedName("paypalAddress")
    private String paypalAddress;

    public String getApplicationId() {
        return mApplicationId;
    }

    public void setApplicationId(String mApplicationId) {
        this.mApplicationId = mApplicationId;
    }

    public String getAuthProvider() {
        return mAuthProvider;
    }

    public void setAuthProvider(String mAuthProvider) {
        this.mAuthProvider = mAuthProvider;
    }

    public Boolean getDailyBonus() {
        return mDailyBonus;
    }

    public void setDailyBonus(Boolean mDailyBonus) {
        this.mDailyBonus = mDailyBonus;
    }

    public String getEmailId() {
        return mEmailId;
    }

    public void setEmailId(String mEmailId) {
        this.mEmailId = mEmailId;
    }

    public String getPaypalAddress() {
        return paypalAddress;
    }

    public void setPaypalAddress(String paypalAddress) {
        this.paypalAddress = paypalAddress;
    }

    public Boolean getJoiningBonus() {
        return mJoiningBonus;
    }

    public void setJoiningBonus(Boolean mJoiningBonus) {
        this.mJoiningBonus = mJoiningBonus;
    }

    public Long getLifetimeCoins() {
        return mLifetimeCoins;
    }

    public void setLifetimeCoins(Long mLifetimeCoins) {
        this.mLifetimeCoins = mLifetimeCoins;
    }

    public String getLoggedInToken() {
        return mLoggedInToken;
    }

    public void setLoggedInToken(String mLoggedInToken) {
        this.mLoggedInToken = mLoggedInToken;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public Long getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(Long mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }

    public Long getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(Long mCountryCode) {
        this.mCountryCode = mCountryCode;
    }

    public String getReferralCode() {
        return mReferralCode;
    }

    public void setReferralCode(String mReferralCode) {
        this.mReferralCode = mReferralCode;
    }

    public String getReferredBy() {
        return mReferredBy;
    }

    public void setReferredBy(String mReferredBy) {
        this.mReferredBy = mReferredBy;
    }

    public String getRegisteredOn() {
        return mRegisteredOn;
    }

    public void setRegisteredOn(String mRegisteredOn) {
        this.mRegisteredOn = mRegisteredOn;
    }

    public Long getTotalAvailableCoins() {
        return mTotalAvailableCoins;
    }

    public void setTotalAvailableCoins(Long mTotalAvailableCoins) {
        this.mTotalAvailableCoins = mTotalAvailableCoins;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public Boolean getWeeklyBonus() {
        return mWeeklyBonus;
    }

    public void setWeeklyBonus(Boolean mWeeklyBonus) {
        this.mWeeklyBonus = mWeeklyBonus;
    }

    public Integer getConsecutiveLoginCount() {
        return mConsecutiveLoginCount;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public void setConsecutiveLoginCount(Integer mConsecutiveLoginCount) {
        this.mConsecutiveLoginCount = mConsecutiveLoginCount;
    }
}
