/*
 * Tests the sign-in screen against the per-test server from ServerTestBase. Tapping Google with
 * the terms unticked only shows the terms dialog. Signing in stores the account and opens
 * MyAccountActivity. Signing in again with the same Google id keeps the same user id. Not Now
 * offers a skip dialog leading to the hub. A refused captcha hides the spinner, and a screen left
 * mid-request shows no toast. The Google result is faked by delivering an intent with account
 * extras to the pending sign-in request.
 */
package com.belrelia.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.ServerTestBase;
import com.belrelia.musicplayer.utils.XRadioSettingManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest extends ServerTestBase {

    /**
     * Ticks the terms, taps Google and answers the sign-in screen with the given account, then
     * waits until the hub is started; returns its intent. Also used by AppHost.
     */
    public static Intent signIn(Authentication auth, String id, String name, String email) {
        answerSignIn(auth, id, name, email);
        // The screen finishing marks that the server answered and the hub was started; waitUntil
        // runs the main looper, where that answer arrives.
        waitUntil(() -> auth.isFinishing());
        return shadowOf(auth).getNextStartedActivity();
    }

    private static void answerSignIn(Authentication auth, String id, String name, String email) {
        ((CheckBox) auth.findViewById(R.id.checkbox)).setChecked(true);
        click(auth, R.id.txtGoogle);
        // With the box ticked, the Google tap starts the sign-in screen for a result; its intent
        // is needed to answer that exact request.
        Intent signInScreen = shadowOf(auth).getNextStartedActivityForResult().intent;
        Intent account = new Intent()
                .putExtra(GoogleSignInAccount.EXTRA_ID, id)
                .putExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME, name)
                .putExtra(GoogleSignInAccount.EXTRA_EMAIL, email);
        // The screen receives this as if the sign-in screen had returned the account with
        // RESULT_OK.
        shadowOf(auth).receiveResult(signInScreen, Activity.RESULT_OK, account);
    }

    /** Clicks and idles, so ButterKnife's debounce is released for the next click. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling releases ButterKnife's click debounce, so a later click on the same screen is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Authentication start() {
        // setup() takes the screen through create, start and resume, so its views are ready to
        // click.
        return Robolectric.buildActivity(Authentication.class).setup().get();
    }

    @Test
    public void termsThenGoogleRegistersOnceAndLogsInAfter() {
        Authentication auth = start();
        // Without the box ticked, tapping Google must show the terms dialog and start no sign-in.
        click(auth, R.id.txtGoogle);
        MaterialDialog terms = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(auth.getString(R.string.Accept_Terms_of_Service), terms.getTitleView().getText().toString());
        assertEquals(null, shadowOf(auth).getNextStartedActivityForResult());

        Intent hub = signIn(auth, "g-1", "Asha", "asha@example.com");
        assertEquals(MyAccountActivity.class.getName(), hub.getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        String userId = XRadioSettingManager.getUserID(app);
        assertFalse(userId.isEmpty());
        assertEquals("Asha", XRadioSettingManager.getName(app));
        assertEquals("asha@example.com", XRadioSettingManager.getEmail(app));
        // A new account starts with 100 coins and a non-empty referral code from the server.
        assertEquals(100L, (long) XRadioSettingManager.getReward(app));
        assertFalse(XRadioSettingManager.getReferralCode(app).isEmpty());

        // With local data cleared, the same Google id must reach the existing server account,
        // which is why the user id matches the first one.
        XRadioSettingManager.clearData(app);
        hub = signIn(start(), "g-1", "Asha", "asha@example.com");
        assertEquals(MyAccountActivity.class.getName(), hub.getComponent().getClassName());
        assertEquals(userId, XRadioSettingManager.getUserID(app));
    }

    @Test
    public void notNowOffersToSkipToHub() {
        Authentication auth = start();
        click(auth, R.id.txtNotNow);
        MaterialDialog skip = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(auth.getString(R.string.skip_login1), skip.getTitleView().getText().toString());
        // The positive action accepts skipping, and the idle lets it start the hub.
        skip.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyAccountActivity.class.getName(),
                shadowOf(auth).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedCaptchaClearsTheSpinnerAndLeavingDropsTheSignIn() throws IOException {
        Authentication auth = start();
        ((CheckBox) auth.findViewById(R.id.checkbox)).setChecked(true);
        click(auth, R.id.txtGoogle);
        // The captcha answer is fed straight to response; success false must hide the spinner and
        // show the try-again toast.
        auth.response(JsonParser.parseString("{\"success\":false}").getAsJsonObject());
        assertEquals(View.GONE, auth.findViewById(R.id.progressBar).getVisibility());
        assertEquals(auth.getString(R.string.try_again_later), ShadowToast.getTextOfLatestToast());

        // A second screen signs in while the silent socket holds its requests, then is destroyed
        // before any answer comes.
        ActivityController<Authentication> leaving = Robolectric.buildActivity(Authentication.class).setup();
        try (ServerSocket silent = silentServer()) {
            answerSignIn(leaving.get(), "g-2", "Ravi", "ravi@example.com");
            leaving.pause().stop().destroy();
        }
        // Closing the socket fails those requests, and settle gives the failures a second to come
        // back.
        settle();
        // Only the captcha toast is counted, so the dropped sign-in showed none after its screen
        // was gone.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
