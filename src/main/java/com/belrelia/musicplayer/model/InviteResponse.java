/*
 * Holds the invite tab's texts as Gson reads them from JSON, one field per key; any key the answer
 * lacks leaves its field null.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

/**
 * Texts of the invite tab and the page its "know more" link opens.
 */
public class InviteResponse {

    @SerializedName("title")
    private String mTitle;
    @SerializedName("subtitle")
    private String mSubtitle;
    @SerializedName("content")
    private String mContent;
    /**
     * Unlike its m-prefixed siblings, this field and its getter and setter keep the key's
     * underscore spelling, so a rename must leave the annotation value as it is.
     */
    @SerializedName("know_more_link")
    private String know_more_link;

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

    public String getContent() {
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    public String getKnow_more_link() {
        return know_more_link;
    }

    public void setKnow_more_link(String know_more_link) {
        this.know_more_link = know_more_link;
    }
}
