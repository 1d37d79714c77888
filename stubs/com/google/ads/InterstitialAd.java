// Stand-in for the legacy AdMob interstitial: no ad to give, so each load reports "no fill" to
// the listener on the main looper and it is never ready.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private AdListener listener;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final AdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onFailedToReceiveAd(InterstitialAd.this, AdRequest.ErrorCode.NO_FILL);
                }
            });
        }
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
