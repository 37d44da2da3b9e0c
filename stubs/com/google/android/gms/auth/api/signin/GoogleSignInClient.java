/* Stand-in for Google sign-in's client (com.google.android.gms.auth.api.signin.GoogleSignInClient).
 * Its sign-in intent goes nowhere real: it carries ACTION_SIGN_IN, limited to the app's own package,
 * and no activity handles it (under Robolectric, startActivityForResult just records it). */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN";

    private final Activity activity;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(activity.getPackageName());
    }

    /**
     * Forgets the last signed-in account.
     */
    public Task<Void> signOut() {
        GoogleSignIn.forgetLastAccount();
        return Task.forResult(null);
    }
}
