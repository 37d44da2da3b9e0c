/*
 * Carries two image-and-link pairs from a reply, one for entry and one for exit, read and written
 * through getters and setters with no logic.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntryExitAdResponse {

    @SerializedName("entry_imagePath")
    @Expose
    private String entryImagePath;
    @SerializedName("entry_clickURL")
    @Expose
    private String entryClickURL;
    /**
     * The exit pair mirrors the entry pair, keyed exit_imagePath and exit_clickURL.
     */
    @SerializedName("exit_imagePath")
    @Expose
    private String exitImagePath;
    @SerializedName("exit_clickURL")
    @Expose
    private String exitClickURL;

    public String getEntryImagePath() {
        return entryImagePath;
    }

    public void setEntryImagePath(String entryImagePath) {
        this.entryImagePath = entryImagePath;
    }

    public String getEntryClickURL() {
        return entryClickURL;
    }

    public void setEntryClickURL(String entryClickURL) {
        this.entryClickURL = entryClickURL;
    }

    public String getExitImagePath() {
        return exitImagePath;
    }

    public void setExitImagePath(String exitImagePath) {
        this.exitImagePath = exitImagePath;
    }

    public String getExitClickURL() {
        return exitClickURL;
    }

    public void setExitClickURL(String exitClickURL) {
        this.exitClickURL = exitClickURL;
    }

}
