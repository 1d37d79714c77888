/*
 * Reacts to the interstitial SDK's events by updating AdHelper's shared state: a received ad sets
 * qqReady, going back preloads the next one, and a failure posts message 105 to AdHelper's
 * handler.
 */
package com.norladex.star;

import android.app.Activity;

import com.qq.e.ads.InterstitialAdListener;

/**
 * 腾讯插页广告监听器
 */
final class InterstitialAdCallback implements InterstitialAdListener {
	
	private final Activity activity;
	
	InterstitialAdCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdReceive() {
		AdHelper.qqReady = true;
	}

	@Override
	public final void onBack() {
		AdHelper.preloadInterstitial(activity);
	}

	@Override
	public final void onFail() {
		AdHelper.handler.sendEmptyMessage(105);
	}
}
