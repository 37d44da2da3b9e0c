/*
 * Holds the quick links block parsed by Gson: three flags and the list of tiles, each tile a
 * MoreAppsImage.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The quick links block. veveAPI keeps the panel visible for tiles fetched later; text_ad_tiles
 * shows the "ad" label. Missing flags read as false.
 */
public class QuickLinksResponse {

    @SerializedName("enable")
    private boolean mEnable;
    @SerializedName("text_ad_tiles")
    private boolean text_ad_tiles;
    @SerializedName("veveAPI")
    private boolean mVeveAPI;
    /**
     * Starts empty and stays so when the key is absent; an explicit JSON null or setImages(null)
     * makes it null.
     */
    @SerializedName("images")
    private List<MoreAppsImage> mImages = new ArrayList<>();

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean mEnable) {
        this.mEnable = mEnable;
    }

    /**
     * Accessor names keep the key's underscore spelling.
     */
    public boolean isText_ad_tiles() {
        return text_ad_tiles;
    }

    public void setText_ad_tiles(boolean text_ad_tiles) {
        this.text_ad_tiles = text_ad_tiles;
    }

    /**
     * Reads with get rather than is, unlike the other two flags.
     */
    public boolean getVeveAPI() {
        return mVeveAPI;
    }

    public void setVeveAPI(boolean mVeveAPI) {
        this.mVeveAPI = mVeveAPI;
    }

    public List<MoreAppsImage> getImages() {
        return mImages;
    }

    public void setImages(List<MoreAppsImage> mImages) {
        this.mImages = mImages;
    }
}
