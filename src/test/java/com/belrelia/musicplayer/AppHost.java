/*
 * Drives the app under Robolectric end to end. It starts the rewards server on a fixed port,
 * launches the splash screen, idles the main looper so the splash can start its next screen, and
 * builds that screen from its intent. When the host.signin system property is true, it taps Next
 * three times and opens the activity that starts. It then signs in through
 * AuthenticationTest.signIn, taking the account fields from system properties. The last screen's
 * visible texts are printed and its decor view is drawn to a PNG, and the server is stopped even
 * when a step throws.
 */
package com.belrelia.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrelia.musicplayer.activities.Authentication;
import com.belrelia.musicplayer.activities.AuthenticationTest;
import com.belrelia.musicplayer.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import server.RewardsServer;

/**
 * The app under Robolectric as its host (README: mvn -B test -Dtest=AppHost): starts the server
 * stand-in on the port of the shipped settings, launches SplashActivity, follows the screen it
 * opens, prints it and saves target/screen.png. With -Dhost.signin=true it steps the intro and signs
 * in with a stand-in Google account (host.id, host.name, host.email), then shows the hub.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        // BASE_URL is not reassigned here, unlike in ServerTestBase, so this fixed port has to be
        // the one the app already points at.
        RewardsServer server = RewardsServer.start(8089);
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Six seconds of simulated time let any delayed work the splash posts run before its
            // started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            screen = open(shadowOf(screen).getNextStartedActivity());
            if (Boolean.getBoolean("host.signin")) {
                // Each idle lets the click's posted work finish before the next tap.
                for (int page = 0; page < 3; page++) {
                    screen.findViewById(R.id.txtNext).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                }
                // The cast expects the last intro tap to have started Authentication; any other
                // activity throws ClassCastException here.
                Authentication auth = (Authentication) open(shadowOf(screen).getNextStartedActivity());
                // Each account field falls back to its default when its property is unset.
                screen = open(AuthenticationTest.signIn(auth, System.getProperty("host.id", "host-1"),
                        System.getProperty("host.name", "Host User"), System.getProperty("host.email", "host@example.com")));
            }
            show(screen);
        } finally {
            server.stop();
        }
    }

    /** Builds the started activity from its intent and lets its requests answer for two seconds. */
    private static Activity open(Intent intent) throws Exception {
        // The class named in the intent's component is loaded by reflection, so any started
        // activity can be built; asSubclass rejects a class that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Network answers arrive on other threads and reach the main looper only while it runs, so
        // it is idled in 20 ms slices until real time has passed.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return activity;
    }

    private static void show(Activity screen) throws Exception {
        System.out.println("Screen: " + screen.getClass().getName());
        View decor = screen.getWindow().getDecorView();
        printTexts(decor);
        // The decor must already be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // The quality argument does not matter for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static void printTexts(View view) {
        // A TextView prints only when it and its ancestors are shown, part of it is on screen and
        // its text is not empty. Hidden or clipped views and empty labels are skipped.
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Recurses depth first through every child, so texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
