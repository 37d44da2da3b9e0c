/*
 * Tests NewsActivity, which fills newsDataList from eight feeds in a chain with the ServerTestBase
 * setup. It covers the order of the 24 links, opening an article in NewsDetailActivity's WebView,
 * a feed failing partway, leaving mid-chain, and one adapter row reused across item types. The
 * progress bar turning GONE marks the end of the chain, whether it ran through or stopped early.
 * After a failure the articles already added stay in the list.
 */
package com.belrelia.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.musicplayer.ServerTestBase;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.adapter.NewsViewAdapter;
import com.belrelia.musicplayer.model.NewsArticle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest extends ServerTestBase {

    @Test
    public void eightFeedsLoadInOrderAndAnArticleOpensItsPage() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitUntil(() -> news.progressBar.getVisibility() == View.GONE);

        List<String> expected = new ArrayList<>();
        // Each feed gives three articles, so the expected list holds 8 × 3 = 24 links in feed
        // order, from india/1 to world/3.
        for (String feed : new String[]{"india", "bollywood", "lifestyle", "politics", "sports", "science",
                "inspirational", "world"})
            for (int i = 1; i <= 3; i++)
                expected.add("https://example.com/news/" + feed + "/" + i);
        List<String> links = new ArrayList<>();
        for (NewsArticle article : news.newsDataList)
            links.add(article.getLink());
        assertEquals(expected, links);

        RecyclerView list = news.newsRecyclerView;
        assertEquals(24, list.getAdapter().getItemCount());
        // The list is measured and laid out at 1080 × 1920 so its rows exist as views and position
        // 1 has a holder that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent detail = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Position 1 is the second india article. Its link travels as the URL extra and is what
        // the detail screen's WebView loads.
        assertEquals("https://example.com/news/india/2", detail.getStringExtra("URL"));
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        assertEquals("https://example.com/news/india/2", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void aFailedLaterFeedShowsTheEarlierOnesAndLeavingStopsTheChain() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // A one-element array lets the anonymous observer record the notification, because a
        // captured local must be effectively final.
        boolean[] shown = {false};
        news.newsRecyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                shown[0] = true;
            }
        });
        // After the first articles arrive, BASE_URL is pointed at port 1 on localhost, so the feed
        // requests that follow fail.
        waitUntil(() -> !news.newsDataList.isEmpty());
        TrueColorApplication.BASE_URL = "http://127.0.0.1:1/";
        waitUntil(() -> news.progressBar.getVisibility() == View.GONE);
        // Fewer than 24 links means the chain stopped at the failure while keeping what had
        // already arrived.
        assertTrue(news.newsDataList.size() < 24);
        assertTrue("the list is told of the articles that arrived", shown[0]);

        // The current toast count is the baseline, so any toast from the screen that is left early
        // would raise it.
        int toasts = ShadowToast.shownToastCount();
        openAndLeaveBeforeTheAnswers(NewsActivity.class);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void aRecycledGiftRowBecomesAClickableArticleWithItsDateInAnyLanguage() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitUntil(() -> news.progressBar.getVisibility() == View.GONE);
        NewsArticle gift = new NewsArticle();
        // Type 4 with a remaining time makes this a countdown item. Inserting it at 0 moves the
        // first article to position 1.
        gift.setType(4);
        gift.setTimeRemaining(60000);
        news.newsDataList.add(0, gift);
        RecyclerView.Adapter adapter = news.newsRecyclerView.getAdapter();
        // One holder of view type 1 is bound to the item at 0 and then reused for the article at
        // 1, as recycling would.
        NewsViewAdapter.NewsViewHolder row = (NewsViewAdapter.NewsViewHolder) adapter.createViewHolder(news.newsRecyclerView, 1);
        adapter.bindViewHolder(row, 0);
        Locale locale = Locale.getDefault();
        // The article is bound with France as the default locale, so its date is formatted outside
        // English; the finally block restores the default for other tests.
        Locale.setDefault(Locale.FRANCE);
        try {
            adapter.bindViewHolder(row, 1);
        } finally {
            Locale.setDefault(locale);
        }
        // Two seconds of idling let any timer started by the first binding run against the reused
        // holder before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(row.itemView.isClickable());
        // The article row must be clickable and show a non-empty time, whatever the first binding
        // left on it.
        assertFalse(row.txtTime.getText().toString().isEmpty());
    }
}
