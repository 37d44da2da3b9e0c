/*
 * Carries an enable flag and two strings, a client id and a key, under their inbrain_ JSON keys,
 * for code elsewhere to read.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InbrainResponse {
    /**
     * Boxed Boolean, so a missing inbrain_enable reads back as null rather than false.
     */
    @SerializedName("inbrain_enable")
    @Expose
    private Boolean inbrain_enable;
    @SerializedName("inbrain_api_client_id")
    @Expose
    private String inbrainApiClientId;
    @SerializedName("inbrain_api_secret_key")
    @Expose
    private String inbrainApiSecretKey;

    public String getInbrainApiClientId() {
        return inbrainApiClientId;
    }

    public void setInbrainApiClientId(String inbrainApiClientId) {
        this.inbrainApiClientId = inbrainApiClientId;
    }

    public String getInbrainApiSecretKey() {
        return inbrainApiSecretKey;
    }

    public void setInbrainApiSecretKey(String inbrainApiSecretKey) {
        this.inbrainApiSecretKey = inbrainApiSecretKey;
    }

    public Boolean getInbrain_enable() {
        return inbrain_enable;
    }

    public void setInbrain_enable(Boolean inbrain_enable) {
        this.inbrain_enable = inbrain_enable;
    }
}
