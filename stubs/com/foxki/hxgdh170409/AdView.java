// Stand-in for the Airpush banner view: an empty view with no ad to give, so the listener hears
// "no ad available" on the main looper once it is set.
package com.foxki.hxgdh170409;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

    public AdView(Activity activity, String placement, String adType, boolean testMode, boolean canShowMR, String animation) {
        super(activity);
    }

    public void setAdListener(final AdCallbackListener.MraidCallbackListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.noAdAvailableListener();
            }
        });
    }
}
