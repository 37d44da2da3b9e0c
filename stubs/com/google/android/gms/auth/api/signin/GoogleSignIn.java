/* Stand-in for Google sign-in (com.google.android.gms.auth.api.signin.GoogleSignIn), written from
 * GmailLogin, its only caller. No network: the account comes back in the sign-in result intent's
 * extras (keys in GoogleSignInAccount); a result without them fails with an ApiException. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    private static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = GoogleSignInAccount.fromResultIntent(data);
        if (account == null) {
            return Task.forException(new ApiException(CommonStatusCodes.CANCELED));
        }
        lastAccount = account;
        return Task.forResult(account);
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    static synchronized void forgetLastAccount() {
        lastAccount = null;
    }
}
