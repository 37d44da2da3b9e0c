/*
 * Callbacks an implementer receives: a login result, a configuration, or a failure.
 */
package com.belrelia.musicplayer.view;

import com.belrelia.musicplayer.model.Configuration;
import com.belrelia.musicplayer.model.LoginResponse;

public interface TrueMainActivityView {

    void response(LoginResponse response);
    void response(Configuration response);
    void errorcode(Throwable e);

}
