package com.belrelia.musicplayer.view;

import com.belrelia.musicplayer.model.NewsFeed;

/**
 * The feed arrives together with usertype_id, and failures go to Newserrorcode rather than
 * errorcode.
 */
public interface NewsActivityView {
    void response(NewsFeed response, int usertype_id);
    void Newserrorcode(Throwable e);
}
