package com.belrelia.musicplayer.view;

import com.belrelia.musicplayer.model.NewsFeed;

/**
 * The feed arrives together with its category number, and failures go to Newserrorcode rather than
 * errorcode.
 */
public interface NewsActivityView {
    void response(NewsFeed response, int apiType);
    void Newserrorcode(Throwable e);
}
