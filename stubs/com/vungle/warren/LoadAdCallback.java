/* Stand-in for the Vungle ad SDK's load callback (com.vungle.warren.LoadAdCallback): the methods the
 * app's loaders override. */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {

    void onAdLoad(String placementReferenceId);

    void onError(String placementReferenceId, VungleException exception);
}
