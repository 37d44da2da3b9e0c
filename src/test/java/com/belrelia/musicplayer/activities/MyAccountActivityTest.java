/*
 * Tests the account hub MyAccountActivity with the ServerTestBase setup. It covers the header's
 * name, referral code and balance, the refresh spinner, the daily bonus strip, the withdraw
 * section opened by the WITHDRAW extra, logout, a reused history row's colour, and leaving before
 * the balance arrives. Balances are built up through real NetworkClient calls. Registering gives
 * coins, registering friends with the user's referral code adds more, and redeeming BONUS100 adds
 * more again, so each test reaches the amount its withdraw option needs. Each Rx result is
 * captured in an AtomicReference, and the test waits for it before going on.
 */
package com.belrelia.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.ServerTestBase;
import com.belrelia.musicplayer.TrueColorApplication;
import com.belrelia.musicplayer.adapter.TransactionSourceAdapter;
import com.belrelia.musicplayer.fragment.FragmentWithdraw;
import com.belrelia.musicplayer.model.LoginResponse;
import com.belrelia.musicplayer.model.TransactionHistory;
import com.belrelia.musicplayer.model.TransactionHistoryData;
import com.belrelia.musicplayer.utils.NetworkClient;
import com.belrelia.musicplayer.utils.XRadioSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest extends ServerTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A fresh token for each call, made by encrypting TrueColorApplication's current date-time
     * string.
     */
    private static String token() {
        return TrueColorApplication.encryptData(TrueColorApplication.DateTime());
    }

    /** Registers through the server as Authentication does; answers the new profile. */
    private static LoginResponse register(String name, String referralCode) {
        // The subscriber hands the profile over through an AtomicReference, and waitUntil holds
        // the test back until it has been set.
        AtomicReference<LoginResponse> answer = new AtomicReference<>();
        NetworkClient.register(token(), name, name + "@example.com", "google", "acc-" + name, "",
                referralCode, "", "", "device-" + name, "").subscribe(answer::set);
        waitUntil(() -> answer.get() != null);
        return answer.get();
    }

    /** Registers and stores the user id, as after sign-in. */
    private LoginResponse signIn() {
        LoginResponse profile = register("Asha", "");
        // Only the user id is stored, so the name and referral code that the header later shows
        // must come from the server's answer.
        XRadioSettingManager.setUserID(app, profile.getUserId());
        return profile;
    }

    private static String textOf(MyAccountActivity hub, int id) {
        return ((TextView) hub.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals the given string exactly.
     * It stops at the first match and returns false for a leaf that is neither.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasText(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    @Test
    public void headerShowsServerBalanceAndRefreshShowsItsChange() {
        LoginResponse profile = signIn();
        MyAccountActivity hub = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // The balance text is set only after the server answers, so the test waits for "100"
        // before reading the other header fields.
        waitUntil(() -> textOf(hub, R.id.txtBalance).equals("100"));
        assertEquals("Asha", textOf(hub, R.id.txtName));
        assertEquals(profile.getReferralCode(), textOf(hub, R.id.txtRefferalCode));

        AtomicReference<Object> redeemed = new AtomicReference<>();
        // The coupon is redeemed outside the hub, so the header keeps showing 100 until refresh
        // asks again.
        NetworkClient.redeem_coupon(token(), "BONUS100", profile.getUserId()).subscribe(redeemed::set);
        waitUntil(() -> redeemed.get() != null);
        hub.findViewById(R.id.txtRefresh).performClick();
        // Straight after the tap, before the answer, the balance spinner is visible; it is hidden
        // again once "200" is shown.
        assertEquals(View.VISIBLE, hub.pbBalanace.getVisibility());
        waitUntil(() -> textOf(hub, R.id.txtBalance).equals("200"));
        assertEquals(View.GONE, hub.pbBalanace.getVisibility());
    }

    @Test
    public void accountTabShowsConfiguredDailyBonusStrip() {
        signIn();
        MyAccountActivity hub = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // Selecting the account tab swaps in the section that holds the bonus strip, so txtBonus7
        // can be null until then; the wait checks for null before reading the text.
        hub.bottomNavigation.setSelectedItemId(R.id.nav_account);
        waitUntil(() -> hub.findViewById(R.id.txtBonus7) != null && textOf(hub, R.id.txtBonus7).equals("100"));
        // Days 1, 4 and 7 of the strip read 10, 25 and 100.
        assertEquals("10", textOf(hub, R.id.txtBonus1));
        assertEquals("25", textOf(hub, R.id.txtBonus4));
    }

    @Test
    public void withdrawExtraOpensWithdrawSectionWhereAnAffordableOptionIsWithdrawn() {
        LoginResponse profile = signIn();
        register("Ravi", profile.getReferralCode()); // 100 joining + 200 referral = 300: Paytm (300, paid 200)
        Intent intent = new Intent(app, MyAccountActivity.class).putExtra("WITHDRAW", "withdraw");
        MyAccountActivity hub = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        // The WITHDRAW extra makes the hub open straight on the withdraw section in frameLayout,
        // with no tab change.
        Fragment section = hub.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertTrue(section instanceof FragmentWithdraw);

        RecyclerView options = hub.findViewById(R.id.rvWithdraw);
        // Three things must hold before tapping: the balance has loaded, all three options are
        // listed, and the first option is enabled, as it is once affordable.
        waitUntil(() -> textOf(hub, R.id.txtBalance).equals("300") && options.getAdapter().getItemCount() == 3
                && options.getChildAt(0).findViewById(R.id.rlWithdraw).isEnabled());
        options.getChildAt(0).findViewById(R.id.rlWithdraw).performClick();
        // The 200 price leaves 300 − 200 = 100, and the history shows a "Withdrawal" row once it
        // reloads.
        waitUntil(() -> textOf(hub, R.id.txtBalance).equals("100")
                && hasText(hub.findViewById(R.id.rvTransactionHistory), "Withdrawal"));
    }

    @Test
    public void aDiscountedOptionOpensAtItsPriceAndASecondTapWithdrawsOnce() {
        LoginResponse profile = signIn();
        register("Ravi", profile.getReferralCode());
        AtomicReference<Object> redeemed = new AtomicReference<>();
        NetworkClient.redeem_coupon(token(), "BONUS100", profile.getUserId()).subscribe(redeemed::set);
        waitUntil(() -> redeemed.get() != null); // 100 + 200 + 100 = 400: Paytm twice at its price of 200
        Intent intent = new Intent(app, MyAccountActivity.class).putExtra("WITHDRAW", "withdraw");
        MyAccountActivity hub = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        RecyclerView options = hub.findViewById(R.id.rvWithdraw);
        waitUntil(() -> textOf(hub, R.id.txtBalance).equals("400") && options.getAdapter().getItemCount() == 3
                && options.getChildAt(0).findViewById(R.id.rlWithdraw).isEnabled());
        View paytm = options.getChildAt(0).findViewById(R.id.rlWithdraw);
        paytm.performClick();
        // Two taps come before any answer. 400 would cover both, so a final balance of 200 shows
        // that only one withdrawal went through.
        paytm.performClick();
        waitUntil(() -> hasText(hub.findViewById(R.id.rvTransactionHistory), "Withdrawal"));
        // settle lets any second request finish before the balance is read, so a late second
        // withdrawal would still show.
        settle();
        assertEquals("200", textOf(hub, R.id.txtBalance));
        // The 200 left equals the price again, so the option stays enabled.
        assertTrue(options.getChildAt(0).findViewById(R.id.rlWithdraw).isEnabled());
    }

    @Test
    public void emailOptionAsksOnceForPaypalEmailThenWithdraws() {
        LoginResponse profile = signIn();
        for (String friend : new String[]{"Bo", "Cy", "Di", "Ed"})
            register(friend, profile.getReferralCode());
        AtomicReference<Object> redeemed = new AtomicReference<>();
        NetworkClient.redeem_coupon(token(), "BONUS100", profile.getUserId()).subscribe(redeemed::set);
        waitUntil(() -> redeemed.get() != null); // 100 + 4 * 200 + 100 = 1000: PayPal
        Intent intent = new Intent(app, MyAccountActivity.class).putExtra("WITHDRAW", "withdraw");
        MyAccountActivity hub = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        RecyclerView options = hub.findViewById(R.id.rvWithdraw);
        waitUntil(() -> textOf(hub, R.id.txtBalance).equals("1,000") && options.getAdapter().getItemCount() == 3);
        // The PayPal option is second in the list. Scrolling creates its row, so
        // findViewHolderForAdapterPosition can return it.
        options.scrollToPosition(1);
        waitUntil(() -> options.findViewHolderForAdapterPosition(1) != null
                && options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlWithdraw).isEnabled());
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlWithdraw).performClick();

        // The PayPal option opens a dialog asking for an address before it withdraws.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtPaypalEmail)).setText("asha@paypal.example");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // PayPal takes the whole balance and leaves "0"; the balance text uses a grouping comma,
        // which is why the wait above looks for "1,000".
        waitUntil(() -> textOf(hub, R.id.txtBalance).equals("0"));
        assertEquals("asha@paypal.example", XRadioSettingManager.getPaypalEmail(app));
    }

    @Test
    public void logoutClearsHeader() {
        signIn();
        MyAccountActivity hub = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        waitUntil(() -> textOf(hub, R.id.txtName).equals("Asha"));
        // The logout menu item clears the stored user id and finishes the hub, which starts a new
        // intent.
        shadowOf(hub).clickMenuItem(R.id.action_logout);
        waitUntil(hub::isFinishing);
        assertEquals("", XRadioSettingManager.getUserID(app));

        Intent reopened = shadowOf(hub).getNextStartedActivity();
        // The started intent is opened as a new hub with no stored user id, so the header shows
        // its empty defaults: a blank name and a balance of "0".
        MyAccountActivity next = Robolectric.buildActivity(MyAccountActivity.class, reopened).setup().get();
        assertEquals("", textOf(next, R.id.txtName));
        assertEquals("0", textOf(next, R.id.txtBalance));
    }

    @Test
    public void aHistoryRowReusedAfterARedeemShowsOtherCoinsInGreen() {
        TransactionHistory redeem = new TransactionHistory();
        redeem.setType("REDEEM");
        redeem.setCoins("500");
        TransactionHistory bonus = new TransactionHistory();
        bonus.setType("DAILY BONUS");
        bonus.setCoins("10");
        TransactionHistoryData day = new TransactionHistoryData();
        day.setChildList(Arrays.asList(redeem, bonus));
        // The adapter is built directly from one day group that holds a REDEEM row followed by a
        // DAILY BONUS row.
        TransactionSourceAdapter adapter = new TransactionSourceAdapter(app, Collections.singletonList(day));
        // A single child holder is created and bound twice, the way RecyclerView reuses a row.
        TransactionSourceAdapter.TransactionChildViewHolder row = adapter.onCreateChildViewHolder(new FrameLayout(app), TransactionSourceAdapter.TYPE_CHILD);
        adapter.onBindChildViewHolder(row, 0, 0, redeem);
        adapter.onBindChildViewHolder(row, 0, 1, bonus);
        // The redeem binding has set its own colour, so the bonus binding must set green again
        // rather than keep the earlier colour.
        assertEquals(app.getColor(R.color.green), ((TextView) row.itemView.findViewById(R.id.txtCoins)).getCurrentTextColor());
    }

    @Test
    public void leavingBeforeTheBalanceArrivesShowsNothing() {
        // With a stored id the hub loads a balance; leaving before that answer must leave no toast
        // behind.
        XRadioSettingManager.setUserID(app, "user-1");
        openAndLeaveBeforeTheAnswers(MyAccountActivity.class);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
