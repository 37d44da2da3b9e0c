/* Stand-in for Google Play services' SafetyNet entry point (com.google.android.gms.safetynet.SafetyNet),
 * as Authentication calls it. See SafetyNetClient for what reCAPTCHA answers. */
package com.google.android.gms.safetynet;

import android.app.Activity;
import android.content.Context;

public final class SafetyNet {

    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient();
    }
}
