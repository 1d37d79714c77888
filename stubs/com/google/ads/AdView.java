// Stand-in for the legacy AdMob banner view: an empty layout with no ad to give, so each load
// reports "no fill" to the listener on the main looper.
package com.google.ads;

import android.app.Activity;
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
        AdRequest.load(this, listener);
    }

    public void destroy() {
    }
}
