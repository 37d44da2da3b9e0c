/* Stand-in for the Mintegral ad SDK's rewarded video handler
 * (com.mintegral.msdk.out.MTGRewardVideoHandler), written from the app's callers: no ad service can
 * be reached here. load() succeeds at once (onLoadSuccess, onVideoLoadSuccess) and makes the handler
 * ready; show() plays at once, posted to the main looper: onAdShow, onVideoComplete, then onAdClose
 * as a completed view. Showing when not ready reports onShowFail. */
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MTGRewardVideoHandler {

    private final String placementId;
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MTGRewardVideoHandler(Context context, String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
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

    public void show(final String rewardId) {
        final boolean wasReady = ready;
        ready = false;
        final RewardVideoListener l = listener;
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
                l.onAdClose(true, rewardId, 1f);
            }
        });
    }
}
