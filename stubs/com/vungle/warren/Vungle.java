/* Stand-in for the Vungle ad SDK (com.vungle.warren.Vungle), written from the app's callers: no ad
 * service can be reached here. The SDK counts as initialized, a load succeeds at once and makes its
 * placement ready, and playing a ready placement "plays" at once: onAdStart, then onAdEnd as a
 * completed view, posted to the main looper as a real ad would end later. Playing a placement that
 * was not loaded reports onError. */
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

public final class Vungle {

    private static final Set<String> readyPlacements = new HashSet<>();

    private Vungle() {
    }

    public static boolean isInitialized() {
        return true;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        synchronized (readyPlacements) {
            readyPlacements.add(placementId);
        }
        if (callback != null) {
            callback.onAdLoad(placementId);
        }
    }

    public static boolean canPlayAd(String placementId) {
        synchronized (readyPlacements) {
            return readyPlacements.contains(placementId);
        }
    }

    /**
     * The app passes null for the ad settings, so their type is left open here.
     */
    public static void playAd(final String placementId, Object adConfig, final PlayAdCallback callback) {
        final boolean ready;
        synchronized (readyPlacements) {
            ready = readyPlacements.remove(placementId);
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    callback.onError(placementId, new VungleException("No ad loaded for placement " + placementId));
                    return;
                }
                callback.onAdStart(placementId);
                callback.onAdEnd(placementId, true, false);
            }
        });
    }
}
