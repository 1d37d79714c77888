package com.norladex.star;

import android.app.Activity;

import com.foxki.hxgdh170409.AdCallbackListener;

/**
 * SW插页广告监听器
 */
final class SmartWallAdCallback implements AdCallbackListener {
	
	private final Activity activity;
	
	SmartWallAdCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSmartWallAdClosed() {
		// Closing repeats GoogleAdListener's first two dismiss steps but does not show the
		// banners again.
		AdHelper.fallbackIndex = 0;
		AdHelper.preloadInterstitial(activity);
	}

	@Override
	public final void onVideoAdShowing() {
	}

	@Override
	public final void onVideoAdFinished() {
	}

	@Override
	public final void onSmartWallAdShowing() {
	}

	@Override
	public final void onAdError(String error) {
	}

	@Override
	public final void onAdCached(AdCallbackListener.AdType adType) {
		// Whatever adType is cached, airPlayReady is set.
		AdHelper.airPlayReady = true;
	}

	@Override
	public final void onSDKIntegrationError(String error) {
	}

}
