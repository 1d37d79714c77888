// Stand-in for the Airpush interstitial SDK: it has no ad to give, so a request reports an error
// on the main looper and nothing is ever cached or shown.
package com.foxki.hxgdh170409;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AirPlay {

    private final AdCallbackListener listener;

    public AirPlay(Activity activity, AdCallbackListener listener, boolean caching) {
        this.listener = listener;
    }

    public void showRichMediaInterstitialAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError("no ad");
            }
        });
    }

    public void showCachedAd(Activity activity, AdCallbackListener.AdType type) {
    }
}
