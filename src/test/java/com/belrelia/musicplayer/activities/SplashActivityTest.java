/*
 * Checks where SplashActivity leads after its wait: IntroActivity on a first run,
 * MyAccountActivity once the first-time flag is cleared, and nowhere if back is pressed and the
 * screen is destroyed during the wait. Robolectric's main looper stays paused, so delayed work
 * runs only when idleFor moves time on.
 */
package com.belrelia.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belrelia.musicplayer.utils.XRadioSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Six seconds of looper time take the splash past its delay, so the started intent can be read
     * afterwards.
     */
    private Intent runSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensIntro() {
        assertEquals(IntroActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void laterRunOpensHubAfterEntryAd() {
        // Clearing the first-time flag makes the splash choose the hub instead of the intro.
        XRadioSettingManager.setFirstTime(RuntimeEnvironment.getApplication(), false);
        assertEquals(MyAccountActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void backDuringTheWaitOpensNothing() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back goes through the OnBackPressedDispatcher, like a system back press. The screen is
        // then destroyed, and six later seconds check that no delayed start still fires.
        splash.get().getOnBackPressedDispatcher().onBackPressed();
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
