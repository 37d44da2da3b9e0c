/*
 * Holds a transaction payload keyed as executionDate, transactionId, mode, units, userId and type,
 * which Gson maps in either direction through the @SerializedName keys.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

public class TransactionRequest {

	@SerializedName("executionDate")
	private String mExecutionDate;
	@SerializedName("transactionId")
	private String mTransactionId;
	@SerializedName("mode")
	private String mMode;
    /**
     * A Long wrapper, so it may stay null; when serializing, a default Gson leaves null fields out
     * entirely instead of writing null, so any unset field is simply missing from the JSON.
     */
    @SerializedName("units")
    private Long mUnits;
    @SerializedName("userId")
    private String mUserId;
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

	public String getMode() {
		return mMode;
	}

	public void setMode(String mMode) {
		this.mMode = mMode;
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

	@SerializedName("type")
	private String mType;

	public String getType() {
		return mType;
	}

	public void setType(String mType) {
		this.mType = mType;
	}

}
