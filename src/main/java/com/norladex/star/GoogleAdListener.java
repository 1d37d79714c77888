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
		// Dismissal calls access$1700(0), preloads the next interstitial, then notifies AdHelper,
		// in that order.
		AdHelper.access$1700(0);
		AdHelper.preloadInterstitial(activity);
		AdHelper.onInterstitialDismissed();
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
