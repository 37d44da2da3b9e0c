package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

/**
 * One user that the signed-in user referred, as the referrals list shows it.
 */
public class ReferralsResponse {

    @SerializedName("name")
    private String mName;
    @SerializedName("imageURL")
    private String mImageURL;

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getImageURL() {
        return mImageURL;
    }

    public void setImageURL(String mImageURL) {
        this.mImageURL = mImageURL;
    }
}
