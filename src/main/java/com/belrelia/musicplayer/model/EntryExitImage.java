/*
 * Describes one element of the images list in EntryExitResponse: an image string, a link, a type
 * and a second link under new_link, all mapped by Gson with no logic.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

public class EntryExitImage {

    @SerializedName("image")
    private String mImage;
    @SerializedName("link")
    private String mLink;
    @SerializedName("type")
    private String type;
    /**
     * Kept under its JSON spelling, and its accessors use the same underscored name.
     */
    @SerializedName("new_link")
    private String new_link;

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

    public String getNew_link() {
        return new_link;
    }

    public void setNew_link(String new_link) {
        this.new_link = new_link;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
