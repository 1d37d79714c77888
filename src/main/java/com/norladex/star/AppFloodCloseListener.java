package com.norladex.star;

import android.app.Activity;

import com.appflood.AppFlood.AFEventDelegate;

import org.json.JSONObject;

final class AppFloodCloseListener implements AFEventDelegate {

	private final Activity activity;

	AppFloodCloseListener(Activity a) {
		activity = a;
	}

    @Override
    public void onClick(JSONObject jsonobject)
    {
    }

    @Override
    public void onClose(JSONObject jsonobject)
    {
        // On close, the interstitial rotation restarts and the next interstitial is preloaded.
        // Unlike the InMobi listener, banners are not shown again here.
        AdHelper.fallbackIndex = 0;
        AdHelper.preloadInterstitial(activity);
    }

    @Override
    public void onFinished(boolean flag, int i)
    {
    }
}
