/*
 * Wraps one Mintegral interstitial video handler: it loads an ad only while
 * ApplicationUtils.isOnline reports the context online, and passes the end of a display to one
 * caller-supplied listener. Each of the two load methods builds a fresh handler, attaches a
 * listener and then calls load, so whichever ran last owns the public handler field. The caller
 * shows the ad through that field. When a shown ad closes, either listener reloads through
 * loadCouponMintegralInterstitialAds before telling the caller, so after the first close the
 * coupon listener's behaviour applies to every later ad.
 */
package com.belrelia.musicplayer.utils.Ads;

import android.content.Context;
import android.util.Log;

import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.belrelia.musicplayer.utils.ApplicationUtils;

public class MintegralInterstitialAds {

    /**
     * Used by both load methods and by the reload after each close; this class does no lifecycle
     * handling of its own.
     */
    public Context context;
    /**
     * Invoked from the close callbacks with no null check, so a null listener throws
     * NullPointerException when an ad closes.
     */
    public MintegralInterstitialAdListener listener;
    /**
     * Null until the first load that runs while online, then replaced by each later one; a
     * reference taken earlier keeps pointing at the superseded handler.
     */
    public MTGInterstitialVideoHandler mtgInterstitialVideoHandler;

    public interface MintegralInterstitialAdListener{
        public void onMintegralInterstitialClosed();
    }

    public MintegralInterstitialAds(Context context, MintegralInterstitialAdListener listener){
        this.context = context;
        this.listener = listener;
    }

    public void loadEntryMintegralInterstitialAds(){
        // Offline, nothing is built or loaded, and the previous handler (null if none was ever
        // built) stays in the field.
        if(ApplicationUtils.isOnline(this.context)){
            mtgInterstitialVideoHandler = new MTGInterstitialVideoHandler(this.context, "YOUR_MINTEGRAL_PLACEMENT_ID", "YOUR_MINTEGRAL_INTERSTITIAL_UNIT_ID");

            mtgInterstitialVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
                @Override
                public void onLoadSuccess(String placementId,String unitId) {
                }

                @Override
                public void onVideoLoadSuccess(String placementId,String unitId) {
                }
                @Override
                public void onVideoLoadFail(String errorMsg) {
                    Log.e("TAG","onVideoLoadFail errorMsg:"+errorMsg);
                }
                // In this entry listener a failed show also notifies the caller, so code waiting
                // on the ad can carry on; the coupon listener only logs this case.
                @Override
                public void onShowFail(String errorMsg) {
                    Log.e("TAG","onShowFail="+errorMsg);

                    listener.onMintegralInterstitialClosed();
                }
                @Override
                public void onVideoAdClicked(String placementId,String unitId) {

                }
                @Override
                public void onVideoComplete(String placementId,String unitId) {

                }
                @Override
                public void onAdShow() {
                    Log.e("TAG","onAdShow");
                }
                @Override
                public void onAdClose(boolean isCompleteView) {
                    Log.e("TAG","onAdClose rewardinfo :isCompleteView："+isCompleteView);
                    // Reloading first starts the next preload before the caller reacts, and that
                    // new handler carries the coupon listener, not this one.
                    loadCouponMintegralInterstitialAds();
                    // load next ads
                    listener.onMintegralInterstitialClosed();
                }
                @Override
                public void onEndcardShow(String placementId,String unitId) {

                }

                @Override
                public void onAdCloseWithIVReward(boolean isCompleteView, int status) {
                    Log.e("TAG","onAdCloseWithIVReward");
                    if (isCompleteView) {
                        Log.e("TAG","Video playback/playable is complete.");
                    } else {
                        Log.e("TAG","Video playback/playable is not complete.");
                    }

                    // Check the status of the IV playable reward dialog.
                    if (status == MIntegralConstans.IVREWARDALERT_STATUS_NOTSHOWN) {
                        Log.e("TAG","The dialog is not show.");
                    }

                    if (status == MIntegralConstans.IVREWARDALERT_STATUS_CLICKCONTINUE) {
                        Log.e("TAG","The dialog's continue button clicked.");
                    }

                    if (status == MIntegralConstans.IVREWARDALERT_STATUS_CLICKCANCEL) {
                        Log.e("TAG","The dialog's cancel button clicked.");
                    }
                }
            });
            // pre loading
            mtgInterstitialVideoHandler.load();
        }
    }

    /**
     * Same steps as the entry load, but with a listener that logs each event; both close handlers
     * reload through here, so this method re-arms itself after every close.
     */
    public void loadCouponMintegralInterstitialAds(){
        if(ApplicationUtils.isOnline(this.context)){
            mtgInterstitialVideoHandler = new MTGInterstitialVideoHandler(this.context, "YOUR_MINTEGRAL_PLACEMENT_ID", "YOUR_MINTEGRAL_INTERSTITIAL_UNIT_ID");

            mtgInterstitialVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
                @Override
                public void onLoadSuccess(String placementId,String unitId) {
                    Log.e("TAG","onVideoLoadFail errorMsg:");
                }

                @Override
                public void onVideoLoadSuccess(String placementId,String unitId) {
                    Log.e("TAG","onVideoLoadSuccess");
                }
                @Override
                public void onVideoLoadFail(String errorMsg) {
                    Log.e("TAG","onVideoLoadFail errorMsg:"+errorMsg);
                }
                @Override
                public void onShowFail(String errorMsg) {
                    Log.e("TAG","onShowFail="+errorMsg);
                }
                @Override
                public void onVideoAdClicked(String placementId,String unitId) {
                    Log.e("TAG","onVideoAdClicked");
                }
                @Override
                public void onVideoComplete(String placementId,String unitId) {
                    Log.e("TAG","onVideoComplete");
                }
                @Override
                public void onAdShow() {
                    Log.e("TAG","onAdShow");
                }
                @Override
                public void onAdClose(boolean isCompleteView) {
                    Log.e("TAG","onAdClose rewardinfo :isCompleteView："+isCompleteView);
                    // This is not stack recursion: the new load starts now, and its listener runs
                    // only on a later close.
                    loadCouponMintegralInterstitialAds();
                    // load next ads

                    listener.onMintegralInterstitialClosed();
                }
                @Override
                public void onEndcardShow(String placementId,String unitId) {
                    Log.e("TAG","onEndcardShow");
                }

                @Override
                public void onAdCloseWithIVReward(boolean isCompleteView, int status) {
                    Log.e("TAG","onAdCloseWithIVReward");
                    if (isCompleteView) {
                        Log.e("TAG","Video playback/playable is complete.");
                    } else {
                        Log.e("TAG","Video playback/playable is not complete.");
                    }

                    // Check the status of the IV playable reward dialog.
                    if (status == MIntegralConstans.IVREWARDALERT_STATUS_NOTSHOWN) {
                        Log.e("TAG","The dialog is not show.");
                    }

                    if (status == MIntegralConstans.IVREWARDALERT_STATUS_CLICKCONTINUE) {
                        Log.e("TAG","The dialog's continue button clicked.");
                    }

                    if (status == MIntegralConstans.IVREWARDALERT_STATUS_CLICKCANCEL) {
                        Log.e("TAG","The dialog's cancel button clicked.");
                    }
                }
            });
            // pre loading
            mtgInterstitialVideoHandler.load();
        }
    }

}
