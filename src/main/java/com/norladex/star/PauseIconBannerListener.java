package com.norladex.star;

import android.app.Activity;
import android.view.View;

import com.norladex.star.banner.LoadListener;
import com.norladex.star.banner.TextBanner;

/**
 * 预加载画面广告
 */
final class PauseIconBannerListener implements LoadListener {
	
	private final Activity activity;

	PauseIconBannerListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoaded() {
		// Adds pauseIconBanner, not the text banner that onFailed builds.
		try {
			AdHelper.bannerContainer.setVisibility(View.GONE);
			AdHelper.interstitialContainer.addView(AdHelper.pauseIconBanner);
		} catch (Exception e) {
		}
	}

	@Override
	public final void onFailed() {
		// On failure, a new TextBanner replaces pauseTextBanner, and its listener shows
		// that view once it loads.
		AdHelper.pauseTextBanner = new TextBanner(activity);
		AdHelper.pauseTextBanner.setListener(new PauseTextFallbackListener(this));
		AdHelper.pauseTextBanner.loadBanner(activity);
	}

}
