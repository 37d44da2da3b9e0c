package com.belrelia.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.musicplayer.ServerTestBase;
import com.belrelia.musicplayer.model.NewsArticle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest extends ServerTestBase {

    @Test
    public void eightFeedsLoadInOrderAndAnArticleOpensItsPage() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitUntil(() -> news.progressBar.getVisibility() == View.GONE);

        List<String> expected = new ArrayList<>();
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent detail = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://example.com/news/india/2", detail.getStringExtra("URL"));
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        assertEquals("https://example.com/news/india/2", shadowOf(page.webView).getLastLoadedUrl());
    }
}
