/*
 * Describes one past transaction as Gson decodes it, with plain accessors and no logic of its own.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionHistory {
    /**
     * applicationId, userId and executionDate are typed Object, so Gson picks the Java type from
     * the JSON: a number such as 42 arrives as the Double 42.0, a string as a String, an object as
     * a map and an array as a list, and callers must check the type before casting.
     */
    @SerializedName("applicationId")
    @Expose
    private Object applicationId;
    @SerializedName("userId")
    @Expose
    private Object userId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("executionDate")
    @Expose
    private Object executionDate;
    /**
     * A String, so Gson accepts either "15" or the bare number 15 and returns the text "15" in
     * both cases.
     */
    @SerializedName("coins")
    @Expose
    private String coins;
    @SerializedName("applicationName")
    @Expose
    private String applicationName;

    public Object getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Object applicationId) {
        this.applicationId = applicationId;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getExecutionDate() {
        return executionDate;
    }

    public void setExecutionDate(Object executionDate) {
        this.executionDate = executionDate;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }
}
