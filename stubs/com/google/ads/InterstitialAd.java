// Stand-in for the legacy AdMob interstitial: no ad to give, so each load reports "no fill" to
// the listener on the main looper and it is never ready.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {

    private AdListener listener;

    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.load(this, listener);
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }
}
