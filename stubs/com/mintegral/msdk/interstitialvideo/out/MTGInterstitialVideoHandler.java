/* Stand-in for the Mintegral ad SDK's interstitial video handler
 * (com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler), written from the app's
 * callers: no ad service can be reached here. load() succeeds at once (onLoadSuccess,
 * onVideoLoadSuccess) and makes the handler ready; show() plays at once, posted to the main looper:
 * onAdShow, onVideoComplete, then onAdClose as a completed view. Showing when not ready reports
 * onShowFail. */
package com.mintegral.msdk.interstitialvideo.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MTGInterstitialVideoHandler {

    private final String placementId;
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MTGInterstitialVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        if (listener != null) {
            listener.onLoadSuccess(placementId, unitId);
            listener.onVideoLoadSuccess(placementId, unitId);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        final boolean wasReady = ready;
        ready = false;
        final InterstitialVideoListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!wasReady) {
                    l.onShowFail("No video loaded");
                    return;
                }
                l.onAdShow();
                l.onVideoComplete(placementId, unitId);
                l.onAdClose(true);
            }
        });
    }
}
