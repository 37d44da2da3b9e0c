/*
 * Loads and plays a Vungle interstitial through the static Vungle API, keyed by one placement ID
 * that both methods share, and reports the end of each play to one listener. The SDK holds the
 * loaded ad, so this object keeps no ad state; the caller loads first and then shows.
 */
package com.belrelia.musicplayer.utils.Ads;

import android.content.Context;
import android.util.Log;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public class VungleInterstitialAds {

    public Context context;
    public AdListener listener;

    public interface AdListener{
        public void onVungleInterstitialEnd();
    }

    public VungleInterstitialAds(Context context, AdListener listener){
        this.context = context;
        this.listener = listener;
    }

    public void loadVungleInterstitialAds(){
        // Before the SDK is initialized the call does nothing, and load errors are only logged.
        if(Vungle.isInitialized()){
            Vungle.loadAd("YOUR_VUNGLE_INTERSTITIAL_PLACEMENT_ID", new LoadAdCallback() {
                @Override
                public void onAdLoad(String s) {

                }

                @Override
                public void onError(String placementReferenceId, VungleException exception) {
                    Log.d("TAG","onError");
                }
            });
        }
    }

    public void showVungleInterstitialAd(){
        Vungle.playAd("YOUR_VUNGLE_INTERSTITIAL_PLACEMENT_ID", null, new PlayAdCallback() {
            @Override
            public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                // Each finished play queues the next load before the caller hears of it; onError
                // below only logs, so a failed play never reaches the listener.
                loadVungleInterstitialAds();
                listener.onVungleInterstitialEnd();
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
