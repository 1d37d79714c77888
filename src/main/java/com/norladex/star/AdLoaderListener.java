package com.norladex.star;

import android.view.View;

import com.norladex.star.banner.LoadListener;

/**
 * 预加载文字插页监听器
 */
final class AdLoaderListener implements LoadListener {
	
	final AdLoaderAction action;
	
	AdLoaderListener(AdLoaderAction action) {
		this.action = action;
	}

	@Override
	public final void onLoaded() {
		// Adds selfInterstitialSecondary, the TextBanner from AdLoaderAction.onFailed; adding a
		// view that already has a parent throws, and the exception is dropped.
		try {
			AdHelper.bannerContainer.setVisibility(View.GONE);
			AdHelper.interstitialContainer.addView(AdHelper.selfInterstitialSecondary);
		} catch (Exception e) {
		}
	}

	@Override
	public final void onFailed() {
	}

}
