/*
 * Wraps the Bonus object found under the bonus key of a reply, with one getter and one setter.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

public class BonusResponse {

    @SerializedName("bonus")
    private Bonus mBonus;

    public Bonus getBonus() {
        return mBonus;
    }

    public void setBonus(Bonus mBonus) {
        this.mBonus = mBonus;
    }

}
