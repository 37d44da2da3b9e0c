/*
 * Holds a decoded transaction result that shares executionDate, transactionId, type, units and
 * userId with TransactionRequest but has no mode, and adds applicationId and timeRemaining; Gson
 * reads every field through its @SerializedName key.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

public class TransactionResponse {
    /**
     * timeRemaining and units are Long wrappers, so a response that omits them leaves null, and
     * unboxing that into long arithmetic throws NullPointerException; a fractional JSON value such
     * as 1.5 for either makes Gson fail the whole decode.
     */
    @SerializedName("timeRemaining")
    private Long mTimeRemaining;

	@SerializedName("applicationId")
	private String mApplicationId;
	@SerializedName("executionDate")
	private String mExecutionDate;
	@SerializedName("transactionId")
	private String mTransactionId;
	@SerializedName("type")
	private String mType;
	@SerializedName("units")
	private Long mUnits;

    @SerializedName("userId")
    private String mUserId;
	public String getApplicationId() {
		return mApplicationId;
	}

	public void setApplicationId(String mApplicationId) {
		this.mApplicationId = mApplicationId;
	}

	public String getExecutionDate() {
		return mExecutionDate;
	}

	public void setExecutionDate(String mExecutionDate) {
		this.mExecutionDate = mExecutionDate;
	}

	public String getTransactionId() {
		return mTransactionId;
	}

	public void setTransactionId(String mTransactionId) {
		this.mTransactionId = mTransactionId;
	}

	public String getType() {
		return mType;
	}

	public void setType(String mType) {
		this.mType = mType;
	}

	public Long getUnits() {
		return mUnits;
	}

	public void setUnits(Long mUnits) {
		this.mUnits = mUnits;
	}

	public String getUserId() {
		return mUserId;
	}

	public void setUserId(String mUserId) {
		this.mUserId = mUserId;
	}

	public Long getTimeRemaining() {
		return mTimeRemaining;
	}

	public void setTimeRemaining(Long mTimeRemaining) {
		this.mTimeRemaining = mTimeRemaining;
	}

}
