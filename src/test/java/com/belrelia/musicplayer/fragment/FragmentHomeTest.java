/*
 * Drives the home fragment in MyAccountActivity under Robolectric against the server that
 * ServerTestBase provides, checking its texts, its tile clicks and the balance it shows. Tests
 * that need a user first call signIn, which registers through NetworkClient and stores the
 * returned user id in XRadioSettingManager before the activity is built, so the fragment starts
 * signed in. Tests that skip it check the signed-out paths. Each click goes through tap, which
 * idles the main looper afterwards, and each started screen is read back from the activity's
 * shadow in the order the taps started them.
 */
package com.belrelia.musicplayer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.ServerTestBase;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.activities.Authentication;
import com.belrelia.musicplayer.activities.CouponActivity;
import com.belrelia.musicplayer.activities.DailyBonusActivity;
import com.belrelia.musicplayer.activities.MyAccountActivity;
import com.belrelia.musicplayer.activities.NewsActivity;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.utils.NetworkClient;
import com.belrelia.musicplayer.utils.XRadioSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest extends ServerTestBase {

    /**
     * The context that signIn writes the user id to and that the reward and video ad count
     * assertions read from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Registers through the server and stores the user id, as after sign-in. */
    private void signIn() {
        // The subscriber fills this once the register call answers, and waitUntil holds the test
        // until it is set, so the user id is read only after the response has arrived.
        AtomicReference<LoginResponse> answer = new AtomicReference<>();
        // The token is built from the current time, since the server answers a malformed or stale
        // token with 401.
        NetworkClient.register(TrueColorApplication.encryptData(TrueColorApplication.DateTime()), "Asha",
                "asha@example.com", "google", "acc-asha", "", "", "", "", "device", "").subscribe(answer::set);
        waitUntil(() -> answer.get() != null);
        // The tiles check this stored id to choose between their own action and sending the user
        // to Authentication, as the signed-out test shows.
        XRadioSettingManager.setUserID(app, answer.get().getUserId());
    }

    private static MyAccountActivity openHome() {
        // setup runs the activity through create, start and resume, so its first fragment is
        // attached before the test looks at it.
        return Robolectric.buildActivity(MyAccountActivity.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks a tile; the debounced click listener takes one click per main-looper turn. */
    private static void tap(MyAccountActivity hub, int id) {
        hub.findViewById(id).performClick();
        // Without this idle, a second tap in the same test would land in the same turn and be
        // dropped, leaving no new started activity or dialog to check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String startedClass(MyAccountActivity hub) {
        // getNextStartedActivity takes intents off the recorded queue in start order, so after
        // each tap this returns the screen that tap opened.
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }

    private static String dialogMessage() {
        // Reads the message of the most recently shown dialog and assumes that dialog is a
        // MaterialDialog.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    @Test
    public void homeShowsBlocksAndListingOfShippedSettings() {
        MyAccountActivity hub = openHome();
        // The frame layout holds FragmentHome right after setup, without any bottom-navigation
        // item being selected.
        assertEquals(FragmentHome.class, hub.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getClass());
        View home = hub.findViewById(R.id.frameLayout);
        assertEquals("Games", text(home, R.id.txtGamesTitle));
        assertEquals("Play games and earn", text(home, R.id.txtGamesSubTitle));
        assertEquals("Redeem coupon codes for coins", text(home, R.id.txtCouponSubTitle));
        assertEquals("Daily Bonus", text(home, R.id.txtDialyBonusTitle));
        assertEquals("Offers", text(home, R.id.txtAdgemTitle));
        assertEquals("Polls", text(home, R.id.txtSurveyTitle));
        assertEquals("Surveys", text(home, R.id.txt_TheoremSurvey_Title));
        assertEquals("inBrain", text(home, R.id.txtInBrainTitle));
        assertEquals(View.VISIBLE, home.findViewById(R.id.llInBrain).getVisibility());
        assertEquals(hub.getResources().getColor(R.color.games),
                ViewCompat.getBackgroundTintList(home.findViewById(R.id.llGame)).getDefaultColor());
        // The listing expects two rows, the number of entries in the shipped settings the test
        // name refers to.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rvListing)).getAdapter().getItemCount());
    }

    @Test
    public void activityTilesOpenTheirScreens() {
        signIn();
        MyAccountActivity hub = openHome();
        tap(hub, R.id.llCoupons);
        assertEquals(CouponActivity.class.getName(), startedClass(hub));
        tap(hub, R.id.llDialyBonus);
        assertEquals(DailyBonusActivity.class.getName(), startedClass(hub));
        tap(hub, R.id.llNews);
        assertEquals(NewsActivity.class.getName(), startedClass(hub));
    }

    @Test
    public void offerWallTilesShowNotAvailableDialogs() {
        signIn();
        MyAccountActivity hub = openHome();
        tap(hub, R.id.llGame);
        // With a user signed in, the games tile shows this dialog instead of redirecting to
        // Authentication.
        assertEquals("Games not available at this moment. Please try again in sometime", dialogMessage());
        tap(hub, R.id.llAdgem);
        assertEquals("Offers not available at this moment. Please try again in sometime", dialogMessage());
        Dialog adgem = ShadowDialog.getLatestDialog();
        tap(hub, R.id.llSurvey);
        // The survey tile opens a new dialog with the same offers message, and assertNotSame
        // proves the text is not just read again from the earlier dialog.
        assertNotSame(adgem, ShadowDialog.getLatestDialog());
        assertEquals("Offers not available at this moment. Please try again in sometime", dialogMessage());
    }

    @Test
    public void channelOpensLinkAndReferSharesApp() {
        MyAccountActivity hub = openHome();
        tap(hub, R.id.llChannel);
        Intent channel = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        // The channel tile starts a view intent on the channel link constant, while the refer tile
        // wraps an ACTION_SEND intent in a chooser, which is read back from EXTRA_INTENT.
        assertEquals(Uri.parse(TrueColorApplication.TELEGRAM_CHANNEL), channel.getData());
        tap(hub, R.id.llRefer);
        Intent chooser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void watchedVideoAdAddsRewardValueToShownBalance() {
        signIn();
        MyAccountActivity hub = openHome();
        // The balance appears only after the server answers, and registration gives 100 coins, so
        // the test waits for "100" before it taps.
        waitUntil(() -> text(hub.findViewById(android.R.id.content), R.id.txtBalance).equals("100"));
        tap(hub, R.id.llAd);
        // One watched ad adds 10 to the local reward and 1 to the video ad count, so the shown
        // balance becomes 100 + 10 = 110.
        assertEquals(10L, (long) XRadioSettingManager.getLocalReward(app));
        assertEquals(1, XRadioSettingManager.getVideoAdCount(app));
        assertEquals("110", text(hub.findViewById(android.R.id.content), R.id.txtBalance));
    }

    @Test
    public void userTilesSendSignedOutUserToAuthentication() {
        // No signIn runs here, so no user id is stored and both tiles send the user to
        // Authentication.
        MyAccountActivity hub = openHome();
        tap(hub, R.id.llAd);
        assertEquals(Authentication.class.getName(), startedClass(hub));
        tap(hub, R.id.llGame);
        assertEquals(Authentication.class.getName(), startedClass(hub));
        // The signed-out path adds nothing to the local reward, so it stays at 0.
        assertEquals(0L, (long) XRadioSettingManager.getLocalReward(app));
    }
}
