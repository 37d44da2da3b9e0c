/*
 * Shows the home content as a standalone activity and keeps the stored balance and configuration
 * current. onCreate binds the views and hands the window's view tree to FragmentHome.HomeContent,
 * which draws the content and handles tile clicks. Then, for a stored user with network access, it
 * asks the presenter for the profile and the configuration. The presenter answers through the
 * TrueMainActivityView callbacks, which only write values into XRadioSettingManager and redraw
 * nothing here. A 401 passed to errorcode sends the user to MyAccountActivity with the stored user
 * cleared.
 */
package com.belrelia.musicplayer.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.fragment.FragmentHome;
import com.belrelia.musicplayer.model.Configuration;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.presenter.TrueMainActivityPresenter;
import com.belrelia.musicplayer.utils.ApplicationUtils;
import com.belrelia.musicplayer.utils.IDBCallback;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.belrelia.musicplayer.view.TrueMainActivityView;

import retrofit2.HttpException;

/**
 * FragmentHome as an activity. It shows the same home content and routes its
 * tiles through FragmentHome.HomeContent; the presenter refreshes the balance and configuration.
 */
public class MainActivity extends AppCompatActivity implements TrueMainActivityView {

    /**
     * ButterKnife fills these in onCreate. Each id must exist in activity_main, or bind throws.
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

    /**
     * Both are set in onCreate. homeContent is public and works on this activity's own views.
     */
    public TrueMainActivityPresenter presenter;
    public FragmentHome.HomeContent homeContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bind must follow setContentView so the views exist, and the toolbar is used right after
        // it.
        ButterKnife.bind(this);
        myToolbar.setTitle(R.string.app_name);
        setSupportActionBar(myToolbar);

        // HomeContent gets the decor view, the root of the whole window, so it looks up views in
        // this activity's layout. It must be created after setContentView.
        homeContent = new FragmentHome.HomeContent(this, getWindow().getDecorView());
        homeContent.show();

        presenter = new TrueMainActivityPresenter(this, this);
        // Both requests need a stored user ID and network access; without either, the screen shows
        // only locally stored data.
        if (!TextUtils.isEmpty(XRadioSettingManager.getUserID(this)) && ApplicationUtils.isOnline(this)) {
            // Each call encrypts its own fresh DateTime, so the two stamps can differ by a second.
            presenter.update(TrueColorApplication.encryptData(TrueColorApplication.DateTime()), XRadioSettingManager.getUserID(this));
            presenter.configuration(TrueColorApplication.encryptData(TrueColorApplication.DateTime()), XRadioSettingManager.getUserID(this));
        }
    }

    /**
     * The clicked id is forwarded unchanged, and HomeContent decides what each tile opens. This
     * includes llDialyBonus, which has no field here.
     */
    @OnClick({R.id.llGame, R.id.llCoupons, R.id.llNews, R.id.llAd, R.id.llRefer, R.id.llChannel, R.id.llSurvey,
            R.id.llTheoremSurvey, R.id.llAdgem, R.id.llDialyBonus})
    public void onViewClicked(View view) {
        homeContent.onViewClicked(view.getId());
    }

    /**
     * Stores the refreshed balance.
     */
    @Override
    public void response(LoginResponse response) {
        // A null response or a null total leaves the stored balance unchanged.
        if (response != null && response.getTotalAvailableCoins() != null) {
            XRadioSettingManager.setReward(this, response.getTotalAvailableCoins());
        }
    }

    /**
     * Stores what the daily-bonus strip and the referral texts read.
     */
    @Override
    public void response(Configuration response) {
        // Each value is stored only when present, so a partial configuration keeps the values
        // stored earlier.
        if (response != null) {
            if (response.getDailyBonus() != null) {
                XRadioSettingManager.saveArrayList(this, response.getDailyBonus());
            }
            if (response.getReferralBonus() != null) {
                XRadioSettingManager.setReferralBonus(this, response.getReferralBonus());
            }
        }
    }

    @Override
    public void errorcode(Throwable e) {
        // Only HTTP 401 takes the dialog path. Every other error, other HTTP codes included, shows
        // a toast.
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            ApplicationUtils.showFullDialog(this, R.string.authorization_failed, getString(R.string.request_error), R.string.title_ok,
                    R.string.title_empty, new IDBCallback() {
                        @Override
                        public void onAction() {
                            // restartHub clears the stored user and replaces this screen with the
                            // account hub.
                            MyAccountActivity.restartHub(MainActivity.this);
                        }
                    }, null);
        } else {
            Toast.makeText(this, R.string.try_again_later, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop runs after the activity's own teardown, on the presenter created in onCreate.
        presenter.stop();
    }
}
