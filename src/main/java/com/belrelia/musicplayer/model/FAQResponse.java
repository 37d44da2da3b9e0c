/*
 * Holds six strings keyed FAQ1 to FAQ6, each with its own getter and setter. There is no list, so
 * adding an entry means adding a new field, key and accessor pair.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FAQResponse {

    @SerializedName("FAQ1")
    @Expose
    private String fAQ1;
    @SerializedName("FAQ2")
    @Expose
    private String fAQ2;
    @SerializedName("FAQ3")
    @Expose
    private String fAQ3;
    @SerializedName("FAQ4")
    @Expose
    private String fAQ4;
    @SerializedName("FAQ5")
    @Expose
    private String fAQ5;
    @SerializedName("FAQ6")
    @Expose
    private String fAQ6;

    public String getFAQ1() {
        return fAQ1;
    }

    public void setFAQ1(String fAQ1) {
        this.fAQ1 = fAQ1;
    }

    public String getFAQ2() {
        return fAQ2;
    }

    public void setFAQ2(String fAQ2) {
        this.fAQ2 = fAQ2;
    }

    public String getFAQ3() {
        return fAQ3;
    }

    public void setFAQ3(String fAQ3) {
        this.fAQ3 = fAQ3;
    }

    public String getFAQ4() {
        return fAQ4;
    }

    public void setFAQ4(String fAQ4) {
        this.fAQ4 = fAQ4;
    }

    public String getFAQ5() {
        return fAQ5;
    }

    public void setFAQ5(String fAQ5) {
        this.fAQ5 = fAQ5;
    }

    public String getFAQ6() {
        return fAQ6;
    }

    public void setFAQ6(String fAQ6) {
        this.fAQ6 = fAQ6;
    }
}
