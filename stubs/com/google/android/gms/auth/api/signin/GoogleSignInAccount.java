/* Stand-in for Google sign-in's account (com.google.android.gms.auth.api.signin.GoogleSignInAccount).
 * There is no Google service here: whoever answers the sign-in screen (under Robolectric, the run or
 * the test) puts the account into the result intent's extras under the keys below, and
 * GoogleSignIn.getSignedInAccountFromIntent reads it back from there. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class GoogleSignInAccount {

    /** Result extra: the account id (required). */
    public static final String EXTRA_ID = "com.google.android.gms.auth.api.signin.EXTRA_ID";
    /** Result extra: the display name (optional). */
    public static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.EXTRA_DISPLAY_NAME";
    /** Result extra: the email address (required). */
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.EXTRA_EMAIL";
    /** Result extra: the photo URL as a string (optional). */
    public static final String EXTRA_PHOTO_URL = "com.google.android.gms.auth.api.signin.EXTRA_PHOTO_URL";

    private final String id;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    private GoogleSignInAccount(String id, String displayName, String email, Uri photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    /**
     * The account held in a sign-in result, or null when the id or the email is missing.
     */
    static GoogleSignInAccount fromResultIntent(Intent data) {
        if (data == null) {
            return null;
        }
        String id = data.getStringExtra(EXTRA_ID);
        String email = data.getStringExtra(EXTRA_EMAIL);
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(email)) {
            return null;
        }
        String photo = data.getStringExtra(EXTRA_PHOTO_URL);
        return new GoogleSignInAccount(id, data.getStringExtra(EXTRA_DISPLAY_NAME), email,
                TextUtils.isEmpty(photo) ? null : Uri.parse(photo));
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
