package com.norladex.star;

import android.view.View;

import com.norladex.star.banner.LoadListener;

/**
 * 预加载文字插页监听器
 */
final class PauseTextFallbackListener implements LoadListener {
	
	final PauseIconBannerListener iconListener;
	
	PauseTextFallbackListener(PauseIconBannerListener iconListener) {
		this.iconListener = iconListener;
	}

	@Override
	public final void onLoaded() {
		// Adds pauseTextBanner, the TextBanner from PauseIconBannerListener.onFailed; adding a
		// view that already has a parent throws, and the exception is dropped.
		try {
			AdHelper.bannerContainer.setVisibility(View.GONE);
			AdHelper.interstitialContainer.addView(AdHelper.pauseTextBanner);
		} catch (Exception e) {
		}
	}

	@Override
	public final void onFailed() {
	}

}
