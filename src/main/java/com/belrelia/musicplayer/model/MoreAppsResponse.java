/*
 * Holds the recommended apps block parsed by Gson: a flag, a heading, a subheading and the list of
 * tiles to show.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended apps block. A missing "enable" reads as false.
 */
public class MoreAppsResponse {

    @SerializedName("enable")
    private boolean mEnable;
    @SerializedName("title")
    private String mTitle;
    /**
     * Keeps the key's underscore spelling in the field and accessor names.
     */
    @SerializedName("sub_title")
    private String sub_title;
    /**
     * Starts as an empty list, which stays when the key is absent; an explicit JSON null, or
     * setImages(null), replaces it with null.
     */
    @SerializedName("images")
    private List<MoreAppsImage> mImages = new ArrayList<>();

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean mEnable) {
        this.mEnable = mEnable;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public List<MoreAppsImage> getImages() {
        return mImages;
    }

    public void setImages(List<MoreAppsImage> mImages) {
        this.mImages = mImages;
    }
}
