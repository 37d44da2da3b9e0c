/*
 * Callbacks for two LoginResponse results, split by method, plus failures tagged with an int.
 */
package com.belrelia.musicplayer.view;

import com.belrelia.musicplayer.model.LoginResponse;

public interface DailyBonusActivityView {
    void responseCheckin(LoginResponse response);
    void responseUpdate(LoginResponse response);
    void errorcode(int what,Throwable e);
}
