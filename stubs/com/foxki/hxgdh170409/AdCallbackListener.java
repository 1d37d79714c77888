// Stand-in for the Airpush SDK's listener types: the callbacks the project implements.
package com.foxki.hxgdh170409;

/**
 * Of these callbacks, AirPlay here calls only onAdError, and AdView calls only
 * noAdAvailableListener.
 */
public interface AdCallbackListener {

    enum AdType {
        interstitial
    }

    interface MraidCallbackListener {
        void noAdAvailableListener();
        void onAdClickListener();
        void onAdExpandedListner();
        void onAdLoadedListener();
        void onAdLoadingListener();
        void onCloseListener();
        void onErrorListener(String error);
    }

    void onSmartWallAdClosed();
    void onVideoAdShowing();
    void onVideoAdFinished();
    void onSmartWallAdShowing();
    void onAdError(String error);
    void onAdCached(AdType type);
    void onSDKIntegrationError(String error);
}
