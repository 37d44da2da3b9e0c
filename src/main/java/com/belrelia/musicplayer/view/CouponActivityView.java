/*
 * Callbacks an implementer receives: either response model, or the request's failure.
 */
package com.belrelia.musicplayer.view;

import com.belrelia.musicplayer.model.CouponData;
import com.belrelia.musicplayer.model.VeveResponse;

public interface CouponActivityView {
    void response(VeveResponse response);
    void response(CouponData response);
    void errorcode(Throwable e);
}
