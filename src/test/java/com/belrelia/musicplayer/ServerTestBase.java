package com.belrelia.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import server.RewardsServer;

/** Starts a fresh server stand-in for each test and points the app at it. */
public abstract class ServerTestBase {

    protected RewardsServer server;

    @Before
    public void startServer() {
        server = RewardsServer.start(0);
        TrueColorApplication.BASE_URL = "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** Runs what the test left on the main looper (ButterKnife re-enables clicks there), then stops. */
    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper, where the network answers arrive, until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Points the app at a port that takes requests and answers none, so they stay on their way; closing
     * the socket fails them.
     */
    public static ServerSocket silentServer() {
        try {
            ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            TrueColorApplication.BASE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            return silent;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Opens the screen while no answer comes, leaves it, then fails its requests and gives their
     * failures time to come back.
     */
    public static void openAndLeaveBeforeTheAnswers(Class<? extends Activity> screen) {
        try (ServerSocket silent = silentServer()) {
            Robolectric.buildActivity(screen).setup().pause().stop().destroy();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        settle();
    }

    /** Runs the main looper for a second, time enough for an answer that is still on its way. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }
}
