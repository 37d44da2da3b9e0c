/*
 * Builds the body of a login call: code fills the fields through setters, and Gson writes each one
 * under its @SerializedName key. All ten fields are strings, including phoneNumber and
 * countryCode, while LoginResponse reads those two keys back as Long. There is no validation here;
 * unset fields stay null, and a default Gson leaves null fields out of the JSON.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("authProvider")
    private String mAuthProvider;
    @SerializedName("emailId")
    private String mEmailId;
    @SerializedName("loggedInToken")
    private String mLoggedInToken;
    @SerializedName("name")
    private String mName;
    /**
     * Text, so leading zeros or a plus sign are sent exactly as given.
     */
    @SerializedName("phoneNumber")
    private String phoneNumber;
    /**
     * Sent under the referredBy key, which LoginResponse also reads back as a string.
     */
    @SerializedName("referredBy")
    private String referredBy;

    /**
     * The field is avatarURL but its accessors are getAvatarUrl and setAvatarUrl; the JSON key
     * follows the annotation, not the accessor names.
     */
    @SerializedName("avatarURL")
    private String avatarURL;

    @SerializedName("paypalAddress")
    private String paypalAddress;

    @SerializedName("imeiNumber")
    private String imeiNumber;

    @SerializedName("countryCode")
    private String countryCode;

    public String getAuthProvider() {
        return mAuthProvider;
    }

    public void setAuthProvider(String mAuthProvider) {
        this.mAuthProvider = mAuthProvider;
    }

    public String getEmailId() {
        return mEmailId;
    }

    public void setEmailId(String mEmailId) {
        this.mEmailId = mEmailId;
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

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public void setReferredBy(String referredBy) {
        this.referredBy = referredBy;
    }

    public String getAvatarUrl() {
        return avatarURL;
    }

    public void setAvatarUrl(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public String getPaypalAddress() {
        return paypalAddress;
    }

    public void setPaypalAddress(String paypalAddress) {
        this.paypalAddress = paypalAddress;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
