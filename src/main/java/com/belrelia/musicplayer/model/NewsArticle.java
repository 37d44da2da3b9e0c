package com.belrelia.musicplayer.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One RSS item. type, timeRemaining and transactionId are not part of the feed: the news screen
 * sets them (type 1 for an article, 4 for a reward row with its countdown in milliseconds).
 */
@Root(name = "item", strict = false)
public class NewsArticle {

    @Element(name = "title", required = false)
    private String title;

    @Element(name = "link", required = false)
    private String link;

    /**
     * HTML text, usually sent as CDATA.
     */
    @Element(name = "description", required = false)
    private String description;

    /**
     * RFC 822 date, e.g. "Mon, 01 Jun 2020 09:30:00 +0530".
     */
    @Element(name = "pubDate", required = false)
    private String pubDate;

    @Element(name = "enclosure", required = false)
    private NewsEnclosure enclosure;

    private int type;
    private long timeRemaining;
    private String transactionId;

    public NewsArticle() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public NewsEnclosure getEnclosure() {
        return enclosure;
    }

    public void setEnclosure(NewsEnclosure enclosure) {
        this.enclosure = enclosure;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
