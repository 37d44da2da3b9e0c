/*
 * Holds four Boolean switches that Gson decodes from the keys enable, release_mode, reward_mode
 * and offer_mode, with plain getters and setters.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

public class SurveyResponse {

	/**
	 * All four are wrappers, so an absent key yields null rather than false; callers must decide
	 * how null is treated before unboxing.
	 */
	@SerializedName("enable")
	private Boolean mEnable;
	@SerializedName("release_mode")
	private Boolean release_mode;
	@SerializedName("reward_mode")
	private Boolean mRewardMode;
	@SerializedName("offer_mode")
	private Boolean mOfferMode;

	public Boolean getEnable() {
		return mEnable;
	}

	public void setEnable(Boolean mEnable) {
		this.mEnable = mEnable;
	}

	public Boolean getRelease_mode() {
		return release_mode;
	}

	public void setRelease_mode(Boolean release_mode) {
		this.release_mode = release_mode;
	}

	public Boolean getRewardMode() {
		return mRewardMode;
	}

	public void setRewardMode(Boolean mRewardMode) {
		this.mRewardMode = mRewardMode;
	}

	public Boolean getOfferMode() {
		return mOfferMode;
	}

	public void setOfferMode(Boolean mOfferMode) {
		this.mOfferMode = mOfferMode;
	}

}
