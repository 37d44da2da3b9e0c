/*
 * Carries one entry that Gson fills from a JSON object, each field taken from the key in its
 * annotation; the setters allow building or changing an entry in code.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the bonus dialog list. type "IN" opens url inside the app, "OUT" outside.
 */
public class BonusDatum {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("icon")
    private String mIcon;
    /**
     * Gson leaves a field null when its key is missing, so type may be neither of the two values.
     */
    @SerializedName("type")
    private String mType;
    @SerializedName("url")
    private String mUrl;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
