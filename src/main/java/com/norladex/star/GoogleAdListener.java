package com.norladex.star;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

/**
 * Google插页广告监听器
 */
final class GoogleAdListener implements AdListener {
	
	private final Activity activity;
	
	GoogleAdListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDismissScreen(Ad ad) {
		// Dismissal restarts the interstitial rotation, preloads the next interstitial, then shows
		// the banners again, in that order.
		AdHelper.fallbackIndex = 0;
		AdHelper.preloadInterstitial(activity);
		AdHelper.showBanners();
	}

	@Override
	public final void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		// Same message 105 that InterstitialAdCallback sends on failure.
		AdHelper.handler.sendEmptyMessage(105);
	}

	@Override
	public final void onLeaveApplication(Ad ad) {
	}

	@Override
	public final void onPresentScreen(Ad ad) {
	}

	@Override
	public final void onReceiveAd(Ad ad) {
	}

}
