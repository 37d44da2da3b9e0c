/*
 * Shows the home hub of the rewards screens and routes every tap on it. FragmentHome inflates
 * fragment_home and binds it with ButterKnife. In onViewCreated it builds a HomeContent over that
 * root view and calls show(). show() loads two rewarded-ad networks and fills the blocks, listing,
 * quick links and banners from static data held in TrueColorApplication. Each click listed in
 * @OnClick goes through HomeContent.onViewClicked, which opens an activity, an offer wall, a share
 * sheet, a link or a video ad; entries that need a user pass hasUser first, and offer walls also
 * pass noVpn. Both ad completion callbacks credit the local reward and refresh a balance view when
 * the host activity has one.
 */
package com.belrelia.musicplayer.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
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
import com.belrelia.musicplayer.activities.Authentication;
import com.belrelia.musicplayer.activities.CouponActivity;
import com.belrelia.musicplayer.activities.DailyBonusActivity;
import com.belrelia.musicplayer.activities.MyAccountActivity;
import com.belrelia.musicplayer.activities.NewsActivity;
import com.belrelia.musicplayer.activities.NewsDetailActivity;
import com.belrelia.musicplayer.adapter.CrossPlatformAdapter;
import com.belrelia.musicplayer.adapter.ListingAdapter;
import com.belrelia.musicplayer.adapter.VeveAdapter;
import com.belrelia.musicplayer.model.Datum;
import com.belrelia.musicplayer.model.EntryExitImage;
import com.belrelia.musicplayer.model.ListingDatum;
import com.belrelia.musicplayer.model.Newhomeblocks;
import com.belrelia.musicplayer.utils.Ads.MintegralRewardedAds;
import com.belrelia.musicplayer.utils.Ads.VungleRewardedAds;
import com.belrelia.musicplayer.utils.ApplicationUtils;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.vungle.warren.Vungle;

import io.adjoe.sdk.Adjoe;
import io.adjoe.sdk.AdjoeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab of MyAccountActivity: home blocks, listing, quick links and banners from the bundled
 * settings. The filling and the tile routing live in HomeContent, which MainActivity uses too.
 */
public class FragmentHome extends Fragment {

    /**
     * Set in onViewCreated by casting the host, so this fragment only works inside
     * MyAccountActivity.
     */
    public MyAccountActivity context;
    /**
     * Null until onViewCreated runs; onViewClicked forwards every tap to it.
     */
    public HomeContent homeContent;

    /**
     * ButterKnife fills these in onCreateView. HomeContent looks the same views up again by id on
     * the same root, so both refer to one set of views, and a missing id makes the required
     * bindings throw at bind time.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llGame)
    LinearLayout llGame;
    @BindView(R.id.llCoupons)
    LinearLayout llCoupons;
    @BindView(R.id.llNews)
    LinearLayout llNews;
    @BindView(R.id.llAd)
    LinearLayout llAd;
    @BindView(R.id.llRefer)
    LinearLayout llRefer;
    @BindView(R.id.llChannel)
    LinearLayout llChannel;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.imgSurvey)
    ImageView imgSurvey;
    @BindView(R.id.llSurvey)
    LinearLayout llSurvey;
    @BindView(R.id.txtExplore)
    TextView txtExplore;
    @BindView(R.id.txtAd)
    TextView txtAd;
    @BindView(R.id.rvQuickLinks)
    RecyclerView rvQuickLinks;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar1;
    @BindView(R.id.llQuickLinks)
    LinearLayout llQuickLinks;
    @BindView(R.id.imgGames)
    ImageView imgGames;
    @BindView(R.id.txtGamesTitle)
    TextView txtGamesTitle;
    @BindView(R.id.txtGamesSubTitle)
    TextView txtGamesSubTitle;
    @BindView(R.id.txtSurveyTitle)
    TextView txtSurveyTitle;
    @BindView(R.id.txtSurveySubTitle)
    TextView txtSurveySubTitle;
    @BindView(R.id.imgCoupon)
    ImageView imgCoupon;
    @BindView(R.id.txtCouponTitle)
    TextView txtCouponTitle;
    @BindView(R.id.txtCouponSubTitle)
    TextView txtCouponSubTitle;
    @BindView(R.id.txtVideoAd)
    TextView txtVideoAd;
    @BindView(R.id.rvListing)
    RecyclerView rvListing;
    @BindView(R.id.imgTheoremSurvey)
    ImageView imgTheoremSurvey;
    @BindView(R.id.txt_TheoremSurvey_Title)
    TextView txtTheoremSurveyTitle;
    @BindView(R.id.txt_TheoremSurvey_subTitle)
    TextView txtTheoremSurveySubTitle;
    @BindView(R.id.llTheoremSurvey)
    LinearLayout llTheoremSurvey;
    @BindView(R.id.ad)
    RelativeLayout ad;
    @BindView(R.id.layout_ad)
    RelativeLayout layout_ad;
    @BindView(R.id.imgAdgem)
    ImageView imgAdgem;
    @BindView(R.id.txtAdgemTitle)
    TextView txtAdgemTitle;
    @BindView(R.id.txtAdgemSubTitle)
    TextView txtAdgemSubTitle;
    @BindView(R.id.imgAdgemLive)
    ImageView imgAdgemLive;
    @BindView(R.id.llAdgem)
    LinearLayout llAdgem;
    @BindView(R.id.imgGameLive)
    ImageView imgGameLive;
    @BindView(R.id.imgSurveyLive)
    ImageView imgSurveyLive;
    @BindView(R.id.imgTheoremLive)
    ImageView imgTheoremLive;
    @BindView(R.id.imgDialyBonus)
    ImageView imgDialyBonus;
    @BindView(R.id.txtDialyBonusTitle)
    TextView txtDialyBonusTitle;
    @BindView(R.id.txtDialyBonusSubTitle)
    TextView txtDialyBonusSubTitle;
    @BindView(R.id.llInBrain)
    LinearLayout llInBrain;
    @BindView(R.id.imgInBrain)
    ImageView imgInBrain;
    @BindView(R.id.txtInBrainTitle)
    TextView txtInBrainTitle;
    @BindView(R.id.txtInBrainSubTitle)
    TextView txtInBrainSubTitle;
    @BindView(R.id.imgInBrainLive)
    ImageView imgInBrainLive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding here also attaches the @OnClick listener to every listed id before the view is
        // returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A host that is not a MyAccountActivity fails here with ClassCastException.
        context = (MyAccountActivity) getActivity();
        context.showHideHeader(true);
        // The hub has its own toolbar.
        myToolbar.setVisibility(View.GONE);
        // The activity is used for intents, Glide, settings and the balance view, and the root for
        // every block lookup. show() must run before any tap, because playVideoAd and the ad
        // callbacks use the ad objects it creates.
        homeContent = new HomeContent(context, view);
        homeContent.show();
    }

    /**
     * The binding is by id, so llDialyBonus is wired even though no field is bound to it.
     */
    @OnClick({R.id.llGame, R.id.llCoupons, R.id.llNews, R.id.llAd, R.id.llRefer, R.id.llChannel, R.id.llSurvey,
            R.id.llTheoremSurvey, R.id.llAdgem, R.id.llInBrain, R.id.llDialyBonus})
    public void onViewClicked(View view) {
        // HomeContent switches on this id; an id it does not list is ignored.
        homeContent.onViewClicked(view.getId());
    }

    /**
     * The home content shared by FragmentHome and MainActivity: fills the layout found under root
     * (fragment_home) and routes its tiles, banners and quick links from the given activity.
     */
    public static class HomeContent implements VungleRewardedAds.AdListener, MintegralRewardedAds.MintegralRewardedAdListener,
            ListingAdapter.ClickListener, VeveAdapter.ClickListener, CrossPlatformAdapter.OnItemClickListener {

        /**
         * Shown in a dialog when no offer wall can be opened, for example a survey tile or a
         * missing AdGem instance.
         */
        private static final String OFFERS_NOT_AVAILABLE = "Offers not available at this moment. Please try again in sometime";
        /**
         * Shown when Adjoe reports that its offer wall cannot be shown.
         */
        private static final String GAMES_NOT_AVAILABLE = "Games not available at this moment. Please try again in sometime";

        /**
         * Both fields are fixed at construction; every view lookup goes through root, except the
         * balance view in rewardVideoAd.
         */
        private final Activity activity;
        private final View root;
        /**
         * Both ad objects are null until show() creates them.
         */
        public VungleRewardedAds vungleAds;
        public MintegralRewardedAds mintegralRewardedAds;
        /**
         * Quick-link rows handed to VeveAdapter. showQuickLinks appends to this list and nothing
         * clears it, so a second show() on the same instance adds the images again.
         */
        public List<Datum> veveList = new ArrayList<>();

        public HomeContent(Activity activity, View root) {
            this.activity = activity;
            this.root = root;
        }

        /**
         * Each ad object gets this instance as its listener, so a finished video lands in
         * onVungleRewardedAdEnd or onMintegralRewardedVideoComplete.
         */
        public void show() {
            vungleAds = new VungleRewardedAds(activity, this);
            mintegralRewardedAds = new MintegralRewardedAds(activity, this);
            vungleAds.loadVungleAds();
            mintegralRewardedAds.loadMintegralRewardedAds();

            // With no home response, blocks is null: every block keeps its layout visibility and
            // no listing adapter is set, but quick links and banners are still filled below.
            Newhomeblocks blocks = TrueColorApplication.newhomeResponse == null ? null
                    : TrueColorApplication.newhomeResponse.getNewhomeblocks();
            if (blocks != null) {
                // The seven blocks follow one pattern, each with its own box, icon, title and
                // subtitle ids plus icon URL, title, subtitle, showbox flag and background colour.
                showBlock(R.id.llGame, R.id.imgGames, R.id.txtGamesTitle, R.id.txtGamesSubTitle, blocks.getGamesIcon(),
                        blocks.getGamesTitle(), blocks.getGamesSubtitle(), blocks.getGamesShowbox(), blocks.getGames_bkg());
                showBlock(R.id.llCoupons, R.id.imgCoupon, R.id.txtCouponTitle, R.id.txtCouponSubTitle, blocks.getCouponsIcon(),
                        blocks.getCouponsTitle(), blocks.getCouponsSubtitle(), blocks.getCouponsShowbox(), blocks.getCoupons_bkg());
                showBlock(R.id.llSurvey, R.id.imgSurvey, R.id.txtSurveyTitle, R.id.txtSurveySubTitle, blocks.getSurveyIcon(),
                        blocks.getSurveyTitle(), blocks.getSurveySubtitle(), blocks.getSurveyShowbox(), blocks.getSurvey_bkg());
                showBlock(R.id.llTheoremSurvey, R.id.imgTheoremSurvey, R.id.txt_TheoremSurvey_Title, R.id.txt_TheoremSurvey_subTitle,
                        blocks.getTheoremIcon(), blocks.getTheoremTitle(), blocks.getTheoremSubtitle(), blocks.getTheoremShowbox(),
                        blocks.getTheorem_bkg());
                showBlock(R.id.llAdgem, R.id.imgAdgem, R.id.txtAdgemTitle, R.id.txtAdgemSubTitle, blocks.getAdgemIcon(),
                        blocks.getAdgemTitle(), blocks.getAdgemSubtitle(), blocks.getAdgemShowbox(), blocks.getAdgem_bkg());
                showBlock(R.id.llInBrain, R.id.imgInBrain, R.id.txtInBrainTitle, R.id.txtInBrainSubTitle, blocks.getInbrain_icon(),
                        blocks.getInbrain_title(), blocks.getInbrain_subtitle(), blocks.getInbrain_showbox(), blocks.getInbrain_bkg());
                showBlock(R.id.llDialyBonus, R.id.imgDialyBonus, R.id.txtDialyBonusTitle, R.id.txtDialyBonusSubTitle,
                        blocks.getDaily_icon(), blocks.getDaily_title(), blocks.getDaily_subtitle(), blocks.getDaily_showbox(),
                        blocks.getDaily_bkg());

                // The coupon block's ids come before the listing rows (which reuse them), so the
                // lookups above find the block.
                RecyclerView rvListing = root.findViewById(R.id.rvListing);
                // Vertical list with nested scrolling off, so it moves with the surrounding page
                // instead of scrolling on its own.
                rvListing.setLayoutManager(new LinearLayoutManager(activity));
                rvListing.setItemAnimator(new DefaultItemAnimator());
                rvListing.setNestedScrollingEnabled(false);
                // With no listing data no adapter is set and the list stays empty; taps on rows
                // reach onItemClick, which does nothing.
                if (blocks.getListingData() != null) {
                    rvListing.setAdapter(new ListingAdapter(activity, blocks.getListingData(), this));
                }
            }
            showQuickLinks();
            showBanners();
        }

        /**
         * One block: hidden unless its showbox is true, else icon, title, subtitle and colour.
         */
        private void showBlock(int boxId, int iconId, int titleId, int subTitleId, String icon, String title,
                               String subTitle, Boolean showbox, String bkg) {
            // Every id passed in must exist under root; a null box would throw at setVisibility.
            View box = root.findViewById(boxId);
            // A null showbox counts as false, so the block is hidden.
            if (!Boolean.TRUE.equals(showbox)) {
                box.setVisibility(View.GONE);
                return;
            }
            box.setVisibility(View.VISIBLE);
            ImageView imageView = root.findViewById(iconId);
            // Any URL containing "gif", such as ".../promo.gif", loads as an animated GIF. Other
            // URLs and a null icon take the bitmap path, and both paths show ic_img_def as the
            // placeholder.
            if (icon != null && icon.contains("gif"))
                Glide.with(activity).asGif().load(icon).placeholder(R.drawable.ic_img_def).into(imageView);
            else
                Glide.with(activity).asBitmap().load(icon).placeholder(R.drawable.ic_img_def).into(imageView);
            ((TextView) root.findViewById(titleId)).setText(title);
            ((TextView) root.findViewById(subTitleId)).setText(subTitle);
            // The block's background is tinted from bkg by ListingAdapter's shared helper.
            ListingAdapter.setBackgroundTint(activity, box, bkg);
        }

        /**
         * Quick links as FragmentMyAccount fills them, in the home cell layout (VeveAdapter type 1).
         */
        private void showQuickLinks() {
            LinearLayout llQuickLinks = root.findViewById(R.id.llQuickLinks);
            RecyclerView rvQuickLinks = root.findViewById(R.id.rvQuickLinks);
            TextView txtAd = root.findViewById(R.id.txtAd);
            // Horizontal row of quick-link cells.
            rvQuickLinks.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            rvQuickLinks.setItemAnimator(new DefaultItemAnimator());
            // A null or disabled quick-links config hides the whole section.
            if (TrueColorApplication.quickLinksData != null && TrueColorApplication.quickLinksData.isEnable()) {
                // The adapter is bound to veveList itself, so rows appended below appear after the
                // single notify.
                VeveAdapter veveAdapter = new VeveAdapter(activity, veveList, this, 1);
                rvQuickLinks.setAdapter(veveAdapter);
                llQuickLinks.setVisibility(View.VISIBLE);
                // The text label above the tiles follows its own flag, independent of whether any
                // images exist.
                txtAd.setVisibility(TrueColorApplication.quickLinksData.isText_ad_tiles() ? View.VISIBLE : View.GONE);
                if (TrueColorApplication.quickLinksData.getImages() != null && TrueColorApplication.quickLinksData.getImages().size() > 0) {
                    // Each image becomes a Datum: image goes to iurl, type to type, name to brand,
                    // and link to rurl. onVeveItemClick later reads type and rurl.
                    for (int i = 0; i < TrueColorApplication.quickLinksData.getImages().size(); i++) {
                        Datum datum = new Datum();
                        datum.setIurl(TrueColorApplication.quickLinksData.getImages().get(i).getImage());
                        datum.setType(TrueColorApplication.quickLinksData.getImages().get(i).getType());
                        datum.setBrand(TrueColorApplication.quickLinksData.getImages().get(i).getName());
                        datum.setRurl(TrueColorApplication.quickLinksData.getImages().get(i).getLink());
                        veveList.add(datum);
                    }
                    veveAdapter.notifyDataSetChanged();
                }
                // When getVeveAPI is false, the section is shown only if rows exist: zero images
                // hide it and three images keep it visible. When getVeveAPI is true, it stays
                // visible even with no rows.
                if (!TrueColorApplication.quickLinksData.getVeveAPI()) {
                    llQuickLinks.setVisibility(veveList.isEmpty() ? View.GONE : View.VISIBLE);
                }
            } else {
                llQuickLinks.setVisibility(View.GONE);
            }
        }

        private void showBanners() {
            ViewPager viewPager = root.findViewById(R.id.viewPager);
            // Banners appear only when the config exists, enable is TRUE (null counts as false),
            // and the image list is non-null with at least one entry.
            if (TrueColorApplication.bonusBanners != null && Boolean.TRUE.equals(TrueColorApplication.bonusBanners.getEnable())
                    && TrueColorApplication.bonusBanners.getImages() != null && TrueColorApplication.bonusBanners.getImages().size() > 0) {
                // ViewPager takes this gap between pages in pixels.
                viewPager.setPageMargin(25);
                viewPager.setVisibility(View.VISIBLE);
                // Taps on a banner come back to onClick(EntryExitImage) below.
                viewPager.setAdapter(new CrossPlatformAdapter(activity, TrueColorApplication.bonusBanners.getImages(), this));
            } else {
                viewPager.setVisibility(View.GONE);
            }
        }

        public void onViewClicked(int id) {
            switch (id) {
                case R.id.llCoupons:
                    activity.startActivity(new Intent(activity, CouponActivity.class));
                    break;
                case R.id.llNews:
                    activity.startActivity(new Intent(activity, NewsActivity.class));
                    break;
                case R.id.llDialyBonus:
                    // Daily bonus opens only for a stored user; otherwise hasUser has already
                    // started Authentication.
                    if (hasUser())
                        activity.startActivity(new Intent(activity, DailyBonusActivity.class));
                    break;
                case R.id.llGame:
                    openGames();
                    break;
                case R.id.llAdgem:
                    // Only the AdGem tile asks for a wall; the three survey tiles pass false and,
                    // after the user and VPN checks, always end in the "offers not available"
                    // dialog.
                    openOffers(true);
                    break;
                case R.id.llSurvey:
                case R.id.llTheoremSurvey:
                case R.id.llInBrain:
                    openOffers(false);
                    break;
                case R.id.llAd:
                    // A video ad needs a stored user; playVideoAd then picks the network.
                    if (hasUser())
                        playVideoAd();
                    break;
                case R.id.llRefer:
                    ApplicationUtils.shareApp(activity);
                    break;
                case R.id.llChannel:
                    openLink(TrueColorApplication.TELEGRAM_CHANNEL);
                    break;
            }
        }

        /**
         * False, after sending the user to Authentication, when no user is stored.
         */
        private boolean hasUser() {
            // Both a null and an empty user id count as no user.
            if (TextUtils.isEmpty(XRadioSettingManager.getUserID(activity))) {
                activity.startActivity(new Intent(activity, Authentication.class));
                return false;
            }
            return true;
        }

        /**
         * The VPN check CouponActivity makes before an offer wall; a VPN is remembered.
         */
        private boolean noVpn() {
            // True only when no VPN is active now and none was recorded before. Once getIsVPN is
            // true, this returns false on every later call, even without a VPN, because nothing
            // here sets it back.
            if (!ApplicationUtils.vpn() && !XRadioSettingManager.getIsVPN(activity))
                return true;
            XRadioSettingManager.setIsVPN(activity, true);
            ApplicationUtils.showFullDialog(activity, R.string.vpn_title, activity.getString(R.string.vpn_msg), R.string.title_ok,
                    R.string.title_empty, null, null);
            return false;
        }

        private void openGames() {
            // Short-circuit order: with no user, noVpn is never evaluated, so the VPN dialog never
            // stacks on top of Authentication.
            if (!hasUser() || !noVpn())
                return;
            // Adjoe decides availability. If building its intent throws AdjoeException, the
            // exception is caught and nothing opens.
            if (Adjoe.canShowOfferwall(activity)) {
                try {
                    activity.startActivity(Adjoe.getOfferwallIntent(activity));
                } catch (AdjoeException e) {
                }
            } else {
                ApplicationUtils.showFullDialog(activity, R.string.no_games, GAMES_NOT_AVAILABLE, R.string.title_ok,
                        R.string.title_empty, null, null);
            }
        }

        /**
         * AdGem's wall when asked for and present; the survey walls have no SDK here.
         */
        private void openOffers(boolean adgem) {
            if (!hasUser() || !noVpn())
                return;
            // The AdGem instance is a static field on MyAccountActivity; when it is null, the
            // dialog is shown instead.
            if (adgem && MyAccountActivity.adgem != null) {
                MyAccountActivity.adgem.showOfferWall(activity);
            } else {
                ApplicationUtils.showFullDialog(activity, R.string.no_games, OFFERS_NOT_AVAILABLE, R.string.title_ok,
                        R.string.title_empty, null, null);
            }
        }

        private void openLink(String link) {
            try {
                // If no app can handle the link, the ActivityNotFoundException is caught and the
                // tap does nothing.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
            }
        }

        /**
         * The first ready rewarded ad in the order of ad_network_strings_video: "1" Vungle,
         * "2" Mintegral.
         */
        private void playVideoAd() {
            // List order sets priority, and a network that is not ready is passed over. For
            // ["2","1"] with only Vungle ready, Mintegral is skipped and Vungle plays. With no
            // ready entry the loop ends and the toast shows.
            for (int i = 0; i < TrueColorApplication.ad_network_strings_video.size(); i++) {
                if (TextUtils.equals(TrueColorApplication.ad_network_strings_video.get(i), "1")
                        && Vungle.canPlayAd("YOUR_VUNGLE_REWARDED_PLACEMENT_ID")) {
                    vungleAds.showVungleAd();
                    return;
                } else if (TextUtils.equals(TrueColorApplication.ad_network_strings_video.get(i), "2")
                        && mintegralRewardedAds.mMTGRewardVideoHandler != null
                        && mintegralRewardedAds.mMTGRewardVideoHandler.isReady()) {
                    mintegralRewardedAds.mMTGRewardVideoHandler.show("1");
                    return;
                }
            }
            Toast.makeText(activity, R.string.try_again_later, Toast.LENGTH_SHORT).show();
        }

        /**
         * A watched video adds the reward value to the local reward and counts one video ad.
         */
        private void rewardVideoAd() {
            // Adds the reward value to the stored local reward, e.g. 40 + 10 = 50, then raises the
            // video count by one.
            XRadioSettingManager.setLocalReward(activity, XRadioSettingManager.getLocalReward(activity)
                    + XRadioSettingManager.getRewardValue(activity));
            XRadioSettingManager.setVideoAdCount(activity, XRadioSettingManager.getVideoAdCount(activity) + 1);
            // Looked up on the activity rather than root, so a host without txtBalance skips the
            // display update. The shown value is reward plus local reward, e.g. 1000 + 50 is
            // formatted from 1050.
            TextView txtBalance = activity.findViewById(R.id.txtBalance);
            if (txtBalance != null) {
                txtBalance.setText(TrueColorApplication.numberFormat(XRadioSettingManager.getReward(activity)
                        + XRadioSettingManager.getLocalReward(activity)));
            }
        }

        @Override
        public void onVungleRewardedAdEnd() {
            rewardVideoAd();
        }

        @Override
        public void onMintegralRewardedVideoComplete() {
            rewardVideoAd();
        }

        /**
         * Listing rows need this listener, but a tap on one does nothing.
         */
        @Override
        public void onItemClick(ListingDatum item) {

        }

        @Override
        public void onVeveItemClick(Datum datum) {
            // "IN" opens the link inside NewsDetailActivity. "OUT" or an empty type opens it
            // externally. A null type matches neither branch, since TextUtils.equals(null, "") is
            // false, and any other type is ignored.
            if (TextUtils.equals(datum.getType(), "IN")) {
                openInside(datum.getRurl());
            } else if (TextUtils.equals(datum.getType(), "OUT") || TextUtils.equals(datum.getType(), "")) {
                openLink(datum.getRurl());
            }
        }

        /**
         * Banner taps by type, as CouponActivity routes them.
         */
        @Override
        public void onClick(EntryExitImage entryExitImage) {
            // WITHDRAW, for a stored user, starts MyAccountActivity in a fresh task with the
            // WITHDRAW extra, and finishes this activity.
            if (TextUtils.equals(entryExitImage.getType(), "WITHDRAW")) {
                if (hasUser()) {
                    Intent intent = new Intent(activity, MyAccountActivity.class);
                    // CLEAR_TASK with NEW_TASK removes every activity already in the task before
                    // the new one starts.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("WITHDRAW", "withdraw");
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else if (TextUtils.equals(entryExitImage.getType(), "GAME")) {
                // GAME and ADGEM banners go through the same user and VPN checks as the tiles.
                // Unknown types do nothing.
                openGames();
            } else if (TextUtils.equals(entryExitImage.getType(), "ADGEM")) {
                openOffers(true);
            } else if (TextUtils.equals(entryExitImage.getType(), "IN")) {
                openInside(entryExitImage.getNew_link());
            } else if (TextUtils.equals(entryExitImage.getType(), "OUT")) {
                openLink(entryExitImage.getNew_link());
            }
        }

        private void openInside(String url) {
            Intent intent = new Intent(activity, NewsDetailActivity.class);
            // NewsDetailActivity reads the page from "URL" and always gets an empty "TITLE".
            intent.putExtra("URL", url);
            intent.putExtra("TITLE", "");
            activity.startActivity(intent);
        }
    }
}
