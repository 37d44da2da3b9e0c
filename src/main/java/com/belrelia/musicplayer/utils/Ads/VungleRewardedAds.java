/*
 * Loads and plays a Vungle rewarded ad through the static Vungle API for a single placement ID,
 * and reports the end of each play to one listener. Loaded ads live in the SDK, so the only state
 * here is the context and the listener; the caller must load before showing.
 */
package com.belrelia.musicplayer.utils.Ads;

import android.content.Context;
import android.util.Log;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleRewardedAds {

    public Context context;
    public AdListener listener;

    public interface AdListener{
        public void onVungleRewardedAdEnd();
    }

    public VungleRewardedAds(Context context, AdListener listener){
        this.context = context;
        this.listener = listener;
    }

    public void loadVungleAds() {
        // Until Vungle is initialized this skips loading without any sign, and the results are
        // only logged.
        if(Vungle.isInitialized()){
            Vungle.loadAd("YOUR_VUNGLE_REWARDED_PLACEMENT_ID", new LoadAdCallback() {
                @Override
                public void onAdLoad(String s) {
                    Log.d("TAG","onAdLoad");
                }

                @Override
                public void onError(String placementReferenceId, VungleException exception) {
                    Log.d("TAG","onError");
                }
            });
        }
    }

    public void showVungleAd(){
        Vungle.playAd("YOUR_VUNGLE_REWARDED_PLACEMENT_ID", null, new PlayAdCallback() {
            @Override
            public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                // The listener hears of every end whatever the view flags say, since they are
                // ignored; the next load is queued first, and playback errors only log.
                loadVungleAds();
                listener.onVungleRewardedAdEnd();
            }

            @Override
            public void onAdStart(String placementReferenceId) {
                Log.d("TAG","onAdStart");
            }

            @Override
            public void onError(String placementReferenceId, VungleException exception) {
                Log.d("TAG","onError");
            }
        });
    }

}
