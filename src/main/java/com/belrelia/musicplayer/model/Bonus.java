/*
 * Holds the bonus section of a reply as Gson fills it: display strings, two show flags and a list
 * of BonusDatum entries, with getters and setters and no logic between them. Gson matches each
 * field by its @SerializedName key, so renaming a Java field changes nothing on the wire, but
 * changing a key string breaks the mapping.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Bonus {

    @SerializedName("bonus_subtitle")
    private String mBonusSubtitle;
    @SerializedName("bonus_title")
    private String mBonusTitle;
    @SerializedName("play_title")
    private String mPlayTitle;
    @SerializedName("play_icon")
    private String mPlayIcon;
    /**
     * Boxed Boolean, so a reply without showbox leaves this null rather than false, and callers
     * that unbox it must allow for that.
     */
    @SerializedName("showbox")
    private Boolean mShowbox;
    /**
     * Starts as an empty list so a freshly built Bonus returns a list; a reply that has the
     * bonus_data key replaces it.
     */
    @SerializedName("bonus_data")
    private List<BonusDatum> mBonusData = new ArrayList<>();

    /**
     * The adgem_ fields keep their JSON spelling as Java names, and their accessors carry the same
     * underscored names.
     */
    @SerializedName("adgem_icon")
    private String adgem_icon;

    @SerializedName("adgem_title")
    private String adgem_title;

    @SerializedName("adgem_showbox")
    private Boolean adgem_showbox;

    public List<BonusDatum> getBonusData() {
        return mBonusData;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through
     * getBonusData.
     */
    public void setBonusData(List<BonusDatum> mBonusData) {
        this.mBonusData = mBonusData;
    }

    public String getBonusSubtitle() {
        return mBonusSubtitle;
    }

    public void setBonusSubtitle(String mBonusSubtitle) {
        this.mBonusSubtitle = mBonusSubtitle;
    }

    public String getBonusTitle() {
        return mBonusTitle;
    }

    public void setBonusTitle(String mBonusTitle) {
        this.mBonusTitle = mBonusTitle;
    }

    public String getPlayTitle() {
        return mPlayTitle;
    }

    public void setPlayTitle(String mPlayTitle) {
        this.mPlayTitle = mPlayTitle;
    }

    public String getPlayIcon() {
        return mPlayIcon;
    }

    public void setPlayIcon(String mPlayIcon) {
        this.mPlayIcon = mPlayIcon;
    }

    public Boolean getShowbox() {
        return mShowbox;
    }

    public void setShowbox(Boolean mShowbox) {
        this.mShowbox = mShowbox;
    }

    public String getAdgem_icon() {
        return adgem_icon;
    }

    public void setAdgem_icon(String adgem_icon) {
        this.adgem_icon = adgem_icon;
    }

    public String getAdgem_title() {
        return adgem_title;
    }

    public void setAdgem_title(String adgem_title) {
        this.adgem_title = adgem_title;
    }

    public Boolean getAdgem_showbox() {
        return adgem_showbox;
    }

    public void setAdgem_showbox(Boolean adgem_showbox) {
        this.adgem_showbox = adgem_showbox;
    }
}
