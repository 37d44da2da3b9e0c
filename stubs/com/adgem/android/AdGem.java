/* Stand-in for the AdGem offer wall SDK (com.adgem.android.AdGem): only the type of
 * MyAccountActivity.adgem and the one member the app calls. The app never creates an instance (the
 * field stays null), so its "not available" dialogs show; an instance would show nothing. */
package com.adgem.android;

import android.content.Context;

public class AdGem {

    public void showOfferWall(Context context) {
    }
}
