/*
 * Holds one item of a list from a reply, with six Gson-mapped strings and a type field. Every
 * field starts as an empty string, so the getters on a new object return "" rather than null. A
 * value present in the reply replaces the default.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("brand")
    private String mBrand = "";
    @SerializedName("category")
    private String mCategory = "";
    @SerializedName("impurl")
    private String mImpurl = "";
    @SerializedName("iurl")
    private String mIurl = "";
    @SerializedName("rank")
    private String mRank = "";
    @SerializedName("rurl")
    private String mRurl = "";

    private String type = "";

    public String getBrand() {
        return mBrand;
    }

    public void setBrand(String brand) {
        mBrand = brand;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public String getImpurl() {
        return mImpurl;
    }

    public void setImpurl(String impurl) {
        mImpurl = impurl;
    }

    public String getIurl() {
        return mIurl;
    }

    public void setIurl(String iurl) {
        mIurl = iurl;
    }

    public String getRank() {
        return mRank;
    }

    public void setRank(String rank) {
        mRank = rank;
    }

    public String getRurl() {
        return mRurl;
    }

    public void setRurl(String rurl) {
        mRurl = rurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
