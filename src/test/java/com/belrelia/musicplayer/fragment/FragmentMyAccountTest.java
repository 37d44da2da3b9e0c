/*
 * Checks the account tab after a user checks in on two consecutive server days: the referral code,
 * the seven daily bonus amounts and the ticks for days already reached. It then detaches and
 * reattaches the fragment to rebuild its view and checks that the quick link list is not filled
 * twice. Last, it clicks the coupon text and checks that CouponActivity opens.
 */
package com.belrelia.musicplayer.fragment;

import static com.belrelia.musicplayer.activities.ReferralsActivityTest.register;
import static com.belrelia.musicplayer.activities.ReferralsActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.ServerTestBase;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.activities.CouponActivity;
import com.belrelia.musicplayer.activities.MyAccountActivity;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.utils.NetworkClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentMyAccountTest extends ServerTestBase {

    private static void checkin(String userId) {
        // A one-element array lets the lambda store the answer; the test only waits for the answer
        // and ignores the profile.
        LoginResponse[] answer = new LoginResponse[1];
        NetworkClient.checkin(TrueColorApplication.encryptData(TrueColorApplication.DateTime()), userId)
                .subscribe(profile -> answer[0] = profile);
        waitUntil(() -> answer[0] != null);
    }

    @Test
    public void accountTabShowsCodeAndTicksUpToLoginCountAndOpensCoupons() {
        LoginResponse user = register("Asha", "");
        signIn(user);
        checkin(user.getUserId());
        // The second check-in falls on the next server day, so the consecutive login count becomes
        // 2, whereas a second check-in on the same day is refused with 409.
        server.advanceDays(1);
        checkin(user.getUserId());

        MyAccountActivity hub = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        hub.bottomNavigation.setSelectedItemId(R.id.nav_account);
        waitUntil(() -> hub.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof FragmentMyAccount);
        FragmentMyAccount account = (FragmentMyAccount) hub.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        // The ticks and amounts fill in only after the fragment's request answers, so the test
        // waits until the first tick shows and the seventh amount has text.
        waitUntil(() -> account.imgTick1.getVisibility() == View.VISIBLE && account.txtBonus7.length() > 0);

        assertEquals(user.getReferralCode(), account.txtRefferalCode.getText().toString());
        // The expected bonus for each day, passed through numberFormat before comparing, so day 7
        // must show numberFormat(100).
        long[] bonus = {10, 10, 10, 25, 10, 10, 100};
        ImageView[] ticks = {account.imgTick1, account.imgTick2, account.imgTick3, account.imgTick4,
                account.imgTick5, account.imgTick6, account.imgTick7};
        TextView[] amounts = {account.txtBonus1, account.txtBonus2, account.txtBonus3, account.txtBonus4,
                account.txtBonus5, account.txtBonus6, account.txtBonus7};
        for (int day = 0; day < 7; day++) {
            assertEquals(TrueColorApplication.numberFormat(bonus[day]), amounts[day].getText().toString());
            // With a count of 2, days 1 and 2 (indexes 0 and 1) show a tick and days 3 to 7 are
            // GONE; the message names the failing day.
            assertEquals("day " + (day + 1), day < 2 ? View.VISIBLE : View.GONE, ticks[day].getVisibility());
        }

        // a view made again for the same tab lists each quick link once
        hub.getSupportFragmentManager().beginTransaction().detach(account).commitNow();
        hub.getSupportFragmentManager().beginTransaction().attach(account).commitNow();
        // The count must equal the number of images in the quick links data; adding them again on
        // every new view would double it.
        assertEquals(TrueColorApplication.quickLinksData.getImages().size(),
                ((RecyclerView) account.getView().findViewById(R.id.rvQuickLinks)).getAdapter().getItemCount());

        FragmentInvitenEarnTest.click(account.getView().findViewById(R.id.txtCoupon));
        assertEquals(CouponActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
