/* Stand-in for the Vungle ad SDK's play callback (com.vungle.warren.PlayAdCallback): the methods the
 * app's players override. */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {

    void onAdStart(String placementReferenceId);

    void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked);

    void onError(String placementReferenceId, VungleException exception);
}
