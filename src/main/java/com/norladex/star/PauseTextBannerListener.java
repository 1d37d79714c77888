/*
 * Once the pause text banner loads, hides the banner container and adds that banner to the
 * interstitial container; a load failure does nothing.
 */
package com.norladex.star;

import android.view.View;

import com.norladex.star.banner.LoadListener;

/**
 * 隐藏广告横幅，并且显示二插页广告的方法
 */
final class PauseTextBannerListener implements LoadListener {
	PauseTextBannerListener() {
	}

	@Override
	public final void onLoaded() {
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
