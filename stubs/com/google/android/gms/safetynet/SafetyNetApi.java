/* Stand-in for the reCAPTCHA part of Google Play services' SafetyNet API
 * (com.google.android.gms.safetynet.SafetyNetApi): the token response Authentication reads. */
package com.google.android.gms.safetynet;

public interface SafetyNetApi {

    class RecaptchaTokenResponse {

        private final String tokenResult;

        RecaptchaTokenResponse(String tokenResult) {
            this.tokenResult = tokenResult;
        }

        public String getTokenResult() {
            return tokenResult;
        }
    }
}
