package com.belrelia.musicplayer.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The enclosure of an RSS item: the url of its image, with its MIME type and length.
 */
@Root(name = "enclosure", strict = false)
public class NewsEnclosure {

    @Attribute(name = "url", required = false)
    private String url;

    @Attribute(name = "type", required = false)
    private String type;

    @Attribute(name = "length", required = false)
    private String length;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public String getLength() {
        return length;
    }
}
