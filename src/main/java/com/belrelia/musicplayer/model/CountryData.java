package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

/**
 * One country of the picker: dialling code without "+" (e.g. "91"), English name and the flag
 * name, which CountryAdapter loads from assets/country/flag_<icon>.png.
 */
public class CountryData {

    @SerializedName("code")
    private String mCode;
    @SerializedName("en")
    private String mEn;
    @SerializedName("icon")
    private String mIcon;

    public String getCode() {
        return mCode;
    }

    public void setCode(String mCode) {
        this.mCode = mCode;
    }

    public String getEn() {
        return mEn;
    }

    public void setEn(String mEn) {
        this.mEn = mEn;
    }

    public String getIcon() {
        return mIcon;
    }

    public void setIcon(String mIcon) {
        this.mIcon = mIcon;
    }
}
