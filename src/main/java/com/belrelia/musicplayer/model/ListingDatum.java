package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the home listing. bkg names the tint ListingAdapter picks: yellow, purple, blue,
 * brown, lightblue or fountainblue.
 */
public class ListingDatum {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("subtitle")
    private String mSubtitle;
    @SerializedName("icon")
    private String mIcon;
    @SerializedName("bkg")
    private String mBkg;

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

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    public String getBkg() {
        return mBkg;
    }

    public void setBkg(String mBkg) {
        this.mBkg = mBkg;
    }
}
