// Stand-in for the legacy AdMob SDK's ad request and its error codes.
package com.google.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public enum ErrorCode {
        NO_FILL
    }

    /** A load of either ad: no ad to give, so "no fill" goes to the listener on the main looper. */
    static void load(final Ad ad, final AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailedToReceiveAd(ad, ErrorCode.NO_FILL);
                }
            });
        }
    }
}
