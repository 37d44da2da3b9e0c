/*
 * Holds the sign-in notice as Gson reads it from JSON: an on/off flag and two texts.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

/**
 * The notice on the sign-in screen. Title and subtitle may hold HTML.
 */
public class NoticeResponse {

    /**
     * A boxed Boolean, so a missing key gives null rather than false, and unboxing getEnable() in
     * a condition would then throw NullPointerException.
     */
    @SerializedName("enable")
    private Boolean mEnable;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("subtitle")
    private String mSubtitle;

    public Boolean getEnable() {
        return mEnable;
    }

    public void setEnable(Boolean mEnable) {
        this.mEnable = mEnable;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String mSubtitle) {
        this.mSubtitle = mSubtitle;
    }
}
