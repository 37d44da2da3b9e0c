/* Stand-in for Google Play services' SafetyNet client (com.google.android.gms.safetynet.SafetyNetClient):
 * reCAPTCHA can't be reached here, so every verification succeeds at once with a fresh random token,
 * which the server stand-in's captcha check accepts together with the secret its settings hold. */
package com.google.android.gms.safetynet;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class SafetyNetClient {

    SafetyNetClient() {
    }

    public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
        return Task.forResult(new SafetyNetApi.RecaptchaTokenResponse(UUID.randomUUID().toString()));
    }
}
