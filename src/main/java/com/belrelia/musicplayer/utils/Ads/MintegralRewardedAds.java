/*
 * Loads a Mintegral rewarded video while ApplicationUtils.isOnline reports the context online, and
 * tells one caller-supplied listener when a video plays to completion. Each load builds a new
 * handler in the public field, attaches the listener and calls load, and the caller shows the ad
 * through that field. Completion, not close, is the reward signal, and it also triggers the next
 * load.
 */
package com.belrelia.musicplayer.utils.Ads;

import android.content.Context;
import android.util.Log;

import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.RewardVideoListener;
import com.belrelia.musicplayer.utils.ApplicationUtils;

public class MintegralRewardedAds {

    public Context context;
    public MintegralRewardedAdListener listener;
    /**
     * Null until the first online load and replaced by each later one, including the reload on
     * completion.
     */
    public MTGRewardVideoHandler mMTGRewardVideoHandler;

    public interface MintegralRewardedAdListener{
        public void onMintegralRewardedVideoComplete();
    }

    public MintegralRewardedAds(Context context, MintegralRewardedAdListener listener){
        this.context = context;
        this.listener = listener;
    }

    public void loadMintegralRewardedAds(){
        // Offline, the call does nothing and leaves the field as it was.
        if(ApplicationUtils.isOnline(this.context)){
            mMTGRewardVideoHandler = new MTGRewardVideoHandler(this.context, "YOUR_MINTEGRAL_REWARDED_PLACEMENT_ID", "YOUR_MINTEGRAL_REWARDED_UNIT_ID");

            mMTGRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
                @Override
                public void onLoadSuccess(String placementId,String unitId) {
                    Log.d("TAG","onLoadSuccess");
                }

                @Override
                public void onShowFail(String errorMsg) {
                    Log.d("TAG","onShowFail");
                }

                @Override
                public void onVideoLoadSuccess(String placementId,String unitId) {
                    Log.d("TAG","onVideoLoadSuccess");
                }

                @Override
                public void onVideoLoadFail(String errorMsg) {
                    Log.d("TAG","onVideoLoadFail");
                }
                @Override
                public void onVideoAdClicked(String placementId,String unitId) {
                    Log.d("TAG","onVideoAdClicked");
                }
                @Override
                public void onVideoComplete(String placementId,String unitId) {
                    // Reloading before notifying replaces the handler field, so the caller's
                    // listener already sees the next handler; onAdClose below only logs, so
                    // closing early brings no reward callback.
                    loadMintegralRewardedAds();
                    listener.onMintegralRewardedVideoComplete();
                }

                @Override
                public void onAdShow() {
                    Log.d("TAG","onAdShow");
                }
                @Override
                public void onAdClose(boolean isCompleteView, String rewardinfo,float rewardamount) {
                    Log.d("TAG","onAdClose");
                }

                @Override
                public void onEndcardShow(String placementId,String unitId) {
                    Log.d("TAG","onEndcardShow");
                }
            });

// pre loading
            mMTGRewardVideoHandler.load();
        }
    }

}
