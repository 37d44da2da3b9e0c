/* Stand-in for the Mintegral ad SDK's interstitial video listener
 * (com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener): the methods the app's
 * listeners override. */
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {

    void onLoadSuccess(String placementId, String unitId);

    void onVideoLoadSuccess(String placementId, String unitId);

    void onVideoLoadFail(String errorMsg);

    void onShowFail(String errorMsg);

    void onAdShow();

    void onVideoAdClicked(String placementId, String unitId);

    void onVideoComplete(String placementId, String unitId);

    void onEndcardShow(String placementId, String unitId);

    void onAdClose(boolean isCompleteView);

    void onAdCloseWithIVReward(boolean isCompleteView, int status);
}
