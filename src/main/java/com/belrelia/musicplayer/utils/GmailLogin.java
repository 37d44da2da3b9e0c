package com.belrelia.musicplayer.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Google sign-in for the account screens. signIn starts the sign-in screen for result; the screen's
 * onActivityResult hands the result back to handleSignInResult, which stores the account and tells
 * the caller through its Gmail_Login callback.
 */
public class GmailLogin {

    /** The request code Authentication.onActivityResult checks. */
    public static final int RC_SIGN_IN = 10009;

    private final Activity activity;
    private final Gmail_Login callback;
    private final GoogleSignInClient mGoogleSignInClient;

    public interface Gmail_Login {
        void onGmailLogin();

        void onGmailError();
    }

    public GmailLogin(Activity activity, Gmail_Login callback) {
        this.activity = activity;
        this.callback = callback;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    public void signIn() {
        try {
            activity.startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
        } catch (ActivityNotFoundException e) {
            Log.e("GmailLogin", "No sign-in screen", e);
            callback.onGmailError();
        }
    }

    /**
     * Stores the signed-in account's id, name, email and photo URL, or reports an error when the
     * result holds no account.
     */
    public void handleSignInResult(Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            XRadioSettingManager.setId(activity, orEmpty(account.getId()));
            XRadioSettingManager.setName(activity, orEmpty(account.getDisplayName()));
            XRadioSettingManager.setEmail(activity, orEmpty(account.getEmail()));
            XRadioSettingManager.setAvatar(activity, account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());
            callback.onGmailLogin();
        } catch (ApiException e) {
            Log.e("GmailLogin", "signInResult failed, code=" + e.getStatusCode());
            callback.onGmailError();
        }
    }

    public void signOut() {
        mGoogleSignInClient.signOut();
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
