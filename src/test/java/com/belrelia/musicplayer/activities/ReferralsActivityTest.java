/*
 * Checks that a user's referrals appear both in ReferralsActivity and in the hub's leaderboard
 * tab, and that with none the no-referral text shows in both places. register and signIn are
 * public static helpers. register makes a real account through NetworkClient, and signIn stores
 * the user id and referral code for the screens. A last case leaves the referrals screen before
 * its list arrives and expects no toast.
 */
package com.belrelia.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.ServerTestBase;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.utils.NetworkClient;
import com.belrelia.musicplayer.utils.XRadioSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReferralsActivityTest extends ServerTestBase {

    /** Registers an account through NetworkClient as sign-in does; the answer is the profile. */
    public static LoginResponse register(String name, String referralCode) {
        // A one-slot array carries the profile out of the subscriber lambda, and waitUntil holds
        // the test until it is filled; each call encrypts the current date-time as its token.
        LoginResponse[] answer = new LoginResponse[1];
        NetworkClient.register(TrueColorApplication.encryptData(TrueColorApplication.DateTime()), name,
                name + "@example.com", "google", "id-" + name, "", referralCode, "", "", "device", "")
                .subscribe(profile -> answer[0] = profile);
        waitUntil(() -> answer[0] != null);
        return answer[0];
    }

    /** Signs the registered user in: the stored user id and referral code. */
    public static void signIn(LoginResponse profile) {
        XRadioSettingManager.setUserID(RuntimeEnvironment.getApplication(), profile.getUserId());
        XRadioSettingManager.setReferralCode(RuntimeEnvironment.getApplication(), profile.getReferralCode());
    }

    /**
     * Lays the list out at 1080 × 1920 so its rows become child views, then reads each row's name.
     * Only rows that fit on screen are counted, which covers these one-row lists.
     */
    private static List<String> rowNames(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        return names;
    }

    @Test
    public void referralShowsInBothListsAndNoneShowsNoReferralText() {
        LoginResponse first = register("Asha", "");
        signIn(first);
        ReferralsActivity none = Robolectric.buildActivity(ReferralsActivity.class).setup().get();
        // The progress bar hiding marks the end of the load, after which the empty state can be
        // checked.
        waitUntil(() -> none.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, none.txtNoReferral.getVisibility());
        MyAccountActivity hub = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        hub.bottomNavigation.setSelectedItemId(R.id.nav_leaderboard);
        // The leaderboard view appears only after the tab switch, so the test waits for it to
        // exist and then for its empty text to become visible.
        View noReferral = waitForView(hub, R.id.txtNoReferral);
        waitUntil(() -> noReferral.getVisibility() == View.VISIBLE);

        // Ravi registers with Asha's referral code, which makes him Asha's one referral.
        register("Ravi", first.getReferralCode());
        ReferralsActivity referrals = Robolectric.buildActivity(ReferralsActivity.class).setup().get();
        waitUntil(() -> referrals.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, referrals.txtNoReferral.getVisibility());
        assertEquals(Arrays.asList("Ravi"), rowNames(referrals.rvTopLeadingList));

        // Switching tabs away and back replaces the leaderboard view. Waiting for a view other
        // than noReferral ensures the rebuilt list is the one read.
        hub.bottomNavigation.setSelectedItemId(R.id.nav_home);
        hub.bottomNavigation.setSelectedItemId(R.id.nav_leaderboard);
        waitUntil(() -> hub.findViewById(R.id.txtNoReferral) != noReferral);
        RecyclerView board = waitForView(hub, R.id.rvTopLeadingList);
        // Rows arrive after the server answers, so the count is awaited before the list is laid
        // out.
        waitUntil(() -> board.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("Ravi"), rowNames(board));
        assertEquals(View.GONE, hub.findViewById(R.id.txtNoReferral).getVisibility());
    }

    /**
     * Generic so the caller gets the type it assigns to. The view is looked up again after the
     * wait so that the view found is the one returned.
     */
    private static <T extends View> T waitForView(MyAccountActivity hub, int id) {
        waitUntil(() -> hub.findViewById(id) != null);
        return hub.findViewById(id);
    }

    @Test
    public void leavingBeforeTheListArrivesShowsNothing() {
        // No user is signed in for this case; the screen is left before its list load answers.
        openAndLeaveBeforeTheAnswers(ReferralsActivity.class);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
