/*
 * Exercises the phone registration screen for a Google sign-in. It covers field checks, picking a
 * country through Country's result, and a submit that stores the phone, country code and PayPal
 * email and then moves on to MyAccountActivity. It also covers a second account that is refused
 * for reusing the same phone. Another test answers the permission prompt with a denial, checks
 * that no new request follows, and then destroys the screen while its submit is held open,
 * expecting no toast. The helpers write the stored account fields before building the activity, so
 * they are in place before onCreate runs.
 */
package com.belrelia.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.musicplayer.R;
import com.belrelia.musicplayer.ServerTestBase;
import com.belrelia.musicplayer.utils.XRadioSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class MobileVerificationTest extends ServerTestBase {

    /**
     * The application context used both for the stored settings and for building intents;
     * Robolectric gives each test a fresh one.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** The registration screen for a signed-in Google account, as its extras are read. */
    private MobileVerification start(String accountId) {
        return starting(accountId).get();
    }

    /**
     * Returns the controller rather than the activity, so a test can drive the lifecycle on
     * through pause, stop and destroy; setup() has already run create, start and resume.
     */
    private ActivityController<MobileVerification> starting(String accountId) {
        XRadioSettingManager.setId(app, accountId);
        XRadioSettingManager.setName(app, "User " + accountId);
        XRadioSettingManager.setEmail(app, accountId + "@example.com");
        Intent intent = new Intent(app, MobileVerification.class)
                .putExtra("isRegistration", true).putExtra("IS_GOOGLE", true);
        return Robolectric.buildActivity(MobileVerification.class, intent).setup();
    }

    /**
     * Fills both fields, then taps submit. The idle runs the click's queued main-thread work, so a
     * validation error is visible on return, but a server answer may still be pending.
     */
    private static void submit(MobileVerification screen, String phone, String paypal) {
        ((EditText) screen.findViewById(R.id.txtMobile)).setText(phone);
        ((EditText) screen.findViewById(R.id.txtPaypalAddress)).setText(paypal);
        screen.findViewById(R.id.txtSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void checksFieldsPicksCountryAndRefusesUsedPhone() {
        MobileVerification first = start("g-1");
        EditText mobile = first.findViewById(R.id.txtMobile);
        // "12" is too short to pass as a phone number. String.valueOf turns a null error into
        // "null", so a missing error also fails the equality.
        submit(first, "12", "");
        assertEquals(first.getString(R.string.enter_valid_number), String.valueOf(mobile.getError()));
        // With a ten-digit number the check moves on to the PayPal field, which refuses a value
        // that has no email form.
        submit(first, "9876543210", "not-an-email");
        assertEquals(first.getString(R.string.enter_valid_paypal_email_address),
                String.valueOf(((EditText) first.findViewById(R.id.txtPaypalAddress)).getError()));

        first.findViewById(R.id.txtCountryCode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the country code opens Country for a result. The recorded intent is reused both
        // to build the picker and to match the result sent back.
        ShadowActivity.IntentForResult picker = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(Country.class.getName(), picker.intent.getComponent().getClassName());
        // The picker is built from that same intent, and setup() lays it out, so its rows exist as
        // child views that can be tapped.
        Country country = Robolectric.buildActivity(Country.class, picker.intent).setup().get();
        ((RecyclerView) country.findViewById(R.id.recyclerViewCountry)).getChildAt(2).performClick(); // United Kingdom
        // receiveResult hands the picker's result code and data to the first screen, as
        // onActivityResult would, and that puts "+44" into the code field.
        shadowOf(first).receiveResult(picker.intent, shadowOf(country).getResultCode(), shadowOf(country).getResultIntent());
        assertEquals("+44", ((TextView) first.findViewById(R.id.txtCountryCode)).getText().toString());

        // All fields are valid now. The submit waits on the server, so the test waits until the
        // screen finishes itself.
        submit(first, "9876543210", "pay@example.com");
        waitUntil(first::isFinishing);
        assertEquals(MyAccountActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertEquals("9876543210", XRadioSettingManager.getPhoneNumber(app));
        // The stored country code lacks the plus sign shown in the field: "+44" is saved as "44".
        assertEquals("44", XRadioSettingManager.getCountryCode(app));
        assertEquals("pay@example.com", XRadioSettingManager.getPaypalEmail(app));

        // A second account, with its own id, reuses the phone number already registered by "g-1";
        // a blank PayPal field is accepted.
        MobileVerification second = start("g-2");
        submit(second, "9876543210", "");
        EditText secondMobile = second.findViewById(R.id.txtMobile);
        // The refusal comes back later, so the test waits for the error instead of reading it
        // straight after submit.
        waitUntil(() -> secondMobile.getError() != null);
        assertEquals(second.getString(R.string.already_registered), secondMobile.getError().toString());
        assertFalse(second.isFinishing());
    }

    @Test
    public void aPermanentDenialIsNotAskedAgainAndLeavingDropsTheRegistration() throws IOException {
        ActivityController<MobileVerification> controller = starting("g-3");
        MobileVerification screen = controller.get();
        // The screen asks for a permission as it starts. That request is answered with a single
        // denial; with no rationale to show, the denial counts as permanent.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // assertSame on the last recorded request proves that no new request was made after the
        // denial.
        assertSame(asked, shadowOf(screen).getLastRequestedPermission());

        // The submit and the teardown both happen while the silent socket is open;
        // try-with-resources closes the socket only after the activity is destroyed.
        try (ServerSocket silent = silentServer()) {
            submit(screen, "9876543210", "");
            controller.pause().stop().destroy();
        }
        // settle lets any late callback from the dropped request run before the check that no
        // toast appeared.
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
