/*
 * Maps an RSS document onto a few channel fields and its item list, which Simple XML fills with
 * NewsArticle objects.
 */
package com.belrelia.musicplayer.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

import java.util.ArrayList;
import java.util.List;

/**
 * An RSS 2.0 feed as read by the Simple XML converter: the channel's items become the article
 * list. Elements not named here are skipped.
 */
@Root(name = "rss", strict = false)
public class NewsFeed {

    @Path("channel")
    @Element(name = "title", required = false)
    private String title;

    @Path("channel")
    @Element(name = "link", required = false)
    private String link;

    @Path("channel")
    @Element(name = "description", required = false)
    private String description;

    /**
     * inline means the item elements sit directly inside channel with no wrapping list element;
     * the list starts empty.
     */
    @Path("channel")
    @ElementList(entry = "item", inline = true, required = false)
    private List<NewsArticle> articleList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public List<NewsArticle> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<NewsArticle> articleList) {
        this.articleList = articleList;
    }
}
