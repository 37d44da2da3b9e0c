/* Stand-in for the Adjoe offer wall SDK (io.adjoe.sdk.Adjoe), written from the app's callers: the
 * offer wall service can't be reached here, so it answers that it can't show, and asking for its
 * screen throws AdjoeException. The app's own "not available" paths then run. */
package io.adjoe.sdk;

import android.content.Context;
import android.content.Intent;

public final class Adjoe {

    private Adjoe() {
    }

    public static boolean canShowOfferwall(Context context) {
        return false;
    }

    public static Intent getOfferwallIntent(Context context) throws AdjoeException {
        throw new AdjoeException("The offer wall is not available");
    }
}
