/* Stand-in for the Mintegral ad SDK's constants (com.mintegral.msdk.MIntegralConstans): the reward
 * dialog statuses the app's interstitial listener compares against. */
package com.mintegral.msdk;

public final class MIntegralConstans {

    public static final int IVREWARDALERT_STATUS_NOTSHOWN = 0;
    public static final int IVREWARDALERT_STATUS_CLICKCONTINUE = 1;
    public static final int IVREWARDALERT_STATUS_CLICKCANCEL = 2;

    private MIntegralConstans() {
    }
}
