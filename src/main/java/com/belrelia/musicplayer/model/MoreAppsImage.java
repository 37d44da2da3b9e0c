/*
 * Describes one tappable tile that Gson fills from JSON, each field taken from the key in its
 * annotation; the quick links and recommended apps blocks both hold lists of it.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

/**
 * One tile of the quick links or recommended apps. type "IN" opens link inside the app, "OUT"
 * outside.
 */
public class MoreAppsImage {

    @SerializedName("name")
    private String mName;
    @SerializedName("image")
    private String mImage;
    @SerializedName("link")
    private String mLink;
    /**
     * Compared as a string; a missing key leaves it null, so a tile may have neither value.
     */
    @SerializedName("type")
    private String mType;
    /**
     * Text of the tile's button, null when the key is absent.
     */
    @SerializedName("buttontext")
    private String mButtontext;

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getImage() {
        return mImage;
    }

    public void setImage(String mImage) {
        this.mImage = mImage;
    }

    public String getLink() {
        return mLink;
    }

    public void setLink(String mLink) {
        this.mLink = mLink;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public String getButtontext() {
        return mButtontext;
    }

    public void setButtontext(String mButtontext) {
        this.mButtontext = mButtontext;
    }
}
