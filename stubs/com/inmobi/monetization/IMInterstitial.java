// Stand-in for the InMobi interstitial: no ad to give, so each load reports "no fill" to the
// listener on the main looper and the state never becomes READY.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class IMInterstitial {

    public enum State {
        INIT, LOADING, READY
    }

    private IMInterstitialListener listener;
    private State state = State.INIT;

    public IMInterstitial(Activity activity, String appId) {
    }

    public void setIMInterstitialListener(IMInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadInterstitial() {
        state = State.LOADING;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                state = State.INIT;
                if (listener != null) {
                    listener.onInterstitialFailed(IMInterstitial.this, IMErrorCode.NO_FILL);
                }
            }
        });
    }

    public State getState() {
        return state;
    }

    public void show() {
    }
}
