// Stand-in for the InMobi banner view: an empty layout with no ad to give, so each load reports
// "no fill" to the listener on the main looper.
package com.inmobi.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class IMBanner extends FrameLayout {

    private IMBannerListener listener;

    public IMBanner(Activity activity, String appId, int slotSize) {
        super(activity);
    }

    public void setIMBannerListener(IMBannerListener listener) {
        this.listener = listener;
    }

    public void setRefreshInterval(int seconds) {
    }

    public void loadBanner() {
        final IMBannerListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onBannerRequestFailed(IMBanner.this, IMErrorCode.NO_FILL);
                }
            });
        }
    }
}
