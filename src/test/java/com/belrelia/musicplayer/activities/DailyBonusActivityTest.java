/*
 * Tests the daily bonus screen against a fresh server whose clock the test can move forward. A
 * registered user is stored as signed in, and the bonus list the strip reads is saved beforehand.
 * Collecting shows a dialog with the day's coins, ticks the first day, raises the balance and
 * keeps the button disabled for the rest of that day. After a day passes, the dialog, the strip
 * and the balance agree. An empty list still credits, a screen left before its answers shows no
 * toast, and an unreachable server still clears the loader.
 */
package com.belrelia.musicplayer.activities;

import static com.belrelia.musicplayer.TrueColorApplication.DateTime;
import static com.belrelia.musicplayer.TrueColorApplication.encryptData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.ServerTestBase;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.model.Configuration;
import com.belrelia.musicplayer.utils.NetworkClient;
import com.belrelia.musicplayer.utils.NetworkClientTest;
import com.belrelia.musicplayer.utils.XRadioSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DailyBonusActivityTest extends ServerTestBase {

    @Test
    public void collectShowsBonusTicksTheDayAndClosesIt() {
        Context app = RuntimeEnvironment.getApplication();
        // A new account starts with 100 coins, which the balance checks below build on.
        String userId = NetworkClientTest.register("bonus-user").getUserId();
        XRadioSettingManager.setUserID(app, userId);
        // the hub stores the configuration's daily bonus list that the strip reads
        XRadioSettingManager.saveArrayList(app, ((Configuration) NetworkClientTest.answer(
                NetworkClient.configuration(encryptData(DateTime()), userId))).getDailyBonus());

        DailyBonusActivity screen = Robolectric.buildActivity(DailyBonusActivity.class).setup().get();
        View button = screen.findViewById(R.id.rlBonus);
        // The loader hides once the screen's first request has been answered; only then does the
        // button state mean anything.
        waitUntil(() -> screen.findViewById(R.id.RlprogressBar).getVisibility() == View.GONE);
        assertTrue(button.isEnabled());
        assertEquals(View.GONE, screen.findViewById(R.id.imgTick1).getVisibility());

        button.performClick();
        // Waiting on both the dialog and a disabled button makes sure the collect answer has been
        // fully handled.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !button.isEnabled());
        Dialog bonus = ShadowDialog.getLatestDialog();
        assertTrue(bonus.isShowing());
        assertEquals(app.getString(R.string.title_dialy_bonus) + " 10 Coins",
                ((TextView) bonus.findViewById(R.id.txt2)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgTick1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.imgTick2).getVisibility());
        // Day one pays 10 coins, so 100 plus 10 gives 110.
        assertEquals("110", ((TextView) screen.findViewById(R.id.txtBalance)).getText().toString());

        // A new screen on the same day loads the collected status, so its button stays disabled.
        DailyBonusActivity next = Robolectric.buildActivity(DailyBonusActivity.class).setup().get();
        waitUntil(() -> next.findViewById(R.id.RlprogressBar).getVisibility() == View.GONE);
        assertFalse(next.findViewById(R.id.rlBonus).isEnabled());

        // on day 2 the dialog, the strip and the balance agree
        server.advanceDays(1);
        // After one simulated day the bonus can be collected again.
        DailyBonusActivity day2 = Robolectric.buildActivity(DailyBonusActivity.class).setup().get();
        waitUntil(() -> day2.findViewById(R.id.RlprogressBar).getVisibility() == View.GONE);
        // Reading the balance before collecting lets the credit be checked without knowing day
        // two's amount in advance.
        long before = Long.parseLong(((TextView) day2.findViewById(R.id.txtBalance)).getText().toString());
        day2.findViewById(R.id.rlBonus).performClick();
        // Comparing against the first dialog ensures a new dialog was shown, not the day one
        // dialog that ShadowDialog still holds.
        waitUntil(() -> ShadowDialog.getLatestDialog() != bonus && !day2.findViewById(R.id.rlBonus).isEnabled());
        // The expected amount is taken from the strip's second-day slot.
        String amount = ((TextView) day2.findViewById(R.id.txtBonus2)).getText().toString();
        assertEquals(app.getString(R.string.title_dialy_bonus) + " " + amount + " Coins",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt2)).getText().toString());
        assertEquals(before + Long.parseLong(amount),
                Long.parseLong(((TextView) day2.findViewById(R.id.txtBalance)).getText().toString()));
    }

    @Test
    public void anEmptyBonusListStillCreditsAndALostServerClearsTheLoader() {
        Context app = RuntimeEnvironment.getApplication();
        XRadioSettingManager.setUserID(app, NetworkClientTest.register("empty-list-user").getUserId());
        // An empty saved list leaves the strip with nothing to show, but collecting must still pay
        // 10 coins.
        XRadioSettingManager.saveArrayList(app, new ArrayList<>());
        DailyBonusActivity screen = Robolectric.buildActivity(DailyBonusActivity.class).setup().get();
        View button = screen.findViewById(R.id.rlBonus);
        waitUntil(() -> screen.findViewById(R.id.RlprogressBar).getVisibility() == View.GONE && button.isEnabled());
        button.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && !button.isEnabled());
        assertEquals("110", ((TextView) screen.findViewById(R.id.txtBalance)).getText().toString());

        // The screen is destroyed while its requests wait on a silent socket, so their later
        // failures must show nothing.
        openAndLeaveBeforeTheAnswers(DailyBonusActivity.class);
        assertNull(ShadowToast.getTextOfLatestToast());

        // The app is pointed at port 1, where no test server was started, so its request fails.
        // The wait passes only if that failure also hides the loader.
        TrueColorApplication.BASE_URL = "http://127.0.0.1:1/";
        DailyBonusActivity offline = Robolectric.buildActivity(DailyBonusActivity.class).setup().get();
        waitUntil(() -> offline.findViewById(R.id.RlprogressBar).getVisibility() == View.GONE);
    }
}
