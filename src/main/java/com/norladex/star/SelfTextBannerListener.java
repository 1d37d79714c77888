/*
 * Adds the self text banner once it loads and resets the rotation. On failure it posts 106 to try
 * the next network.
 */
package com.norladex.star;

import com.norladex.star.banner.LoadListener;

final class SelfTextBannerListener implements LoadListener {
	@Override
	public final void onLoaded() {
		AdHelper.networkIndex = 0;
		AdHelper.bannerContainer.addView(AdHelper.selfTextBanner);
	}

	@Override
	public final void onFailed() {
		AdHelper.handler.sendEmptyMessage(106);
	}
}
