/*
 * Shows the user's rewards profile (avatar, name, phone, coin balance, referral code) and lets
 * them redeem a typed coupon code through CouponActivityPresenter, then reports the server's
 * answer. init fills the views from XRadioSettingManager preferences and from the config objects
 * held as statics in TrueColorApplication: quick links, recommended apps and coupon banners. The
 * presenter calls back into response(CouponData), response(VeveResponse) or errorcode, and HTTP
 * status codes choose which message appears. Leaving by the back key or the home button goes
 * through showInterstitialOrFinish, which either shows a ready interstitial and finishes from its
 * close callback, or finishes at once.
 */
package com.belrelia.musicplayer.activities;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.belrelia.musicplayer.adapter.QuickLinksAdapter;
import com.belrelia.musicplayer.adapter.VeveAdapter;
import com.belrelia.musicplayer.model.CouponData;
import com.belrelia.musicplayer.model.Datum;
import com.belrelia.musicplayer.model.EntryExitImage;
import com.belrelia.musicplayer.model.MoreAppsImage;
import com.belrelia.musicplayer.model.VeveResponse;
import com.belrelia.musicplayer.presenter.CouponActivityPresenter;
import com.belrelia.musicplayer.utils.Ads.MintegralInterstitialAds;
import com.belrelia.musicplayer.utils.Ads.VungleInterstitialAds;
import com.belrelia.musicplayer.utils.ApplicationUtils;
import com.belrelia.musicplayer.utils.IDBCallback;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.belrelia.musicplayer.view.CouponActivityView;
import com.vungle.warren.Vungle;

import io.adjoe.sdk.Adjoe;
import io.adjoe.sdk.AdjoeException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.HttpException;

import static com.belrelia.musicplayer.TrueColorApplication.Coupon;
import static com.belrelia.musicplayer.TrueColorApplication.DateTime;
import static com.belrelia.musicplayer.TrueColorApplication.TELEGRAM_CHANNEL;
import static com.belrelia.musicplayer.TrueColorApplication.appsData;
import static com.belrelia.musicplayer.TrueColorApplication.bonusResponse;
import static com.belrelia.musicplayer.TrueColorApplication.couponBanners;
import static com.belrelia.musicplayer.TrueColorApplication.encryptData;
import static com.belrelia.musicplayer.TrueColorApplication.quickLinksData;
import static com.belrelia.musicplayer.TrueColorApplication.startCountAnimation;
import static com.belrelia.musicplayer.utils.ApplicationUtils.isOnline;
import static com.belrelia.musicplayer.utils.ApplicationUtils.shareApp;
import static com.belrelia.musicplayer.utils.ApplicationUtils.showFullDialog;
import static com.belrelia.musicplayer.utils.ApplicationUtils.vpn;

/**
 * Implements every listener interface itself, so the presenter, both ad wrappers and all three
 * adapters are handed this same instance and call back into the methods below.
 */
public class CouponActivity extends AppCompatActivity implements CouponActivityView, QuickLinksAdapter.ClickListener, MoreAppsAdapter.ClickListener,
        VeveAdapter.ClickListener, VungleInterstitialAds.AdListener, MintegralInterstitialAds.MintegralInterstitialAdListener, CrossPlatformAdapter.OnItemClickListener {
    @BindView(R.id.imgProfilePic)
    ImageView imgProfilePic;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtMobile)
    TextView txtMobile;
    @BindView(R.id.txtBalance)
    TextView txtBalance;
    @BindView(R.id.txtRupees)
    TextView txtRupees;
    @BindView(R.id.imgCoin)
    ImageView imgCoin;
    @BindView(R.id.txtRefferalCode)
    TextView txtRefferalCode;
    @BindView(R.id.txtReferralCoins)
    TextView txtReferralCoins;
    @BindView(R.id.imgCopy)
    ImageView imgCopy;
    @BindView(R.id.txtShare)
    TextView txtShare;
    @BindView(R.id.rlRedeemCoupon)
    RelativeLayout rlRedeemCoupon;
    @BindView(R.id.etCoupon)
    EditText etCoupon;
    @BindView(R.id.txtRedeem)
    TextView txtRedeem;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtCouponText)
    TextView txtCouponText;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    /**
     * Created in init and stopped in onDestroy, so a redeem tap can only reach it after init has
     * run.
     */
    private CouponActivityPresenter presenter;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Both ad wrappers are public fields; showInterstitialOrFinish reads the Mintegral handler
     * directly off mintegralInterstitialAds.
     */
    public VungleInterstitialAds vungleInterstitialAds;
    public MintegralInterstitialAds mintegralInterstitialAds;
    @BindView(R.id.imgCopy1)
    ImageView imgCopy1;
    @BindView(R.id.txtRefferalCode1)
    TextViewDrawableSize txtRefferalCode1;
    @BindView(R.id.llQuickLinks)
    LinearLayout llQuickLinks;
    @BindView(R.id.rvQuickLinks)
    RecyclerView rvQuickLinks;
    private VeveAdapter veveAdapter;
    /**
     * Shared with veveAdapter, which is built on this same list: init fills it from the quick-link
     * config and response(VeveResponse) appends to it, and notifyDataSetChanged then shows
     * whatever was added.
     */
    public List<Datum> veveList = new ArrayList<>();
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llRecommendedApps)
    LinearLayout llRecommendedApps;
    @BindView(R.id.txtRecommended)
    TextView txtRecommended;
    @BindView(R.id.rvRecommendedApps)
    RecyclerView rvRecommendedApps;
    private MoreAppsAdapter moreAppsAdapter;
    @BindView(R.id.txtAd)
    TextView txtAd;
    @BindView(R.id.txtRecommendedApps)
    TextViewDrawableSize txtRecommendedApps;
    /**
     * Built in showCrossPlatForm only when the banner config has images; banner taps come back
     * through onClick(EntryExitImage).
     */
    public CrossPlatformAdapter crossPlatformAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Binding must come before init, because init writes to the @BindView fields, which are
        // still null until ButterKnife.bind runs.
        ButterKnife.bind(this);
        myToolbar.setTitle(R.string.title_coupon);
        setSupportActionBar(myToolbar);
        // requireNonNull throws if no action bar exists after setSupportActionBar, so the screen
        // fails at creation rather than later on the home button.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        init();
    }

    public void init() {
        // Both interstitials start loading here so that showInterstitialOrFinish can find one ready
        // when the user leaves.
        mintegralInterstitialAds = new MintegralInterstitialAds(this, this);
        vungleInterstitialAds = new VungleInterstitialAds(this, this);
        // The presenter gets this activity both as context and as the CouponActivityView that
        // receives response and errorcode.
        presenter = new CouponActivityPresenter(this, this);
        mintegralInterstitialAds.loadCouponMintegralInterstitialAds();
        vungleInterstitialAds.loadVungleInterstitialAds();
        // Both referral views show the same stored code; the copy handler reads only
        // txtRefferalCode, which stays correct because the two never differ.
        txtRefferalCode.setText(XRadioSettingManager.getReferralCode(this));
        txtRefferalCode1.setText(XRadioSettingManager.getReferralCode(this));
        // Text is built from the stored referral bonus run through
        // TrueColorApplication.numberFormat.
        txtReferralCoins.setText("Get upto " + TrueColorApplication.numberFormat(XRadioSettingManager.getReferralBonus(this)) + " coins on every referral.");
        // Coupon is treated as HTML markup; tapping this text opens the channel link in
        // onViewClicked.
        txtCouponText.setText(Html.fromHtml(Coupon));
        Glide.with(getApplicationContext()).asGif().load(R.drawable.coinsmall).into(imgCoin);
        // An empty stored avatar falls back to the bundled profile drawable; the placeholder
        // covers the time while a remote avatar loads, and circleCrop rounds either one.
        Glide.with(getApplicationContext())
                .load(TextUtils.isEmpty(XRadioSettingManager.getAvatar(this)) ? R.drawable.profile_pric : XRadioSettingManager.getAvatar(this)).circleCrop()
                .placeholder(R.drawable.profile_pric).into(imgProfilePic);
        // An empty stored name is shown as a single space rather than left blank.
        txtName.setText(TextUtils.isEmpty(XRadioSettingManager.getName(this)) ? " " : XRadioSettingManager.getName(this));
        // The phone row is hidden with no number; with country code "1" and number "5550100" it
        // reads "+1-5550100", and without a country code only the number shows.
        if (TextUtils.isEmpty(XRadioSettingManager.getPhoneNumber(this))) {
            txtMobile.setVisibility(View.GONE);
        } else {
            txtMobile.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(XRadioSettingManager.getCountryCode(this))) {
                txtMobile.setText(XRadioSettingManager.getPhoneNumber(this));
            } else {
                txtMobile.setText("+" + XRadioSettingManager.getCountryCode(this) + "-" + XRadioSettingManager.getPhoneNumber(this));
            }
        }
        // The shown balance is the server reward plus the locally earned reward, e.g. 1200 + 50
        // gives 1250; response(CouponData) later animates from this same sum.
        Long balance = XRadioSettingManager.getReward(this) + XRadioSettingManager.getLocalReward(this);
        txtBalance.setText(TrueColorApplication.numberFormat(balance));
        // Daily reset: today() gives the date as yyyy-MM-dd. When the stored day differs, today is
        // stored and the video ad count goes back to 0, so the reset runs once per day, on the
        // first open of that day. The day boundary follows the device clock and time zone.
        if (!TextUtils.equals(XRadioSettingManager.getDate(this), today())) {
            XRadioSettingManager.setDate(this, today());
            XRadioSettingManager.setVideoAdCount(this, 0);
        }
        // Quick links scroll horizontally; the layout manager is set even when the section ends up
        // hidden.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvQuickLinks.setLayoutManager(linearLayoutManager);
        rvQuickLinks.setItemAnimator(new DefaultItemAnimator());
        if (quickLinksData != null && quickLinksData.isEnable()) {
            // The adapter is built on veveList itself with the literal 2, whose meaning lives in
            // VeveAdapter.
            veveAdapter = new VeveAdapter(this, veveList, this, 2);
            rvQuickLinks.setAdapter(veveAdapter);
            llQuickLinks.setVisibility(View.VISIBLE);
            // The small ad label follows the config's text_ad_tiles flag only while the section is
            // enabled.
            if (quickLinksData.isText_ad_tiles()) {
                txtAd.setVisibility(View.VISIBLE);
            } else {
                txtAd.setVisibility(View.GONE);
            }
            // Each configured image becomes a Datum with image as iurl, name as brand, link as
            // rurl and its type; onVeveItemClick later routes on that type and rurl.
            if (quickLinksData.getImages() != null && quickLinksData.getImages().size() > 0) {
                for (int i = 0; i < quickLinksData.getImages().size(); i++) {
                    Datum datum = new Datum();
                    datum.setIurl((quickLinksData.getImages().get(i)).getImage());
                    datum.setType((quickLinksData.getImages().get(i)).getType());
                    datum.setBrand((quickLinksData.getImages().get(i)).getName());
                    datum.setRurl((quickLinksData.getImages().get(i)).getLink());
                    veveList.add(datum);
                }
                veveAdapter.notifyDataSetChanged();
            }
            // With the Veve API flag off, visibility depends only on the configured tiles, so an
            // empty list hides the section; with it on, the section stays visible even when empty,
            // so items added later by response(VeveResponse) can appear.
            if (!quickLinksData.getVeveAPI()) {
                if (!veveList.isEmpty()) {
                    llQuickLinks.setVisibility(View.VISIBLE);
                } else {
                    llQuickLinks.setVisibility(View.GONE);
                }
            }
        } else {
            // A null or disabled quick-link config hides the section and leaves veveAdapter
            // unassigned.
            llQuickLinks.setVisibility(View.GONE);
        }
        // Banners and recommended apps are set up after quick links; neither depends on veveList.
        showCrossPlatForm();
        moreApps();
    }

    /**
     * Shows the recommended-apps row only when appsData exists, is enabled and has at least one
     * image. Title and subtitle are written whenever the config is enabled, even if the row is
     * then hidden for an empty image list.
     */
    public void moreApps() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvRecommendedApps.setLayoutManager(linearLayoutManager);
        rvRecommendedApps.setItemAnimator(new DefaultItemAnimator());
        if (appsData != null && appsData.isEnable()) {
            txtRecommendedApps.setText(appsData.getTitle());
            txtRecommended.setText(appsData.getSub_title());
            if (appsData.getImages() != null && appsData.getImages().size() > 0) {
                // The adapter receives the config's own image list, and item taps arrive in
                // onMoreAppsItemClick.
                moreAppsAdapter = new MoreAppsAdapter(this, appsData.getImages(), this);
                rvRecommendedApps.setAdapter(moreAppsAdapter);
                moreAppsAdapter.notifyDataSetChanged();
                llRecommendedApps.setVisibility(View.VISIBLE);
            } else {
                llRecommendedApps.setVisibility(View.GONE);
            }
        } else {
            llRecommendedApps.setVisibility(View.GONE);
        }
    }

    /**
     * The banner pager is visible only when couponBanners is non-null, enabled and has at least
     * one image; every other case hides it.
     */
    public void showCrossPlatForm() {
        if (couponBanners != null) {
            // The margin between pages is given in pixels and is set as soon as a config exists,
            // before the enable check.
            viewPager.setPageMargin(25);
            if (couponBanners.getEnable()) {
                if (couponBanners.getImages() != null && couponBanners.getImages().size() > 0) {
                    viewPager.setVisibility(View.VISIBLE);
                    crossPlatformAdapter = new CrossPlatformAdapter(this, couponBanners.getImages(), this);
                    viewPager.setAdapter(crossPlatformAdapter);
                } else {
                    viewPager.setVisibility(View.GONE);
                }
            } else {
                viewPager.setVisibility(View.GONE);
            }
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Formats the current device date as a four-digit year, two-digit month and two-digit day
     * joined by hyphens. The default locale can change the digits used, which is harmless here
     * because init compares only values produced by this same method.
     */
    public String today() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = simpleDateFormat.format(new Date());
        Log.d("TAG", "Today's date      " + date);
        return date;
    }

    public String getURLForResource(int resourceId) {
        return Uri.parse("android.resource://" + Objects.requireNonNull(R.class.getPackage()).getName() + "/" + resourceId).toString();
    }

    /**
     * One handler serves five views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.imgCopy, R.id.rlRedeemCoupon, R.id.txtShare, R.id.imgCopy1, R.id.txtCouponText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgCopy:
            case R.id.imgCopy1:
                // Both copy icons put the trimmed code from txtRefferalCode on the clipboard as
                // plain text labelled "Referral Code", then confirm with a toast.
                ClipboardManager clipboard = (ClipboardManager) CouponActivity.this.getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Referral Code", txtRefferalCode.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(this, getString(R.string.CodeCopied), Toast.LENGTH_SHORT).show();
                break;
            case R.id.rlRedeemCoupon:
                // A blank or whitespace-only code gets an inline error and focus, and no request
                // is sent.
                if (TextUtils.isEmpty(etCoupon.getText().toString().trim())) {
                    etCoupon.setError(getString(R.string.enter_coupon));
                    etCoupon.requestFocus();
                } else {
                    if (isOnline(CouponActivity.this)) {
                        // With no stored user ID the tap does nothing: no request and no message.
                        if (!TextUtils.isEmpty(XRadioSettingManager.getUserID(CouponActivity.this))) {
                            // The redeem label is swapped for the spinner here;
                            // response(CouponData) or errorcode swaps them back.
                            txtRedeem.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            // Sends the encrypted current DateTime string together with the
                            // trimmed coupon code and the stored user ID.
                            presenter.redeem_coupon(encryptData(DateTime()), etCoupon.getText().toString().trim(),
                                    XRadioSettingManager.getUserID(this));
                        }
                    } else {
                        Toast.makeText(this, R.string.info_lose_internet, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.txtShare:
                shareApp(CouponActivity.this);
                break;
            case R.id.txtCouponText:
                // An ActivityNotFoundException is swallowed, so with nothing able to open the
                // channel link the tap has no visible effect.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(TELEGRAM_CHANNEL));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through the same exit path as back; super is still called afterwards, and its
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            showInterstitialOrFinish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default handling does not close the screen
        // before an interstitial can show.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showInterstitialOrFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void response(VeveResponse response) {
        if (response != null) {
            if (response.getData() != null && response.getData().size() > 0) {
                veveList.addAll(response.getData());
                if (!veveList.isEmpty()) {
                    llQuickLinks.setVisibility(View.VISIBLE);
                } else {
                    llQuickLinks.setVisibility(View.GONE);
                }
                veveAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorcode(Throwable e) {
        if (e instanceof HttpException) {
            if (progressBar1.getVisibility() == View.VISIBLE) {
                progressBar1.setVisibility(View.GONE);
            }
            switch (((HttpException) e).code()) {
                // 401: the dialog's OK action clears all stored user data, restarts
                // MyAccountActivity in a fresh task that replaces the back stack, and closes this
                // screen.
                case 401:
                    progressBar.setVisibility(View.GONE);
                    txtRedeem.setVisibility(View.VISIBLE);
                    showFullDialog(CouponActivity.this, R.string.authorization_failed, getString(R.string.request_error), R.string.title_ok,
                            R.string.title_empty, new IDBCallback() {
                                @Override
                                public void onAction() {
                                    XRadioSettingManager.clearData(CouponActivity.this);
                                    Intent intent = new Intent(CouponActivity.this, MyAccountActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    CouponActivity.this.finish();
                                }
                            }, new IDBCallback() {
                                @Override
                                public void onAction() {

                                }
                            });
                    break;
                // 409 means this code was already redeemed, shown as an inline error on the coupon
                // field.
                case 409:
                    progressBar.setVisibility(View.GONE);
                    txtRedeem.setVisibility(View.VISIBLE);
                    etCoupon.setError(getString(R.string.coupon_redeemed));
                    etCoupon.requestFocus();
                    break;
                // 403 is shown as an expired coupon and raises the video ad count, the same
                // counter init resets each day.
                case 403:
                    progressBar.setVisibility(View.GONE);
                    txtRedeem.setVisibility(View.VISIBLE);
                    etCoupon.setError(getString(R.string.coupon_expired));
                    etCoupon.requestFocus();
                    XRadioSettingManager.setVideoAdCount(this, XRadioSettingManager.getVideoAdCount(this) + 1);
                    // The isFinishing check stops a dialog from being attached to a window that is
                    // already closing; the bonus dialog needs a non-null bonusResponse, and its
                    // action opens the Adjoe offerwall with any AdjoeException ignored.
                    if (!isFinishing()) {
                        if (bonusResponse != null) {
                            ApplicationUtils.showBonusDialog(CouponActivity.this, Adjoe.canShowOfferwall(CouponActivity.this), getString(R.string.title_empty), new IDBCallback() {
                                @Override
                                public void onAction() {
                                    try {
                                        Intent offerwallIntent = Adjoe.getOfferwallIntent(CouponActivity.this);
                                        startActivity(offerwallIntent);
                                    } catch (AdjoeException e) {
                                    }
                                }
                            });
                        }
                    }
                    break;
                // 422 is an invalid code and follows the same steps as 403: inline error, counter
                // raised, and the bonus dialog when allowed.
                case 422:
                    progressBar.setVisibility(View.GONE);
                    txtRedeem.setVisibility(View.VISIBLE);
                    etCoupon.setError(getString(R.string.invalid_coupon));
                    etCoupon.requestFocus();
                    XRadioSettingManager.setVideoAdCount(this, XRadioSettingManager.getVideoAdCount(this) + 1);
                    if (!isFinishing()) {
                        if (bonusResponse != null) {
                            ApplicationUtils.showBonusDialog(CouponActivity.this, Adjoe.canShowOfferwall(CouponActivity.this), getString(R.string.title_empty), new IDBCallback() {
                                @Override
                                public void onAction() {
                                    try {
                                        Intent offerwallIntent = Adjoe.getOfferwallIntent(CouponActivity.this);
                                        startActivity(offerwallIntent);
                                    } catch (AdjoeException e) {
                                    }
                                }
                            });
                        }
                    }
                    break;
            }
            // Catches status codes outside the switch, such as 500: the redeem spinner is still
            // showing, so the button label is restored with no message.
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
                txtRedeem.setVisibility(View.VISIBLE);
            }
        } else {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
                txtRedeem.setVisibility(View.VISIBLE);
            }

            if (progressBar1.getVisibility() == View.VISIBLE) {
                progressBar1.setVisibility(View.GONE);
            }
            Toast.makeText(CouponActivity.this, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Decides how the screen closes: either a ready interstitial is shown and finish is deferred
     * to its close callback, or finish runs immediately.
     */
    public void showInterstitialOrFinish() {
        // Show the first ready interstitial in network priority order; otherwise close right away
        for (int i = 0; i < TrueColorApplication.ad_network_strings.size(); i++) {
            // Network code "2" selects Vungle and "3" selects Mintegral; with a list of "3","2", a
            // ready Mintegral ad is shown first, and Vungle is checked only at index 1. Entries
            // with other codes are skipped.
            if (TextUtils.equals(TrueColorApplication.ad_network_strings.get(i), "2")
                    && Vungle.canPlayAd("YOUR_VUNGLE_INTERSTITIAL_PLACEMENT_ID")) {
                vungleInterstitialAds.showVungleInterstitialAd();
                return;
            }
            // The Mintegral handler is checked for null before isReady, so a handler that was
            // never created counts as not ready.
            if (TextUtils.equals(TrueColorApplication.ad_network_strings.get(i), "3")
                    && mintegralInterstitialAds.mtgInterstitialVideoHandler != null
                    && mintegralInterstitialAds.mtgInterstitialVideoHandler.isReady()) {
                mintegralInterstitialAds.mtgInterstitialVideoHandler.show();
                return;
            }
        }
        finish();
    }

    @Override
    public void onMintegralInterstitialClosed() {
        // Finishing happens only once the ad closes, so the user returns to the previous screen
        // after the ad.
        finish();
    }

    @Override
    public void onVungleInterstitialEnd() {
        // Vungle's end callback closes the screen the same way the Mintegral close does.
        finish();
    }

    @Override
    public void onQuickItemClick(MoreAppsImage item) {
        try {
            if (TextUtils.equals(item.getType(), "IN")) {
                Intent intent = new Intent(CouponActivity.this, NewsDetailActivity.class);
                intent.putExtra("URL", item.getLink());
                intent.putExtra("TITLE", "");
                startActivity(intent);
            } else if (TextUtils.equals(item.getType(), "OUT")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(item.getLink()));
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {

        }
    }

    @Override
    public void onMoreAppsItemClick(MoreAppsImage item) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(item.getLink()));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {

        }
    }

    @Override
    public void onVeveItemClick(Datum datum) {
        try {
            if (TextUtils.equals(datum.getType(), "IN")) {
                Intent intent = new Intent(CouponActivity.this, NewsDetailActivity.class);
                intent.putExtra("URL", datum.getRurl());
                intent.putExtra("TITLE", "");
                startActivity(intent);
            } else if (TextUtils.equals(datum.getType(), "OUT") || TextUtils.equals(datum.getType(), "")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(datum.getRurl()));
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {

        }
    }

    @Override
    public void onClick(EntryExitImage entryExitImage) {
        // WITHDRAW with a stored user ID restarts MyAccountActivity in a fresh task with the
        // "WITHDRAW" extra and closes this screen; without one it opens Authentication.
        if (TextUtils.equals(entryExitImage.getType(), "WITHDRAW")) {
            if (!TextUtils.isEmpty(XRadioSettingManager.getUserID(this))) {
                if (!TextUtils.isEmpty(XRadioSettingManager.getUserID(this))) {
                    Intent intent = new Intent(CouponActivity.this, MyAccountActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("WITHDRAW", "withdraw");
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(CouponActivity.this, Authentication.class));
                }
            } else {
                startActivity(new Intent(CouponActivity.this, Authentication.class));
            }
        } else if (TextUtils.equals(entryExitImage.getType(), "GAME")) {
            if (!TextUtils.isEmpty(XRadioSettingManager.getUserID(CouponActivity.this))) {
                // The offerwall opens only when no VPN is detected now and none was recorded
                // before; once a VPN is seen the flag is stored as true, and nothing in this class
                // clears it again.
                if (!vpn() && !XRadioSettingManager.getIsVPN(CouponActivity.this)) {
                    // When Adjoe reports no offerwall available, a dialog says games are
                    // unavailable; both dialog buttons do nothing.
                    if (Adjoe.canShowOfferwall(CouponActivity.this)) {
                        try {
                            startActivity(Adjoe.getOfferwallIntent(CouponActivity.this));
                        } catch (AdjoeException e) {
                        }
                    } else {
                        ApplicationUtils.showFullDialog(this, R.string.no_games, "Games not available at this moment. Please try again in sometime", R.string.title_ok,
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
                    XRadioSettingManager.setIsVPN(CouponActivity.this, true);
                    ApplicationUtils.showFullDialog(this, R.string.vpn_title, getString(R.string.vpn_msg), R.string.title_ok,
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
                startActivity(new Intent(CouponActivity.this, Authentication.class));
            }
        } else if (TextUtils.equals(entryExitImage.getType(), "ADGEM")) {
            if (!TextUtils.isEmpty(XRadioSettingManager.getUserID(CouponActivity.this))) {
                if (!vpn() && !XRadioSettingManager.getIsVPN(CouponActivity.this)) {
                    // ADGEM relies on the static adgem instance in MyAccountActivity; while it is
                    // null the offers-unavailable dialog is shown instead.
                    if (MyAccountActivity.adgem != null) {
                        MyAccountActivity.adgem.showOfferWall(this);
                    } else {
                        ApplicationUtils.showFullDialog(this, R.string.no_games, "Offers not available at this moment. Please try again in sometime", R.string.title_ok,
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
                    // Same VPN handling as the GAME branch, and it writes the same stored flag.
                    XRadioSettingManager.setIsVPN(CouponActivity.this, true);
                    ApplicationUtils.showFullDialog(this, R.string.vpn_title, getString(R.string.vpn_msg), R.string.title_ok,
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
                startActivity(new Intent(CouponActivity.this, Authentication.class));
            }

        } else if (TextUtils.equals(entryExitImage.getType(), "IN")) {
            // IN banners open their new_link in NewsDetailActivity; unlike OUT, this start is not
            // wrapped in a try block.
            Intent intent = new Intent(CouponActivity.this, NewsDetailActivity.class);
            intent.putExtra("URL", entryExitImage.getNew_link());
            intent.putExtra("TITLE", "");
            startActivity(intent);
        } else if (TextUtils.equals(entryExitImage.getType(), "OUT")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(entryExitImage.getNew_link()));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void response(CouponData response) {
        if (response != null) {
            progressBar.setVisibility(View.GONE);
            txtRedeem.setVisibility(View.VISIBLE);
            if (!isFinishing()) {
                // The cash coupon type is labelled with a rupee sign, so earned "50" reads "₹ 50
                // Cash"; every other type reads "50 Coins".
                ApplicationUtils.showRewardDialog(CouponActivity.this, getString(R.string.coupon_gift), getString(R.string.congratulations),
                        getString(R.string.title_empty), getString(R.string.coupon_tip),
                        TextUtils.equals(response.getCouponType(), "paytm_cash") ? "\u20b9 " + response.getEarned() + " Cash" :
                                response.getEarned() + " Coins", response.getCouponType(), true,
                        new IDBCallback() {
                            @Override
                            public void onAction() {
                                // Runs when the reward dialog's action fires: it clears the coupon
                                // field, may offer the bonus offerwall, and then credits coin
                                // rewards.
                                etCoupon.setText("");
                                if (!isFinishing()) {
                                    if (bonusResponse != null) {
                                        ApplicationUtils.showBonusDialog(CouponActivity.this, Adjoe.canShowOfferwall(CouponActivity.this), getString(R.string.title_empty), new IDBCallback() {
                                            @Override
                                            public void onAction() {
                                                try {
                                                    Intent offerwallIntent = Adjoe.getOfferwallIntent(CouponActivity.this);
                                                    CouponActivity.this.startActivity(offerwallIntent);
                                                } catch (AdjoeException e) {
                                                }
                                            }
                                        });
                                    }
                                }
                                // Only coin coupons change the stored balance. The animation
                                // bounds are read before setReward runs: with reward 1200, local
                                // 50 and earned "100", it counts from 1250 to 1350, then 1300 is
                                // stored as the reward. Earned must be a whole-number string, or
                                // Long.parseLong throws.
                                if (!TextUtils.equals(response.getCouponType(), "paytm_cash")) {
                                    startCountAnimation(txtBalance, Integer.parseInt("" + (XRadioSettingManager.getReward(CouponActivity.this) + XRadioSettingManager.getLocalReward(CouponActivity.this))), Integer.parseInt("" + (XRadioSettingManager.getReward(CouponActivity.this) + XRadioSettingManager.getLocalReward(CouponActivity.this) + Long.parseLong(response.getEarned()))));
                                    XRadioSettingManager.setReward(getApplicationContext(), XRadioSettingManager.getReward(getApplicationContext()) + Long.parseLong(response.getEarned()));
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter after the activity is torn down.
        presenter.stop();
    }
}
