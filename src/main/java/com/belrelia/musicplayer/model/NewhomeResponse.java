/*
 * Wraps the Newhomeblocks object found under the newhomeblocks key of a reply, exposing it through
 * one getter and one setter.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

public class NewhomeResponse {

    @SerializedName("newhomeblocks")
    private Newhomeblocks mNewhomeblocks;

    public Newhomeblocks getNewhomeblocks() {
        return mNewhomeblocks;
    }

    public void setNewhomeblocks(Newhomeblocks mNewhomeblocks) {
        this.mNewhomeblocks = mNewhomeblocks;
    }

}
