/*
 * Shows the signed-in user's profile, coin balance and seven-day bonus strip, and lets the user
 * claim the daily bonus through DailyBonusActivityPresenter. onCreate fills the screen and asks
 * the presenter for an account refresh. Its reply, responseUpdate, stores the profile in
 * XRadioSettingManager, redraws balance and ticks, and enables the bonus button only when the
 * server offers a bonus. A tap on the button sends a check-in: responseCheckin picks the amount to
 * announce, then showRewardedAdOrBonusDialog plays a ready rewarded ad or shows the bonus dialog,
 * and either path ends with another refresh. Failures from either request arrive in errorcode,
 * while banner and tile taps open offer walls, in-app pages or outside links.
 */
package com.belrelia.musicplayer.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.adapter.CrossPlatformAdapter;
import com.belrelia.musicplayer.adapter.MoreAppsAdapter;
import com.belrelia.musicplayer.model.EntryExitImage;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.model.MoreAppsImage;
import com.belrelia.musicplayer.presenter.DailyBonusActivityPresenter;
import com.belrelia.musicplayer.utils.Ads.MintegralInterstitialAds;
import com.belrelia.musicplayer.utils.Ads.MintegralRewardedAds;
import com.belrelia.musicplayer.utils.Ads.VungleInterstitialAds;
import com.belrelia.musicplayer.utils.Ads.VungleRewardedAds;
import com.belrelia.musicplayer.utils.ApplicationUtils;
import com.belrelia.musicplayer.utils.IDBCallback;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.belrelia.musicplayer.view.DailyBonusActivityView;
import com.vungle.warren.Vungle;

import io.adjoe.sdk.Adjoe;
import io.adjoe.sdk.AdjoeException;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/**
 * Acts as the presenter's view, as click listener for both adapters and as listener for all four
 * ad helpers, so replies, taps and ad endings all come back as calls on this one instance.
 */
public class DailyBonusActivity extends AppCompatActivity
implements DailyBonusActivityView, CrossPlatformAdapter.OnItemClickListener, MoreAppsAdapter.ClickListener,
        MintegralRewardedAds.MintegralRewardedAdListener, VungleRewardedAds.AdListener, VungleInterstitialAds.AdListener, MintegralInterstitialAds.MintegralInterstitialAdListener{

    /**
     * Every view field is bound by ButterKnife.bind in onCreate and is null before that call, so
     * no view may be touched before setContentView and bind have run.
     */
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.txtBonus1)
    TextView txtBonus1;
    @BindView(R.id.txtBonus2)
    TextView txtBonus2;
    @BindView(R.id.txtBonus3)
    TextView txtBonus3;
    @BindView(R.id.txtBonus4)
    TextView txtBonus4;
    @BindView(R.id.txtBonus5)
    TextView txtBonus5;
    @BindView(R.id.txtBonus6)
    TextView txtBonus6;
    @BindView(R.id.txtBonus7)
    TextView txtBonus7;
    @BindView(R.id.txtDailyBonus)
    TextView txtDailyBonus;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.imgProfilePic)
    ImageView imgProfilePic;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtMobile)
    TextView txtMobile;
    @BindView(R.id.txtRefferalCode)
    TextView txtRefferalCode;
    @BindView(R.id.imgCopy)
    ImageView imgCopy;
    @BindView(R.id.txtRupees)
    TextView txtRupees;
    @BindView(R.id.txtBalance)
    TextView txtBalance;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.RlprogressBar)
    RelativeLayout RlprogressBar;
    @BindView(R.id.rvRecommendedApps)
    RecyclerView rvRecommendedApps;
    @BindView(R.id.llRecommendedApps)
    LinearLayout llRecommendedApps;
    @BindView(R.id.txtRecommendedApps)
    TextViewDrawableSize txtRecommendedApps;
    @BindView(R.id.txtRecommended)
    TextView txtRecommended;
    @BindView(R.id.rlBonus)
    RelativeLayout rlBonus;

    /**
     * Built in showCrossPlatForm only when there are banner images to show, so it stays null
     * otherwise.
     */
    public CrossPlatformAdapter crossPlatformAdapter;
    /**
     * Created in setData during onCreate. Both requests go through it, and onDestroy stops it.
     */
    public DailyBonusActivityPresenter presenter;
    /**
     * Built in moreApps only when the apps data is enabled and has images.
     */
    private MoreAppsAdapter moreAppsAdapter;
    @BindView(R.id.imgCoin)
    ImageView imgCoin;
    /**
     * Replaced by the stored bonus amounts each time showDailyBonus finds a non-empty list, and
     * read by index for the seven day labels.
     */
    private List<Long> dailyBonusDataList = new ArrayList<>();
    @BindView(R.id.imgTick1)
    ImageView imgTick1;
    @BindView(R.id.imgTick2)
    ImageView imgTick2;
    @BindView(R.id.imgTick3)
    ImageView imgTick3;
    @BindView(R.id.imgTick4)
    ImageView imgTick4;
    @BindView(R.id.imgTick5)
    ImageView imgTick5;
    @BindView(R.id.imgTick6)
    ImageView imgTick6;
    @BindView(R.id.imgTick7)
    ImageView imgTick7;

    /**
     * The four ad helpers are created and loaded in setData. The show methods read their video
     * handlers directly and check that they are ready before calling show.
     */
    public MintegralRewardedAds mintegralRewardedAds;
    public VungleRewardedAds vungleAds;
    public VungleInterstitialAds vungleInterstitialAds;
    public MintegralInterstitialAds mintegralInterstitialAds;
    /**
     * Stays true until a check-in response arrives. While true, back and up go through
     * showInterstitialOrFinish, which may show an interstitial first. Afterwards back just finishes.
     */
    public Boolean showAdOnBack = true;
    /**
     * msg and reward start as "" and 0 and change only when responseCheckin picks an amount. All
     * three dialog builders read them to form the text, for example a title and reward 50 give the
     * title, a space and the formatted 50 followed by " Coins".
     */
    String msg = "";
    long reward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to follow setContentView, and the toolbar must be set as the
        // support action bar before getSupportActionBar is used for the up arrow.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_bonus);
        ButterKnife.bind(this);
        myToolbar.setTitle(R.string.collect_dialy_bonus);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // setData creates the presenter, so it must run before any tap on the bonus button can
        // reach presenter.checkin.
        setData();
        showCrossPlatForm();
        moreApps();

    }
    /**
     * Shows the banner pager only when TrueColorApplication.bonusBanners exists, is enabled and
     * holds at least one image, and hides it in every other case. Banner taps come back to
     * onClick(EntryExitImage) because this activity is passed as the listener.
     */
    public void showCrossPlatForm(){
        if(TrueColorApplication.bonusBanners != null){
            // The margin is in pixels and is set whenever the banner data exists, even when the
            // pager is then hidden.
            viewPager.setPageMargin(25);
            if(TrueColorApplication.bonusBanners.getEnable() && TrueColorApplication.bonusBanners.getImages() != null && TrueColorApplication.bonusBanners.getImages().size() > 0) {
                viewPager.setVisibility(View.VISIBLE);
                crossPlatformAdapter = new CrossPlatformAdapter(this, TrueColorApplication.bonusBanners.getImages(), this);
                viewPager.setAdapter(crossPlatformAdapter);
            }else
                viewPager.setVisibility(View.GONE);
        }else
            viewPager.setVisibility(View.GONE);
    }

    /**
     * Sets up a horizontal list of app tiles from TrueColorApplication.appsData. When the data is
     * enabled, title and subtitle are set, but the block stays hidden unless there is at least one
     * image. Tile taps come back to onMoreAppsItemClick.
     */
    public void moreApps(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        rvRecommendedApps.setLayoutManager(layoutManager);
        rvRecommendedApps.setItemAnimator(new DefaultItemAnimator());
        if(TrueColorApplication.appsData != null && TrueColorApplication.appsData.isEnable()){
            txtRecommendedApps.setText(TrueColorApplication.appsData.getTitle());
            txtRecommended.setText(TrueColorApplication.appsData.getSub_title());
            if(TrueColorApplication.appsData.getImages() != null && TrueColorApplication.appsData.getImages().size()>0){
                moreAppsAdapter = new MoreAppsAdapter(this, TrueColorApplication.appsData.getImages(), this);
                rvRecommendedApps.setAdapter(moreAppsAdapter);
                moreAppsAdapter.notifyDataSetChanged();
                llRecommendedApps.setVisibility(View.VISIBLE);
            }else
                llRecommendedApps.setVisibility(View.GONE);
        }else
            llRecommendedApps.setVisibility(View.GONE);
    }

    /**
     * Starts the account refresh, loads the ads and fills the profile area from values already
     * stored in XRadioSettingManager. The reply to the refresh later overwrites these values.
     */
    public void setData(){
        presenter = new DailyBonusActivityPresenter(this,this);
        // The bonus button stays disabled until responseUpdate reports an available bonus. When
        // offline, no request is sent, so it stays disabled and the full-screen progress is never
        // shown.
        rlBonus.setEnabled(false);
        if(ApplicationUtils.isOnline(this)){
            RlprogressBar.setVisibility(View.VISIBLE);
            // Sends the date-time encrypted by TrueColorApplication.encryptData together with the
            // stored user ID. The reply arrives in responseUpdate, a failure in errorcode.
            presenter.update(TrueColorApplication.encryptData(TrueColorApplication.DateTime()),XRadioSettingManager.getUserID(this));
        }

        // All four ads are loaded up front so they can be ready when showRewardedAdOrBonusDialog or
        // showInterstitialOrFinish checks them.
        mintegralInterstitialAds = new MintegralInterstitialAds(this, this);
        mintegralInterstitialAds.loadCouponMintegralInterstitialAds();

        vungleInterstitialAds = new VungleInterstitialAds(this, this);
        vungleInterstitialAds.loadVungleInterstitialAds();

        mintegralRewardedAds = new MintegralRewardedAds(this, this);
        mintegralRewardedAds.loadMintegralRewardedAds();

        vungleAds = new VungleRewardedAds(this, this);
        vungleAds.loadVungleAds();

        // The coin drawable is loaded as an animated GIF through Glide.
        Glide.with(getApplicationContext()).asGif().load(R.drawable.coinsmall).into(imgCoin);

        // Uses the stored avatar when one is set, otherwise the default profile drawable. Either
        // way the image is circle-cropped, with the default shown while loading. The application
        // context ties the load to the app rather than to this activity.
        Glide
                .with(getApplicationContext())
                .load(TextUtils.isEmpty(XRadioSettingManager.getAvatar(this)) ? R.drawable.profile_pric:
                        XRadioSettingManager.getAvatar(this))
                .circleCrop()
                .placeholder(R.drawable.profile_pric)
                .into(imgProfilePic);

        // Falls back to the stored email when no name is stored.
        txtName.setText(TextUtils.isEmpty(XRadioSettingManager.getName(this)) ? XRadioSettingManager.getEmail(this) :
                XRadioSettingManager.getName(this));
        // The mobile line is hidden when no phone number is stored.
        if(TextUtils.isEmpty(XRadioSettingManager.getPhoneNumber(this)))
            txtMobile.setVisibility(View.GONE);
        else {
            txtMobile.setVisibility(View.VISIBLE);
            // With a country code, the number gets a plus and dash prefix. For example, code 1 and
            // number 5550100 show as "+1-5550100". Without one, only the number is shown.
            if (TextUtils.isEmpty(XRadioSettingManager.getCountryCode(this)))
                txtMobile.setText(XRadioSettingManager.getPhoneNumber(this));
            else
                txtMobile.setText("+" + XRadioSettingManager.getCountryCode(this) + "-" + XRadioSettingManager.getPhoneNumber(this));
        }

        txtRefferalCode.setText(XRadioSettingManager.getReferralCode(this));
        setBalance();
    }

    /**
     * Shows the sum of the stored server reward and the local reward, formatted by
     * TrueColorApplication.numberFormat. For example, 120 and 30 show as the formatted 150.
     */
    public void setBalance(){
        txtBalance.setText(TrueColorApplication.numberFormat(XRadioSettingManager.getReward(this) + XRadioSettingManager.getLocalReward(this)));
    }

    /**
     * Hides the label and shows the small spinner, and makes the button unclickable so a second
     * tap cannot send another check-in. responseUpdate or errorcode restore it. responseCheckin
     * does not, but the refresh it triggers ends in responseUpdate.
     */
    @OnClick({R.id.rlBonus})
    public void onViewClicked() {
        rlBonus.setClickable(false);
        txtDailyBonus.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Sent without the online check that setData makes. A failure comes back to errorcode.
        presenter.checkin(TrueColorApplication.encryptData(TrueColorApplication.DateTime()),XRadioSettingManager.getUserID(this));
    }

    @Override
    public void responseUpdate(LoginResponse loginResponse) {
        // Hides the full-screen progress that setData shows for the first refresh.
        RlprogressBar.setVisibility(View.GONE);
        // Missing text fields are stored as empty strings. The user ID is also stored as the Adjoe
        // ID.
        XRadioSettingManager.setUserID(this, TextUtils.isEmpty(loginResponse.getUserId()) ? "" : loginResponse.getUserId());
        XRadioSettingManager.setAdJoeID(this, TextUtils.isEmpty(loginResponse.getUserId()) ? "" : loginResponse.getUserId());
        XRadioSettingManager.setName(this, TextUtils.isEmpty(loginResponse.getName()) ? "" : loginResponse.getName());
        XRadioSettingManager.setEmail(this, TextUtils.isEmpty(loginResponse.getEmailId()) ? "" : loginResponse.getEmailId());
        XRadioSettingManager.setAvatar(this,TextUtils.isEmpty(loginResponse.getAvatarURL()) ? "" : loginResponse.getAvatarURL());
        XRadioSettingManager.setReferralCode(this,TextUtils.isEmpty(loginResponse.getReferralCode()) ? "" : loginResponse.getReferralCode());
        // A null coin total is stored as 0, so setBalance then shows only the local reward.
        XRadioSettingManager.setReward(this, loginResponse.getTotalAvailableCoins() == null ? 0 : loginResponse.getTotalAvailableCoins());
        // A phone number or country code of 0 counts as absent and is stored as an empty string,
        // which makes setData hide or shorten the mobile line.
        XRadioSettingManager.setPhoneNumber(this, loginResponse.getPhoneNumber() == 0 ? "" : loginResponse.getPhoneNumber()+"");
        XRadioSettingManager.setCountryCode(this, loginResponse.getCountryCode() == 0 ? "" : loginResponse.getCountryCode()+"");
        // The payout phone number is copied from the same phone field.
        XRadioSettingManager.setPaypalPhoneNumber(this,loginResponse.getPhoneNumber() == 0 ? "": loginResponse.getPhoneNumber()+"");
        // A null login count is stored as 0, which makes showDailyBonus hide every tick.
        XRadioSettingManager.setLoginCount(this,loginResponse.getConsecutiveLoginCount() == null ? 0 : loginResponse.getConsecutiveLoginCount());
        XRadioSettingManager.setJoiningBonus(this,loginResponse.getJoiningBonus());
        setBalance();
        // Runs after the login count is stored, so the ticks reflect this reply.
        showDailyBonus();

        // An available bonus turns the button on with a green tint, otherwise it is off and dark
        // grey.
        if(loginResponse.getDailyBonus()){
            rlBonus.setEnabled(true);
            // On API 21 exactly, the tint is set with View.setBackgroundTintList. Every other
            // level goes through ViewCompat.
            if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                if (rlBonus instanceof RelativeLayout)
                    rlBonus.setBackgroundTintList(getResources().getColorStateList(R.color.green));
                else
                    ViewCompat.setBackgroundTintList(rlBonus, getResources().getColorStateList(R.color.green));
            } else {
                ViewCompat.setBackgroundTintList(rlBonus, getResources().getColorStateList(R.color.green));
            }
        }else{
            rlBonus.setEnabled(false);
            if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                if (rlBonus instanceof RelativeLayout)
                    rlBonus.setBackgroundTintList(getResources().getColorStateList(R.color.dark_grey));
                else
                    ViewCompat.setBackgroundTintList(rlBonus, getResources().getColorStateList(R.color.dark_grey));
            } else {
                ViewCompat.setBackgroundTintList(rlBonus, getResources().getColorStateList(R.color.dark_grey));
            }
        }
        // Undoes what onViewClicked changed, whatever the daily-bonus flag was.
        rlBonus.setClickable(true);
        txtDailyBonus.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Stores the same profile fields as responseUpdate, then picks the amount to announce from the
     * stored list by login count. A count of 7 uses index 6 with the weekly title, a count of 4
     * uses index 3, and any other count uses index 0. A null or too short stored list leaves reward
     * and msg unchanged.
     */
    @Override
    public void responseCheckin(LoginResponse loginResponse) {
        // Stores the profile fields the same way responseUpdate does, so the login count compared
        // below is the one from this reply.
        XRadioSettingManager.setUserID(this, TextUtils.isEmpty(loginResponse.getUserId()) ? "" : loginResponse.getUserId());
        XRadioSettingManager.setAdJoeID(this, TextUtils.isEmpty(loginResponse.getUserId()) ? "" : loginResponse.getUserId());
        XRadioSettingManager.setName(this, TextUtils.isEmpty(loginResponse.getName()) ? "" : loginResponse.getName());
        XRadioSettingManager.setEmail(this, TextUtils.isEmpty(loginResponse.getEmailId()) ? "" : loginResponse.getEmailId());
        XRadioSettingManager.setAvatar(this, TextUtils.isEmpty(loginResponse.getAvatarURL()) ? "" : loginResponse.getAvatarURL());
        XRadioSettingManager.setReferralCode(this, TextUtils.isEmpty(loginResponse.getReferralCode()) ? "" : loginResponse.getReferralCode());
        XRadioSettingManager.setReward(this, loginResponse.getTotalAvailableCoins() == null ? 0 : loginResponse.getTotalAvailableCoins());
        XRadioSettingManager.setPhoneNumber(this, loginResponse.getPhoneNumber() == 0 ? "" : loginResponse.getPhoneNumber() + "");
        XRadioSettingManager.setCountryCode(this, loginResponse.getCountryCode() == 0 ? "" : loginResponse.getCountryCode() + "");
        XRadioSettingManager.setPaypalPhoneNumber(this, loginResponse.getPhoneNumber() == 0 ? "" : loginResponse.getPhoneNumber() + "");
        XRadioSettingManager.setLoginCount(this, loginResponse.getConsecutiveLoginCount() == null ? 0 : loginResponse.getConsecutiveLoginCount());
        XRadioSettingManager.setJoiningBonus(this, loginResponse.getJoiningBonus());
        // When the reply reports no bonus, reward and msg keep their current values.
        if(loginResponse.getDailyBonus()){
            // For example, a stored count of 7 with a list of seven amounts takes the seventh
            // amount and the weekly title.
            if(XRadioSettingManager.getLoginCount(this) == 7){
                try {
                    reward = XRadioSettingManager.getArrayList(this).get(6);
                    msg = getString(R.string.title_weekly_bonus);
                }catch (NullPointerException | IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }else if(XRadioSettingManager.getLoginCount(this) == 4){
                try {
                    reward = XRadioSettingManager.getArrayList(this).get(3);
                    msg = getString(R.string.title_dialy_bonus);
                }catch (NullPointerException | IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }else{
                try {
                    reward = XRadioSettingManager.getArrayList(this).get(0);
                    msg = getString(R.string.title_dialy_bonus);
                }catch (NullPointerException | IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
        }
        // From here back no longer shows an interstitial. showRewardedAdOrBonusDialog shows a
        // rewarded ad or the bonus dialog instead, then refreshes.
        showAdOnBack = false;
        // This call either starts a rewarded ad, whose end listener shows the dialog and
        // refreshes, or shows the dialog and refreshes at once.
        showRewardedAdOrBonusDialog();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up follows the same rule as the back key: it may show an interstitial before any
        // check-in reply, and otherwise it finishes at once.
        if (item.getItemId() == android.R.id.home) {
            if(showAdOnBack)
                showInterstitialOrFinish();
            else
                finish();
        }
        // The super call still runs after home is handled, and for every other item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles failures from both requests. The button and its progress are reset in every branch.
     * A failed check-in (what 2) gets a dialog and a failed update a toast. IllegalStateException and
     * NullPointerException raised while doing this are caught and ignored.
     */
    @Override
    public void errorcode(int what,Throwable t) {
        // The outer try wraps both branches, so an exception of the two caught types stops the
        // remaining steps of the branch it was raised in.
        try {
            if (t instanceof HttpException) {
                // On a 401, an authorization dialog is shown. Its OK action clears all stored data
                // and restarts MyAccountActivity as the only activity in a new task. The cancel
                // action does nothing.
                if (((HttpException) t).code() == 401)
                    ApplicationUtils.showFullDialog(DailyBonusActivity.this, R.string.authorization_failed,
                            getString(R.string.request_error), R.string.title_ok, R.string.title_empty, new IDBCallback() {
                                @Override
                                public void onAction() {
                                    XRadioSettingManager.clearData(DailyBonusActivity.this);
                                    Intent intent = new Intent(DailyBonusActivity.this, MyAccountActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                }
                            }, new IDBCallback() {
                                @Override
                                public void onAction() {

                                }
                            });
                // A 401 also falls through to this same reset and retry message, so both dialogs
                // can appear.
                rlBonus.setClickable(true);
                txtDailyBonus.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                if (what == 2) {
                    ApplicationUtils.showFullDialog(DailyBonusActivity.this, R.string.try_again_later, "", R.string.title_ok,
                            R.string.title_empty, new IDBCallback() {
                                @Override
                                public void onAction() {

                                }
                            }, new IDBCallback() {
                                @Override
                                public void onAction() {

                                }
                            });
                } else {
                    Toast.makeText(DailyBonusActivity.this, R.string.try_again_later, Toast.LENGTH_SHORT).show();
                }

                // Hides the full-screen progress if the failed request was the first refresh that
                // setData started.
                if(RlprogressBar.getVisibility() == View.VISIBLE)
                    RlprogressBar.setVisibility(View.GONE);
            }else {
                // A failure that is not an HttpException, such as a network error, gets the same
                // reset and message.
                rlBonus.setClickable(true);
                txtDailyBonus.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                if (what == 2) {
                    ApplicationUtils.showFullDialog(DailyBonusActivity.this, R.string.try_again_later, "", R.string.title_ok,
                            R.string.title_empty, new IDBCallback() {
                                @Override
                                public void onAction() {

                                }
                            }, new IDBCallback() {
                                @Override
                                public void onAction() {
                                }
                            });
                } else {
                    Toast.makeText(DailyBonusActivity.this, R.string.try_again_later, Toast.LENGTH_SHORT).show();
                }
                RlprogressBar.setVisibility(View.GONE);
                // The throwable is only printed for failures that are not HttpException.
                t.printStackTrace();
            }
        }catch (IllegalStateException | NullPointerException e){}
    }

    /**
     * Back is consumed so the activity does not close on its own. It closes through finish, an ad
     * listener or showInterstitialOrFinish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before a check-in reply, back may show an interstitial. After one, it finishes at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(showAdOnBack)
                showInterstitialOrFinish();
            else
                finish();
            return true;
        }else {
            // All other keys get the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Walks TrueColorApplication.ad_network_strings in order and shows the first rewarded ad that
     * is ready, so list order sets priority. For example, with ["3", "2"] and both ready, the
     * Mintegral ad plays. When an ad plays, the method returns and the ad's end listener does the
     * rest. When none is ready, or the list is empty, it shows the bonus dialog and refreshes
     * right here.
     */
    public void showRewardedAdOrBonusDialog(){
        for(int i = 0; i < TrueColorApplication.ad_network_strings.size(); i++) {
            // An entry "2" is paired with Vungle, and it counts only if Vungle reports that the
            // placement can play. Entries other than "2" and "3" are skipped.
            if(TextUtils.equals(TrueColorApplication.ad_network_strings.get(i), "2") && Vungle.canPlayAd("YOUR_VUNGLE_REWARDED_PLACEMENT_ID")){
                vungleAds.showVungleAd();
                return;
            }else if(TextUtils.equals(TrueColorApplication.ad_network_strings.get(i), "3") && mintegralRewardedAds.mMTGRewardVideoHandler != null && mintegralRewardedAds.mMTGRewardVideoHandler.isReady()) {
                mintegralRewardedAds.mMTGRewardVideoHandler.show("1");
                return;
            }
        }

        // The dialog needs a non-null TrueColorApplication.bonusResponse and a live activity. It
        // is told whether the Adjoe offerwall can show, and its action opens the offerwall,
        // ignoring an AdjoeException.
        if(!DailyBonusActivity.this.isFinishing() && TrueColorApplication.bonusResponse != null)
            ApplicationUtils.showDailyBonusDialog(DailyBonusActivity.this, Adjoe.canShowOfferwall(this),msg+" "+TrueColorApplication.numberFormat(reward)+" Coins" , new IDBCallback() {
                @Override
                public void onAction() {
                    try {
                        Intent intent = Adjoe.getOfferwallIntent(DailyBonusActivity.this);
                        startActivity(intent);
                    } catch (AdjoeException e) {
                    }
                }
            });
        // Runs whether or not the dialog was shown. The reply goes to responseUpdate, which
        // redraws the balance and ticks and sets the button from the new daily-bonus flag.
        presenter.update(TrueColorApplication.encryptData(TrueColorApplication.DateTime()),XRadioSettingManager.getUserID(this));
    }

    /**
     * Same network walk as showRewardedAdOrBonusDialog but for interstitials, used on back before a
     * check-in. When no ad is ready, the activity finishes at once; otherwise the interstitial
     * listener finishes it.
     */
    public void showInterstitialOrFinish(){
        // Entry "2" again means Vungle, checked against its interstitial placement, and "3" means
        // the Mintegral interstitial handler.
        for(int i = 0; i < TrueColorApplication.ad_network_strings.size(); i++) {
            if(TextUtils.equals(TrueColorApplication.ad_network_strings.get(i), "2") && Vungle.canPlayAd("YOUR_VUNGLE_INTERSTITIAL_PLACEMENT_ID")){
                vungleInterstitialAds.showVungleInterstitialAd();
                return;
            }else if(TextUtils.equals(TrueColorApplication.ad_network_strings.get(i), "3") && mintegralInterstitialAds.mtgInterstitialVideoHandler != null && mintegralInterstitialAds.mtgInterstitialVideoHandler.isReady()) {
                mintegralInterstitialAds.mtgInterstitialVideoHandler.show();
                return;
            }
        }
        finish();
    }

    /**
     * An interstitial is only shown from showInterstitialOrFinish on back or up, so closing it
     * completes that exit.
     */
    @Override
    public void onMintegralInterstitialClosed() {
        finish();
    }

    @Override
    public void onVungleInterstitialEnd() {
        finish();
    }

    /**
     * A rewarded ad ending does the same as the fallback in showRewardedAdOrBonusDialog, so the
     * three copies must change together.
     */
    @Override
    public void onMintegralRewardedVideoComplete() {
        // Shown only if the activity is not finishing and TrueColorApplication.bonusResponse is
        // set. The offerwall action swallows an AdjoeException.
        if(!DailyBonusActivity.this.isFinishing() && TrueColorApplication.bonusResponse != null)
            ApplicationUtils.showDailyBonusDialog(DailyBonusActivity.this, Adjoe.canShowOfferwall(this),msg+" "+TrueColorApplication.numberFormat(reward)+" Coins" , new IDBCallback() {
                @Override
                public void onAction() {
                    try {
                        Intent intent = Adjoe.getOfferwallIntent(DailyBonusActivity.this);
                        startActivity(intent);
                    } catch (AdjoeException e) {
                    }
                }
            });
        // Refreshes after the ad so the balance and button reflect the claim.
        presenter.update(TrueColorApplication.encryptData(TrueColorApplication.DateTime()),XRadioSettingManager.getUserID(this));
    }

    @Override
    public void onVungleRewardedAdEnd() {
        if(!DailyBonusActivity.this.isFinishing() && TrueColorApplication.bonusResponse != null)
            ApplicationUtils.showDailyBonusDialog(DailyBonusActivity.this, Adjoe.canShowOfferwall(this),msg+" "+TrueColorApplication.numberFormat(reward)+" Coins" , new IDBCallback() {
                @Override
                public void onAction() {
                    try {
                        Intent intent = Adjoe.getOfferwallIntent(DailyBonusActivity.this);
                        startActivity(intent);
                    } catch (AdjoeException e) {
                    }
                }
            });
        presenter.update(TrueColorApplication.encryptData(TrueColorApplication.DateTime()),XRadioSettingManager.getUserID(this));
    }

    /**
     * Fills the seven day labels from the stored amounts and shows as many leading ticks as the
     * stored login count. If the stored list is null or empty, labels and ticks keep their current
     * state.
     */
    public void showDailyBonus(){
        if(XRadioSettingManager.getArrayList(this) != null && XRadioSettingManager.getArrayList(this).size() > 0) {
            // Indices 0 to 6 are read below, so a non-empty stored list is expected to hold at
            // least seven amounts.
            dailyBonusDataList = XRadioSettingManager.getArrayList(this);
            txtBonus1.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(0)));
            txtBonus2.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(1)));
            txtBonus3.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(2)));
            txtBonus4.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(3)));
            txtBonus5.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(4)));
            txtBonus6.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(5)));
            txtBonus7.setText(TrueColorApplication.numberFormat(dailyBonusDataList.get(6)));
            // A count from 1 to 7 shows that many ticks from the first day on. For example, 3
            // shows ticks 1 to 3 and hides 4 to 7. Any other count, including 0, hides all seven.
            if(XRadioSettingManager.getLoginCount(this) == 1){
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.GONE);
                imgTick3.setVisibility(View.GONE);
                imgTick4.setVisibility(View.GONE);
                imgTick5.setVisibility(View.GONE);
                imgTick6.setVisibility(View.GONE);
                imgTick7.setVisibility(View.GONE);
            }else if(XRadioSettingManager.getLoginCount(this) == 2){
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.VISIBLE);
                imgTick3.setVisibility(View.GONE);
                imgTick4.setVisibility(View.GONE);
                imgTick5.setVisibility(View.GONE);
                imgTick6.setVisibility(View.GONE);
                imgTick7.setVisibility(View.GONE);
            }else if(XRadioSettingManager.getLoginCount(this) == 3){
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.VISIBLE);
                imgTick3.setVisibility(View.VISIBLE);
                imgTick4.setVisibility(View.GONE);
                imgTick5.setVisibility(View.GONE);
                imgTick6.setVisibility(View.GONE);
                imgTick7.setVisibility(View.GONE);
            }else if(XRadioSettingManager.getLoginCount(this) == 4){
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.VISIBLE);
                imgTick3.setVisibility(View.VISIBLE);
                imgTick4.setVisibility(View.VISIBLE);
                imgTick5.setVisibility(View.GONE);
                imgTick6.setVisibility(View.GONE);
                imgTick7.setVisibility(View.GONE);
            }else if(XRadioSettingManager.getLoginCount(this) == 5){
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.VISIBLE);
                imgTick3.setVisibility(View.VISIBLE);
                imgTick4.setVisibility(View.VISIBLE);
                imgTick5.setVisibility(View.VISIBLE);
                imgTick6.setVisibility(View.GONE);
                imgTick7.setVisibility(View.GONE);
            }else if(XRadioSettingManager.getLoginCount(this) == 6){
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.VISIBLE);
                imgTick3.setVisibility(View.VISIBLE);
                imgTick4.setVisibility(View.VISIBLE);
                imgTick5.setVisibility(View.VISIBLE);
                imgTick6.setVisibility(View.VISIBLE);
                imgTick7.setVisibility(View.GONE);
            }else if(XRadioSettingManager.getLoginCount(this) == 7){
                imgTick1.setVisibility(View.VISIBLE);
                imgTick2.setVisibility(View.VISIBLE);
                imgTick3.setVisibility(View.VISIBLE);
                imgTick4.setVisibility(View.VISIBLE);
                imgTick5.setVisibility(View.VISIBLE);
                imgTick6.setVisibility(View.VISIBLE);
                imgTick7.setVisibility(View.VISIBLE);
            }else {
                imgTick1.setVisibility(View.GONE);
                imgTick2.setVisibility(View.GONE);
                imgTick3.setVisibility(View.GONE);
                imgTick4.setVisibility(View.GONE);
                imgTick5.setVisibility(View.GONE);
                imgTick6.setVisibility(View.GONE);
                imgTick7.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles banner taps by their type string: WITHDRAW, GAME, ADGEM, IN or OUT. A tap whose type
     * matches none of these does nothing.
     */
    @Override
    public void onClick(EntryExitImage entryExitImage) {
        if(TextUtils.equals(entryExitImage.getType(), "WITHDRAW")){
            // Without a stored user ID, the tap opens Authentication instead. With one,
            // MyAccountActivity starts in a new cleared task with the "WITHDRAW" extra, and this
            // activity finishes.
            if(!TextUtils.isEmpty(XRadioSettingManager.getUserID(this))){
                if(!TextUtils.isEmpty(XRadioSettingManager.getUserID(this))){
                    Intent intent = new Intent(this, MyAccountActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("WITHDRAW", "withdraw");
                    startActivity(intent);
                    finish();
                }else{
                    startActivity(new Intent(this, Authentication.class));
                }
            }else{
                startActivity(new Intent(this, Authentication.class));
            }
        }else if(TextUtils.equals(entryExitImage.getType(), "GAME")){
            if(!TextUtils.isEmpty(XRadioSettingManager.getUserID(this))){
                // Offers open only when neither the live VPN check nor the stored VPN flag is set.
                if(!ApplicationUtils.vpn() && !XRadioSettingManager.getIsVPN(this) ) {
                    // Opens the Adjoe offerwall when it can show, ignoring an AdjoeException.
                    // Otherwise a "no games" dialog with both actions empty is shown.
                    if(Adjoe.canShowOfferwall(this)) {
                        try {
                            Intent intent = Adjoe.getOfferwallIntent(this);
                            startActivity(intent);
                        } catch (AdjoeException e) {
                        }
                    }else{
                        ApplicationUtils.showFullDialog(this, R.string.no_games ,
                                "Games not available at this moment. Please try again in sometime",R.string.title_ok,
                                R.string.title_empty, new IDBCallback() {
                                    @Override
                                    public void onAction() {

                                    }
                                }, new IDBCallback() {
                                    @Override
                                    public void onAction() {

                                    }
                                });
                    }
                } else {
                    // Once a VPN is seen, the flag is stored. Nothing in this class sets it back,
                    // so later GAME and ADGEM taps stay blocked even when the VPN is off.
                    XRadioSettingManager.setIsVPN(this, true);
                    ApplicationUtils.showFullDialog(this, R.string.vpn_title,
                            getString(R.string.vpn_msg), R.string.title_ok, R.string.title_empty,
                            new IDBCallback() {
                                @Override
                                public void onAction() {
                                }
                            }, new IDBCallback() {
                                @Override
                                public void onAction() {

                                }
                            });
                }
            }else{
                startActivity(new Intent(this, Authentication.class));
            }
        }else if(TextUtils.equals(entryExitImage.getType(), "ADGEM")){
            // Follows the same login and VPN rules as GAME, but opens the offer wall held in
            // MyAccountActivity.adgem, or a "no offers" dialog when that is null.
            if(!TextUtils.isEmpty(XRadioSettingManager.getUserID(this))){
                if(!ApplicationUtils.vpn() && !XRadioSettingManager.getIsVPN(this) ) {
                    if(MyAccountActivity.adgem != null ) {
                        MyAccountActivity.adgem.showOfferWall(this);
                    }else{
                        ApplicationUtils.showFullDialog(this, R.string.no_games ,
                                "Offers not available at this moment. Please try again in sometime",R.string.title_ok,
                                R.string.title_empty, new IDBCallback() {
                                    @Override
                                    public void onAction() {

                                    }
                                }, new IDBCallback() {
                                    @Override
                                    public void onAction() {

                                    }
                                });
                    }
                } else {
                    XRadioSettingManager.setIsVPN(this, true);
                    ApplicationUtils.showFullDialog(this, R.string.vpn_title,
                            getString(R.string.vpn_msg), R.string.title_ok, R.string.title_empty,
                            new IDBCallback() {
                                @Override
                                public void onAction() {
                                }
                            }, new IDBCallback() {
                                @Override
                                public void onAction() {

                                }
                            });
                }
            }else{
                startActivity(new Intent(this, Authentication.class));
            }
        }else if(TextUtils.equals(entryExitImage.getType(), "IN")){
            // Opens the banner's link in NewsDetailActivity with an empty title.
            Intent intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra("URL", entryExitImage.getNew_link());
            intent.putExtra("TITLE", "");
            startActivity(intent);
        }else if(TextUtils.equals(entryExitImage.getType(), "OUT")){
            // Opens the link with any app that handles ACTION_VIEW. When none exists, the
            // ActivityNotFoundException is printed and nothing opens.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(entryExitImage.getNew_link()));
                startActivity(intent);
            }catch (ActivityNotFoundException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMoreAppsItemClick(MoreAppsImage moreAppsImage) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(moreAppsImage.getLink()));
            startActivity(intent);
        }catch (ActivityNotFoundException e){
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter, which onCreate always creates through setData.
        presenter.stop();
    }
}
