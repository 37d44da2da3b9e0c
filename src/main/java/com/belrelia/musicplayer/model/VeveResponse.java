/*
 * Wraps a decoded reply with a data list, a numeric error field and errormsg text, read from the
 * data, error and errormsg keys; nothing here links error to data.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VeveResponse {

	/**
	 * Has no initializer, so it is null when the data key is absent.
	 */
	@SerializedName("data")
	private List<Datum> mData;
	@SerializedName("error")
	private Long mError;
	@SerializedName("errormsg")
	private String mErrormsg;

	public List<Datum> getData() {
		return mData;
	}

	public void setData(List<Datum> mData) {
		this.mData = mData;
	}

	public Long getError() {
		return mError;
	}

	public void setError(Long mError) {
		this.mError = mError;
	}

	public String getErrormsg() {
		return mErrormsg;
	}

	public void setErrormsg(String mErrormsg) {
		this.mErrormsg = mErrormsg;
	}

}
