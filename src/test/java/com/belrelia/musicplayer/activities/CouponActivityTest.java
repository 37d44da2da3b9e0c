/*
 * Tests coupon redemption against a fresh server. A user registered through NetworkClientTest is
 * stored as signed in before CouponActivity is built, so the screen's requests carry that id. A
 * good code opens a reward dialog whose collect button works only after the scratch card is
 * cleared. Collecting then raises the balance on screen and in stored settings. Empty, unknown,
 * expired and already used codes each set their own error on the field. A screen destroyed while
 * its request is pending shows no toast.
 */
package com.belrelia.musicplayer.activities;

import static com.belrelia.musicplayer.TrueColorApplication.DateTime;
import static com.belrelia.musicplayer.TrueColorApplication.encryptData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.ServerTestBase;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.utils.NetworkClient;
import com.belrelia.musicplayer.utils.NetworkClientTest;
import com.belrelia.musicplayer.utils.XRadioSettingManager;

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
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest extends ServerTestBase {

    /**
     * Application context shared by the settings reads and string lookups.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can pause, stop and destroy the same screen it opened.
     */
    private ActivityController<CouponActivity> controller;
    private CouponActivity screen;
    private String userId;

    private void openSignedIn() {
        // Each test registers a new account, so coupon use never carries over between tests.
        LoginResponse user = NetworkClientTest.register("coupon-user");
        userId = user.getUserId();
        XRadioSettingManager.setUserID(app, userId);
        // The stored balance starts at the server's value for this account.
        XRadioSettingManager.setReward(app, user.getTotalAvailableCoins());
        controller = Robolectric.buildActivity(CouponActivity.class).setup();
        screen = controller.get();
    }

    /** Types the code, taps redeem and waits until the spinner gave the button back. */
    private void redeem(String code) {
        ((EditText) screen.findViewById(R.id.etCoupon)).setText(code);
        // waitUntil below runs the main looper until the request's answer has been handled, or
        // fails after ten seconds.
        screen.findViewById(R.id.rlRedeemCoupon).performClick();
        waitUntil(() -> screen.findViewById(R.id.txtRedeem).getVisibility() == View.VISIBLE);
    }

    private CharSequence fieldError() {
        return ((EditText) screen.findViewById(R.id.etCoupon)).getError();
    }

    @Test
    public void goodCodeScratchThenCollectRaisesBalance() {
        openSignedIn();
        // the quick links and recommended apps come from the shipped settings
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rvQuickLinks)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rvRecommendedApps)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llRecommendedApps).getVisibility());

        // welcome50 is accepted and the dialog offers its 50 coins.
        redeem("welcome50");
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("50 Coins", ((TextView) reward.findViewById(R.id.txtCoins)).getText().toString());
        View collect = reward.findViewById(R.id.txtCollect);
        // Collecting before scratching is refused with a toast, and the dialog stays open.
        collect.performClick();
        assertEquals("Scratch card", ShadowToast.getTextOfLatestToast());
        assertTrue(reward.isShowing());

        View card = reward.findViewById(R.id.scratchCard);
        // A positive width shows the card has been laid out, which the swipe coordinates depend
        // on.
        assertTrue(card.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The swipe zigzags across the full width, dropping a sixth of the height per row; for
        // example, row 3 is at x 0, half the height down. Thirteen rows cover the card twice, and
        // the loop stops early once the card hides.
        for (int row = 0; row <= 12 && card.getVisibility() == View.VISIBLE; row++) {
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE,
                    row % 2 == 0 ? card.getWidth() : 0, row * card.getHeight() / 6f, 0));
        }
        assertEquals(View.GONE, card.getVisibility());
        collect.performClick();
        // Two seconds of looper time let the collect step's posted work and its request finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(!reward.isShowing());
        // The 100 coins a new account starts with, plus 50, give 150 on screen and in settings,
        // and the field is cleared.
        assertEquals("150", ((TextView) screen.findViewById(R.id.txtBalance)).getText().toString());
        assertEquals(150L, (long) XRadioSettingManager.getReward(app));
        assertEquals("", ((EditText) screen.findViewById(R.id.etCoupon)).getText().toString());
    }

    @Test
    public void emptyUnknownExpiredAndUsedCodesShowTheirErrors() {
        openSignedIn();
        // An empty field is rejected without a request, so one idle is enough before the error is
        // read.
        screen.findViewById(R.id.rlRedeemCoupon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.enter_coupon), fieldError().toString());

        redeem("NOSUCH");
        assertEquals(app.getString(R.string.invalid_coupon), fieldError().toString());
        redeem("OLDCOIN25");
        assertEquals(app.getString(R.string.coupon_expired), fieldError().toString());
        // Redeeming BONUS100 straight through the client first marks it used for this user, so the
        // screen's attempt gets the already redeemed error.
        NetworkClientTest.answer(NetworkClient.redeem_coupon(encryptData(DateTime()), "BONUS100", userId));
        redeem("BONUS100");
        assertEquals(app.getString(R.string.coupon_redeemed), fieldError().toString());
    }

    @Test
    public void leavingWhileARedemptionIsOnItsWayShowsNothing() throws IOException {
        openSignedIn();
        ((EditText) screen.findViewById(R.id.etCoupon)).setText("welcome50");
        // The silent socket takes the request but never answers. Destroying the screen before the
        // socket closes means the failure arrives after the screen is gone.
        try (ServerSocket silent = silentServer()) {
            screen.findViewById(R.id.rlRedeemCoupon).performClick();
            controller.pause().stop().destroy();
        }
        settle();
        // No toast at all may appear for the lost request.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
