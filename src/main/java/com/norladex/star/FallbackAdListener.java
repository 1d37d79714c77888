/*
 * Handles the self icon banner load. On success it resets the banner rotation and adds the icon
 * view. On failure it falls back to loading a self text banner.
 */
package com.norladex.star;

import android.app.Activity;

import com.norladex.star.banner.LoadListener;

final class FallbackAdListener implements LoadListener {
	private final Activity activity;

	FallbackAdListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoaded() {
		AdHelper.networkIndex = 0;
		AdHelper.bannerContainer.addView(AdHelper.selfIconBanner);
	}

	@Override
	public final void onFailed() {
		AdHelper.loadSelfTextBanner(activity);
	}
}
