/*
 * Callbacks an implementer receives: a login result, a JSON result, or a failure.
 */
package com.belrelia.musicplayer.view;

import com.google.gson.JsonObject;
import com.belrelia.musicplayer.model.LoginResponse;

public interface AuthenticationActivityView {
    void response(LoginResponse response);
    void response(JsonObject response);
    void errorcode(Throwable e);
}
