// Stand-in for the legacy AdMob banner view: an empty layout with no ad to give, so each load
// reports "no fill" to the listener on the main looper.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {

    private AdListener listener;

    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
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
                    target.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NO_FILL);
                }
            });
        }
    }

    public void destroy() {
    }
}
