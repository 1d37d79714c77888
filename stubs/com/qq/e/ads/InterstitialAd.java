// Stand-in for the GDT (Tencent) interstitial: no ad to give, so each load reports a failure to
// the listener on the main looper and showing does nothing.
package com.qq.e.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private InterstitialAdListener listener;

    public InterstitialAd(Activity activity, String appId, String posId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final InterstitialAdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onFail();
                }
            });
        }
    }

    public void show() {
    }
}
