/*
 * Holds one decoded JSON payload of home-screen blocks: a list of listing entries plus, for each
 * of seven block keys (coupons, games, theorem, survey, adgem, daily, inbrain), an icon, a title,
 * a subtitle, a background string and a showbox flag. Gson fills the fields by reflection using
 * each @SerializedName key, so the JSON key, not the Java name, is the contract: renaming a field
 * is harmless, but changing an annotation breaks decoding. The getters and setters only read and
 * write the fields, with no checks or defaults beyond the list initializer, so every value is
 * whatever the payload carried.
 */
package com.belrelia.musicplayer.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so Gson can run the implicit no-arg constructor, and the list
 * initializer below takes effect before any field is read from the JSON.
 */
public class Newhomeblocks {

	/**
	 * Starts as an empty ArrayList, so a payload without a listing_data key leaves an empty list
	 * rather than null; an explicit "listing_data": null in the JSON still makes Gson store null,
	 * and setListingData accepts null too.
	 */
	@SerializedName("listing_data")
	private List<ListingDatum> mListingData = new ArrayList<>();
	/**
	 * Icon and bkg values are kept as raw strings; nothing in this class parses or validates them,
	 * so an empty or malformed value reaches the caller unchanged.
	 */
	@SerializedName("coupons_icon")
	private String mCouponsIcon;
	/**
	 * The showbox flags are Boolean wrappers, not primitives, so a payload that omits the key
	 * leaves null, and unboxing it in a condition such as if (getCouponsShowbox()) throws
	 * NullPointerException; test with Boolean.TRUE.equals(...) or check for null first.
	 */
	@SerializedName("coupons_showbox")
	private Boolean mCouponsShowbox;
	@SerializedName("coupons_subtitle")
	private String mCouponsSubtitle;
	@SerializedName("coupons_title")
	private String mCouponsTitle;
	@SerializedName("games_icon")
	private String mGamesIcon;
	@SerializedName("games_showbox")
	private Boolean mGamesShowbox;
	@SerializedName("games_subtitle")
	private String mGamesSubtitle;
	@SerializedName("games_title")
	private String mGamesTitle;
	@SerializedName("theorem_icon")
	private String mTheoremIcon;
	@SerializedName("theorem_showbox")
	private Boolean mTheoremShowbox;
	@SerializedName("theorem_subtitle")
	private String mTheoremSubtitle;
	@SerializedName("theorem_title")
	private String mTheoremTitle;
	@SerializedName("survey_icon")
	private String mSurveyIcon;
	@SerializedName("survey_showbox")
	private Boolean mSurveyShowbox;
	@SerializedName("survey_subtitle")
	private String mSurveySubtitle;
	@SerializedName("survey_title")
	private String mSurveyTitle;
	@SerializedName("adgem_icon")
	private String mAdgemIcon;
	@SerializedName("adgem_showbox")
	private Boolean mAdgemShowbox;
	@SerializedName("adgem_subtitle")
	private String mAdgemSubtitle;
	@SerializedName("adgem_title")
	private String mAdgemTitle;
	/**
	 * These bkg fields keep the snake_case JSON name as the Java name too, which is why their
	 * accessors read getAdgem_bkg and the like; Gson matches them through the annotation either
	 * way.
	 */
	@SerializedName("adgem_bkg")
	private String adgem_bkg;

    @SerializedName("survey_bkg")
	private String survey_bkg;

	@SerializedName("games_bkg")
	private String games_bkg;

	@SerializedName("coupons_bkg")
	private String coupons_bkg;

	@SerializedName("theorem_bkg")
	private String theorem_bkg;

	public String getCouponsIcon() {
		return mCouponsIcon;
	}

	public void setCouponsIcon(String mCouponsIcon) {
		this.mCouponsIcon = mCouponsIcon;
	}

	public Boolean getCouponsShowbox() {
		return mCouponsShowbox;
	}

	public void setCouponsShowbox(Boolean mCouponsShowbox) {
		this.mCouponsShowbox = mCouponsShowbox;
	}

	public String getCouponsSubtitle() {
		return mCouponsSubtitle;
	}

	public void setCouponsSubtitle(String mCouponsSubtitle) {
		this.mCouponsSubtitle = mCouponsSubtitle;
	}

	public String getCouponsTitle() {
		return mCouponsTitle;
	}

	public void setCouponsTitle(String mCouponsTitle) {
		this.mCouponsTitle = mCouponsTitle;
	}

	public String getGamesIcon() {
		return mGamesIcon;
	}

	public void setGamesIcon(String mGamesIcon) {
		this.mGamesIcon = mGamesIcon;
	}

	public Boolean getGamesShowbox() {
		return mGamesShowbox;
	}

	public void setGamesShowbox(Boolean mGamesShowbox) {
		this.mGamesShowbox = mGamesShowbox;
	}

	public String getGamesSubtitle() {
		return mGamesSubtitle;
	}

	public void setGamesSubtitle(String mGamesSubtitle) {
		this.mGamesSubtitle = mGamesSubtitle;
	}

	public String getGamesTitle() {
		return mGamesTitle;
	}

	public void setGamesTitle(String mGamesTitle) {
		this.mGamesTitle = mGamesTitle;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing entries through it changes this
	 * object's state.
	 */
	public List<ListingDatum> getListingData() {
		return mListingData;
	}

	/**
	 * Stores the caller's list reference as is, so later changes the caller makes to that list
	 * show through getListingData.
	 */
	public void setListingData(List<ListingDatum> mListingData) {
		this.mListingData = mListingData;
	}

	public String getTheoremIcon() {
		return mTheoremIcon;
	}

	public void setTheoremIcon(String mTheoremIcon) {
		this.mTheoremIcon = mTheoremIcon;
	}

	public Boolean getTheoremShowbox() {
		return mTheoremShowbox;
	}

	public void setTheoremShowbox(Boolean mTheoremShowbox) {
		this.mTheoremShowbox = mTheoremShowbox;
	}

	public String getTheoremSubtitle() {
		return mTheoremSubtitle;
	}

	public String getGames_bkg() {
		return games_bkg;
	}

	public void setGames_bkg(String games_bkg) {
		this.games_bkg = games_bkg;
	}

	public String getSurvey_bkg() {
		return survey_bkg;
	}

	public void setSurvey_bkg(String survey_bkg) {
		this.survey_bkg = survey_bkg;
	}

	public String getAdgem_bkg() {
		return adgem_bkg;
	}

	public void setAdgem_bkg(String adgem_bkg) {
		this.adgem_bkg = adgem_bkg;
	}

	public String getTheorem_bkg() {
		return theorem_bkg;
	}

	public void setTheorem_bkg(String theorem_bkg) {
		this.theorem_bkg = theorem_bkg;
	}

	public String getCoupons_bkg() {
		return coupons_bkg;
	}

	public void setCoupons_bkg(String coupons_bkg) {
		this.coupons_bkg = coupons_bkg;
	}

	public void setTheoremSubtitle(String mTheoremSubtitle) {
		this.mTheoremSubtitle = mTheoremSubtitle;
	}

	public String getTheoremTitle() {
		return mTheoremTitle;
	}

	public void setTheoremTitle(String mTheoremTitle) {
		this.mTheoremTitle = mTheoremTitle;
	}

	public String getSurveyIcon() {
		return mSurveyIcon;
	}

	public void setSurveyIcon(String mSurveyIcon) {
		this.mSurveyIcon = mSurveyIcon;
	}

	public Boolean getSurveyShowbox() {
		return mSurveyShowbox;
	}

	public void setSurveyShowbox(Boolean mSurveyShowbox) {
		this.mSurveyShowbox = mSurveyShowbox;
	}

	public String getSurveySubtitle() {
		return mSurveySubtitle;
	}

	public void setSurveySubtitle(String mSurveySubtitle) {
		this.mSurveySubtitle = mSurveySubtitle;
	}

	public String getSurveyTitle() {
		return mSurveyTitle;
	}

	public void setSurveyTitle(String mSurveyTitle) {
		this.mSurveyTitle = mSurveyTitle;
	}

	public String getAdgemIcon() {
		return mAdgemIcon;
	}

	public void setAdgemIcon(String mAdgemIcon) {
		this.mAdgemIcon = mAdgemIcon;
	}

	public Boolean getAdgemShowbox() {
		return mAdgemShowbox;
	}

	public void setAdgemShowbox(Boolean mAdgemShowbox) {
		this.mAdgemShowbox = mAdgemShowbox;
	}

	public String getAdgemSubtitle() {
		return mAdgemSubtitle;
	}

	public void setAdgemSubtitle(String mAdgemSubtitle) {
		this.mAdgemSubtitle = mAdgemSubtitle;
	}

	public String getAdgemTitle() {
		return mAdgemTitle;
	}

	public void setAdgemTitle(String mAdgemTitle) {
		this.mAdgemTitle = mAdgemTitle;
	}

	/**
	 * The daily and inbrain groups follow the same five-key pattern (icon, showbox, subtitle,
	 * title, bkg) as the blocks above, but use snake_case for both fields and accessors.
	 */
	@SerializedName("daily_icon")
	private String daily_icon;

	@SerializedName("daily_showbox")
	private Boolean daily_showbox;

	@SerializedName("daily_subtitle")
	private String daily_subtitle;

	@SerializedName("daily_title")
	private String daily_title;

	@SerializedName("daily_bkg")
	private String daily_bkg;

	public String getDaily_icon() {
		return daily_icon;
	}

	public void setDaily_icon(String daily_icon) {
		this.daily_icon = daily_icon;
	}

	/**
	 * Returns null, not false, when daily_showbox was absent from the payload.
	 */
	public Boolean getDaily_showbox() {
		return daily_showbox;
	}

	public void setDaily_showbox(Boolean daily_showbox) {
		this.daily_showbox = daily_showbox;
	}

	public String getDaily_subtitle() {
		return daily_subtitle;
	}

	public void setDaily_subtitle(String daily_subtitle) {
		this.daily_subtitle = daily_subtitle;
	}

	public String getDaily_title() {
		return daily_title;
	}

	public void setDaily_title(String daily_title) {
		this.daily_title = daily_title;
	}

	public String getDaily_bkg() {
		return daily_bkg;
	}

	public void setDaily_bkg(String daily_bkg) {
		this.daily_bkg = daily_bkg;
	}

	@SerializedName("inbrain_icon")
	private String inbrain_icon;

	@SerializedName("inbrain_showbox")
	private Boolean inbrain_showbox;

	@SerializedName("inbrain_subtitle")
	private String inbrain_subtitle;

	@SerializedName("inbrain_title")
	private String inbrain_title;

    @SerializedName("inbrain_bkg")
    private String inbrain_bkg;

	public String getInbrain_icon() {
		return inbrain_icon;
	}

	public void setInbrain_icon(String inbrain_icon) {
		this.inbrain_icon = inbrain_icon;
	}

	/**
	 * Same null-when-absent rule as the other showbox getters.
	 */
	public Boolean getInbrain_showbox() {
		return inbrain_showbox;
	}

	public void setInbrain_showbox(Boolean inbrain_showbox) {
		this.inbrain_showbox = inbrain_showbox;
	}

	public String getInbrain_subtitle() {
		return inbrain_subtitle;
	}

	public void setInbrain_subtitle(String inbrain_subtitle) {
		this.inbrain_subtitle = inbrain_subtitle;
	}

	public String getInbrain_title() {
		return inbrain_title;
	}

	public void setInbrain_title(String inbrain_title) {
		this.inbrain_title = inbrain_title;
	}

    public String getInbrain_bkg() {
        return inbrain_bkg;
    }

    public void setInbrain_bkg(String inbrain_bkg) {
        this.inbrain_bkg = inbrain_bkg;
    }

	private String mRadioTitle;

}
