package com.norladex.star;

import android.view.View;

import com.norladex.star.banner.LoadListener;

/**
 * 隐藏广告横幅，并且显示二插页广告的方法
 */
final class RandomPauseTextBannerListener implements LoadListener {
	RandomPauseTextBannerListener() {
	}

	@Override
	public final void onLoaded() {
		// Same steps as PauseTextBannerListener; a failure in either call is dropped silently.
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
