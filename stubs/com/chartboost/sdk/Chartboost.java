// Stand-in for the Chartboost SDK: it has no ad to give, so caching reports a load failure to the
// delegate on the main looper, nothing is ever cached, and back presses are never consumed.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Chartboost {

    private static final Chartboost shared = new Chartboost();

    private ChartboostDelegate delegate;

    public static Chartboost sharedChartboost() {
        return shared;
    }

    public void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
        this.delegate = delegate;
    }

    public void setDelegate(ChartboostDelegate delegate) {
        this.delegate = delegate;
    }

    public void startSession() {
    }

    public void cacheInterstitial() {
        final ChartboostDelegate target = delegate;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.didFailToLoadInterstitial("Default");
                }
            });
        }
    }

    public boolean hasCachedInterstitial() {
        return false;
    }

    public void showInterstitial() {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public boolean onBackPressed() {
        return false;
    }
}
