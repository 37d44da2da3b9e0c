/*
 * Calls the server through NetworkClient with the app's time-based token and checks the answers
 * the screens depend on. It covers token and user checks, login before and after registration,
 * once-a-day check-ins, coupon outcomes and withdrawals measured against the balance. answer turns
 * any call into its value or its error, and status maps that result to an HTTP code. register and
 * balance wrap the common calls, and each test registers its own account string.
 */
package com.belrelia.musicplayer.utils;

import static com.belrelia.musicplayer.TrueColorApplication.DateTime;
import static com.belrelia.musicplayer.TrueColorApplication.encryptData;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrelia.musicplayer.ServerTestBase;
import com.belrelia.musicplayer.model.CouponData;
import com.belrelia.musicplayer.model.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import retrofit2.HttpException;

/** The server rules that the app's screens rely on, through the app's NetworkClient and token. */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest extends ServerTestBase {

    /** Runs a call to its answer: the value, or the error it failed with. */
    public static Object answer(Observable<?> call) {
        AtomicReference<Object> result = new AtomicReference<>();
        // The value and the error go into the same slot, so a failed call also ends the wait and
        // is returned as its exception object.
        call.subscribe(result::set, result::set);
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    /** The HTTP status of a call (200 when it answered). */
    public static int status(Observable<?> call) {
        Object answer = answer(call);
        // An HttpException carries the server's status code; any other answer counts as 200.
        return answer instanceof HttpException ? ((HttpException) answer).code() : 200;
    }

    public static LoginResponse register(String account) {
        return (LoginResponse) answer(NetworkClient.register(encryptData(DateTime()), "User " + account,
                account + "@example.com", "google", account, "", "", "", "", "device", "91"));
    }

    private static long balance(String userId) {
        // Reads the balance from the profile that update returns.
        return ((LoginResponse) answer(NetworkClient.update(encryptData(DateTime()), userId))).getTotalAvailableCoins();
    }

    @Test
    public void appTokenIsAcceptedAndBadTokenOrUserAnswers401() {
        LoginResponse user = register("acc1");
        assertEquals(200, status(NetworkClient.update(encryptData(DateTime()), user.getUserId())));
        // A malformed token, a token built from a fixed past time and an unknown user id each get
        // 401, while the token for the current time is accepted.
        assertEquals(401, status(NetworkClient.update("garbage", user.getUserId())));
        assertEquals(401, status(NetworkClient.update(encryptData("2020-01-01 00:00:00"), user.getUserId())));
        assertEquals(401, status(NetworkClient.update(encryptData(DateTime()), "999999")));
    }

    @Test
    public void firstLoginAnswers404ThenRegisterThenLoginWorks() {
        // Logging in to an account that was never registered answers 404; registering gives 100
        // coins, and logging in afterwards returns the same user id.
        assertEquals(404, status(NetworkClient.login(encryptData(DateTime()), "Ann", "ann@example.com", "google", "g-ann")));
        LoginResponse registered = register("g-ann");
        assertEquals(100L, (long) registered.getTotalAvailableCoins());
        LoginResponse login = (LoginResponse) answer(NetworkClient.login(encryptData(DateTime()), "Ann", "ann@example.com", "google", "g-ann"));
        assertEquals(registered.getUserId(), login.getUserId());
    }

    @Test
    public void checkinCountsConsecutiveDaysOnceADay() {
        String id = register("acc2").getUserId();
        LoginResponse day1 = (LoginResponse) answer(NetworkClient.checkin(encryptData(DateTime()), id));
        assertEquals(1, (int) day1.getConsecutiveLoginCount());
        // The first check-in adds 10 coins, so the 100 from registration becomes 110 and the count
        // is 1.
        assertEquals(110L, (long) day1.getTotalAvailableCoins());
        // A second check-in on the same server day is refused with 409, and update then reports
        // the daily bonus as not available.
        assertEquals(409, status(NetworkClient.checkin(encryptData(DateTime()), id)));
        assertFalse(((LoginResponse) answer(NetworkClient.update(encryptData(DateTime()), id))).getDailyBonus());

        server.advanceDays(1);
        // After one day the bonus is offered again, and checking in raises the count to 2 and the
        // balance to 120.
        assertTrue(((LoginResponse) answer(NetworkClient.update(encryptData(DateTime()), id))).getDailyBonus());
        LoginResponse day2 = (LoginResponse) answer(NetworkClient.checkin(encryptData(DateTime()), id));
        assertEquals(2, (int) day2.getConsecutiveLoginCount());
        assertEquals(120L, (long) day2.getTotalAvailableCoins());

        // Skipping a day breaks the run, so the next check-in starts the count over at 1.
        server.advanceDays(2);
        assertEquals(1, (int) ((LoginResponse) answer(NetworkClient.checkin(encryptData(DateTime()), id))).getConsecutiveLoginCount());
    }

    @Test
    public void couponErrorsAndCoinCouponRaisesBalance() {
        String id = register("acc3").getUserId();
        // A code the server does not know answers 422 and OLDCOIN25 answers 403; WELCOME50 earns
        // 50, raising the balance from 100 to 150.
        assertEquals(422, status(NetworkClient.redeem_coupon(encryptData(DateTime()), "NOSUCH", id)));
        assertEquals(403, status(NetworkClient.redeem_coupon(encryptData(DateTime()), "OLDCOIN25", id)));
        CouponData coupon = (CouponData) answer(NetworkClient.redeem_coupon(encryptData(DateTime()), "WELCOME50", id));
        assertEquals("50", coupon.getEarned());
        assertEquals(150L, balance(id));
        // Redeeming the same coupon a second time answers 409.
        assertEquals(409, status(NetworkClient.redeem_coupon(encryptData(DateTime()), "WELCOME50", id)));
        // CASH10 reports a cash coupon type and leaves the coin balance at 150.
        assertEquals("paytm_cash", ((CouponData) answer(NetworkClient.redeem_coupon(encryptData(DateTime()), "CASH10", id))).getCouponType());
        assertEquals(150L, balance(id));
    }

    @Test
    public void withdrawalRefusedOnShortBalance() {
        String id = register("acc4").getUserId();
        // Asking to withdraw 200 while holding 100 coins answers 402 and leaves the balance at
        // 100.
        assertEquals(402, status(NetworkClient.withdrawcoins(encryptData(DateTime()), id, 200L, "Paytm", 10L,
                "User", "u@example.com", 9876543210L, "91")));
        assertEquals(100L, balance(id));
        answer(NetworkClient.redeem_coupon(encryptData(DateTime()), "BONUS100", id));
        // After BONUS100 the balance is 200, so the same withdrawal is accepted and takes the
        // balance to 0.
        assertEquals(200, status(NetworkClient.withdrawcoins(encryptData(DateTime()), id, 200L, "Paytm", 10L,
                "User", "u@example.com", 9876543210L, "91")));
        assertEquals(0L, balance(id));
    }
}
