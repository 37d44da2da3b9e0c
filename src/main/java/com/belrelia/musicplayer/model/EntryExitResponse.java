/*
 * Holds the reply for entry and exit images: two flags, the list of EntryExitImage items and a
 * count, each read through plain accessors.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EntryExitResponse {

    /**
     * Boxed Booleans, so a reply without enable or global leaves them null rather than false.
     */
    @SerializedName("enable")
    private Boolean mEnable;
    @SerializedName("global")
    private Boolean mGlobal;
    /**
     * Starts empty so a new object returns a list; a reply that has the images key replaces it.
     */
    @SerializedName("images")
    private List<EntryExitImage> mImages = new ArrayList<>();
    @SerializedName("numberofapps")
    private Long mNumberofapps;

    public Boolean getEnable() {
        return mEnable;
    }

    public void setEnable(Boolean mEnable) {
        this.mEnable = mEnable;
    }

    public Boolean getGlobal() {
        return mGlobal;
    }

    public void setGlobal(Boolean mGlobal) {
        this.mGlobal = mGlobal;
    }

    public List<EntryExitImage> getImages() {
        return mImages;
    }

    public void setImages(List<EntryExitImage> mImages) {
        this.mImages = mImages;
    }

    public Long getNumberofapps() {
        return mNumberofapps;
    }

    public void setNumberofapps(Long mNumberofapps) {
        this.mNumberofapps = mNumberofapps;
    }

}
