/*
 * Shows a scrolling news feed built by chaining category requests through NewsActivityPresenter
 * and, once the chain ends, optionally mixing reward rows into the list. init sets up the two
 * rewarded-video ad helpers, the bottom banner and the RecyclerView, then asks for the first
 * category if the device is online. Each response call appends its articles to newsDataList and
 * requests the next category, so the requests run one after another. The final stage, or an error,
 * hides the progress bar and refreshes the adapter. Tapping an article opens NewsDetailActivity,
 * while tapping a reward row tries the ad networks in their configured order.
 */
package com.belrelia.musicplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.adapter.NewsViewAdapter;
import com.belrelia.musicplayer.model.NewsArticle;
import com.belrelia.musicplayer.model.NewsFeed;
import com.belrelia.musicplayer.model.TransactionNewsData;
import com.belrelia.musicplayer.presenter.NewsActivityPresenter;
import com.belrelia.musicplayer.utils.Ads.MintegralRewardedAds;
import com.belrelia.musicplayer.utils.Ads.VungleRewardedAds;
import com.belrelia.musicplayer.utils.ApplicationUtils;
import com.belrelia.musicplayer.utils.TextViewDrawableSize;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.belrelia.musicplayer.view.NewsActivityView;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends AppCompatActivity implements NewsViewAdapter.ClickListener,
        NewsActivityView, MintegralRewardedAds.MintegralRewardedAdListener,VungleRewardedAds.AdListener {

    NewsViewAdapter adapter;
    /**
     * Holds every row shown in the list: fetched articles marked type 1, plus any type 4 reward
     * rows that addAds inserts. It is handed to the adapter in init, and each batch of changes is
     * followed by notifyDataSetChanged.
     */
    List<NewsArticle> newsDataList = new ArrayList<>();
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    NewsActivityPresenter presenter;
    @BindView(R.id.ad)
    RelativeLayout ad;
    @BindView(R.id.layout_ad)
    RelativeLayout layout_ad;

    LinearLayout rootView;
    ImageView imgCoin;
    public VungleRewardedAds vungleAds;
    public MintegralRewardedAds mintegralRewardedAds;

    /**
     * Reward entries that addAds turns into type 4 rows. When this list is empty, the final
     * response skips addAds and only refreshes the list.
     */
    List<TransactionNewsData> transactionNewsDataList = new ArrayList<>();
    private String mode = "offline";
    public Menu mMenu;
    TextViewDrawableSize txtReward;

    /**
     * Article and position of the last tapped reward row, stored just before an ad is shown.
     */
    private NewsArticle newsArticle;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Must run right after setContentView, since the toolbar, list, progress bar and ad views
        // used below are only assigned by this binding.
        ButterKnife.bind(this);

        myToolbar.setTitle(R.string.news);
        setSupportActionBar(myToolbar);
        // Non-null here because setSupportActionBar was just called; the up arrow it enables is
        // handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        init();
    }

    public void init() {

        mintegralRewardedAds = new MintegralRewardedAds(this, this);
        vungleAds = new VungleRewardedAds(this, this);

        // Ads are requested up front so one may be ready when a reward row is tapped, since
        // onItemClick only shows an ad that reports itself ready.
        mintegralRewardedAds.loadMintegralRewardedAds();
        vungleAds.loadVungleAds();


        ApplicationUtils.setUpLayoutBottomBanner(this, layout_ad, ad);
        // Stays visible through the whole category chain until the last stage, addAds or
        // Newserrorcode hides it.
        progressBar.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        newsRecyclerView.setLayoutManager(layoutManager);
        // The cast on the next line works because DefaultItemAnimator is a SimpleItemAnimator.
        // Turning off change animations stops rows from flashing when the whole data set is
        // refreshed.
        newsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) newsRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new NewsViewAdapter(this, newsDataList, this);
        newsRecyclerView.setAdapter(adapter);

        presenter = new NewsActivityPresenter(this, this);
        // Offline, no request is made, the list stays empty, and nothing in this activity retries
        // later.
        if (ApplicationUtils.isOnline(this)) {
            presenter.loadIndiaNews();
        } else {
            Toast.makeText(this, R.string.info_lose_internet, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(final NewsArticle newsArticle, final int position) {
        // Type 4 marks the reward rows that addAds creates; any other type is a normal article
        // opened by its link.
        if (newsArticle.getType() != 4) {
            Intent intent = new Intent(this, NewsDetailActivity.class);
            intent.putExtra("URL", newsArticle.getLink());
            intent.putExtra("TITLE", newsArticle.getTitle());
            startActivity(intent);
        } else {
            this.newsArticle = newsArticle;
            this.position = position;
            // Entries of ad_network_strings_video are tried in list order: "1" uses the Vungle
            // helper and "2" uses the Mintegral handler, and the first network with an ad ready
            // wins. If none is ready, the tap does nothing.
            for (int i=0;i<TrueColorApplication.ad_network_strings_video.size();i++) {
                if (TextUtils.equals(TrueColorApplication.ad_network_strings_video.get(i),"1")
                        && Vungle.canPlayAd("YOUR_VUNGLE_PLACEMENT_ID")) {
                    vungleAds.showVungleAd();
                    return;
                } else if (TextUtils.equals(TrueColorApplication.ad_network_strings_video.get(i),"2")
                        && mintegralRewardedAds.mMTGRewardVideoHandler != null
                        && mintegralRewardedAds.mMTGRewardVideoHandler.isReady()) {
                    mintegralRewardedAds.mMTGRewardVideoHandler.show("1");
                    return;
                }
            }

        }
    }

    @Override
    public void response(NewsFeed response, int apiType) {
        // apiType tells which stage answered. Stages 1 to 7 each append their articles as type 1
        // and request the next category in a fixed order, and any other value is treated as the
        // last stage. The adapter is not notified until then, so new rows appear only when the
        // chain ends.
        if (apiType == 1) {
            for (NewsArticle newsArticle : response.getArticleList()) {
                newsArticle.setType(1);
                newsDataList.add(newsArticle);
            }
            presenter.loadLifeStyleNews();
        } else if (apiType == 2) {
            for (NewsArticle newsArticle : response.getArticleList()) {
                newsArticle.setType(1);
                newsDataList.add(newsArticle);
            }
            presenter.loadBollywoodNews();
        } else if (apiType == 3) {
            for (NewsArticle newsArticle : response.getArticleList()) {
                newsArticle.setType(1);
                newsDataList.add(newsArticle);
            }
            presenter.loadPoliticsNews();
        } else if (apiType == 4) {
            for (NewsArticle newsArticle : response.getArticleList()) {
                newsArticle.setType(1);
                newsDataList.add(newsArticle);
            }
            presenter.loadSportsNews();
        } else if (apiType == 5) {
            for (NewsArticle newsArticle : response.getArticleList()) {
                newsArticle.setType(1);
                newsDataList.add(newsArticle);
            }
            presenter.loadScienceNews();
        } else if (apiType == 6) {
            for (NewsArticle newsArticle : response.getArticleList()) {
                newsArticle.setType(1);
                newsDataList.add(newsArticle);
            }
            presenter.loadInspirationalNews();
        } else if (apiType == 7) {
            for (NewsArticle newsArticle : response.getArticleList()) {
                newsArticle.setType(1);
                newsDataList.add(newsArticle);
            }
            presenter.loadWorldNews();
        } else {
            // Last stage: after its articles are added, either addAds mixes in reward rows or the
            // list is simply refreshed. Both paths hide the progress bar.
            for (NewsArticle newsArticle : response.getArticleList()) {
                newsArticle.setType(1);
                newsDataList.add(newsArticle);
            }
            if (!transactionNewsDataList.isEmpty()) {
                addAds();
            } else {
                progressBar.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
        // Runs after every stage, not only the last, so it reports an empty list at whatever stage
        // the list is still empty.
        if (newsDataList.isEmpty()) {
            Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void Newserrorcode(Throwable throwable) {
        // A failure at any stage stops the chain, because the next category is requested only from
        // response. The articles that arrived before it are shown.
        progressBar.setVisibility(View.GONE);
        // addAds is not called on this path, so after a failure the list holds articles only.
        adapter.notifyDataSetChanged();
        Toast.makeText(this, getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
    }

    /**
     * Inserts one reward row at every fifth position, using reward entries in order until the
     * entries or the positions run out. newsSize is fixed before any insert, so the loop counts
     * only the original articles, and inserting at i - 1 shifts later articles down. Example: with
     * 12 articles and 3 entries, rows go in at indices 4 and 9 (i = 5 and 10). That gives four
     * articles, a row, four articles, a row, four articles, and the third entry stays unused
     * because i stops at 12.
     */
    public void addAds() {
        int k = 0;
        int newsSize = newsDataList.size();

        for (int i = 1; i <= newsSize; i++) {
            if (transactionNewsDataList != null && transactionNewsDataList.size() > 0
                    && i % 5 == 0 && k < transactionNewsDataList.size()) {
                NewsArticle newsArticle = new NewsArticle();
                newsArticle.setTransactionId(transactionNewsDataList.get(k).getTransactionId());
                // Converts minutes to milliseconds, for example 3 becomes 180000.
                newsArticle.setTimeRemaining(transactionNewsDataList.get(k).getTimeRemaining() * DateUtils.MINUTE_IN_MILLIS);
                newsArticle.setType(4);
                newsDataList.add(i - 1, newsArticle);
                k++;
            }
        }

        progressBar.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Kept so that onResume can refresh the points once the menu exists.
        mMenu = menu;
        updateReward(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes the screen, and the item is still passed on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and simply closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On a first start the menu may not exist yet. The guard skips the refresh until
        // onCreateOptionsMenu has run updateReward, which also assigns txtReward.
        if (mMenu != null) {
            long userPoints = XRadioSettingManager.getReward(this) + XRadioSettingManager.getLocalReward(this);
            txtReward.setText(TrueColorApplication.numberFormat(userPoints));
        }

    }

    //Update Reward Points.
    public void updateReward(Menu menu) {
        // Reads the reward item's custom action view, fills in the points and the coin animation,
        // and makes the whole view clickable.
        rootView = (LinearLayout) menu.findItem(R.id.action_reward).getActionView();
        txtReward = rootView.findViewById(R.id.txtReward);
        // The points shown are the stored reward plus the local reward, formatted by
        // TrueColorApplication.numberFormat.
        long userPoints = XRadioSettingManager.getReward(this) + XRadioSettingManager.getLocalReward(this);
        txtReward.setText(TrueColorApplication.numberFormat(userPoints));
        imgCoin = rootView.findViewById(R.id.imgCoin);
        // Uses the application context, so the GIF load is tied to the application rather than to
        // this activity's lifecycle.
        Glide.with(getApplicationContext()).asGif().load(R.drawable.coinsmall).into(imgCoin);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty stored user ID counts as signed out and leads to Authentication;
                // otherwise MyAccountActivity opens.
                if (TextUtils.isEmpty(XRadioSettingManager.getUserID(view.getContext()))) {
                    startActivity(new Intent(NewsActivity.this, Authentication.class));
                } else {
                    startActivity(new Intent(NewsActivity.this, MyAccountActivity.class));
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // init creates the presenter before its online check, so stop is reached whether or not a
        // request was made.
        presenter.stop();
    }

    /**
     * Both ad completion callbacks are empty, so finishing an ad has no effect on this screen.
     */
    @Override
    public void onMintegralRewardedVideoComplete() {

    }

    @Override
    public void onVungleRewardedAdEnd() {

    }


}
