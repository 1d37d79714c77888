/*
 * Handles the callbacks of the InMobi banner, passing along only failure and display. A failed
 * request posts message 106, so AdHandler tries the next network in the banner rotation. When the
 * banner screen shows, the registered BannerListener hears of it and networkIndex goes back to 0,
 * so the next rotation starts from the first entry. The other callbacks do nothing.
 */
package com.norladex.star;

import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;

import java.util.Map;

final class BannerAdListener implements IMBannerListener {
	@Override
	public final void onBannerInteraction(IMBanner banner, Map map) {
	}

	@Override
	public final void onBannerRequestFailed(IMBanner banner, IMErrorCode errorcode) {
		AdHelper.handler.sendEmptyMessage(106);
	}

	@Override
	public final void onBannerRequestSucceeded(IMBanner banner) {
	}

	@Override
	public final void onDismissBannerScreen(IMBanner banner) {
	}

	@Override
	public final void onLeaveApplication(IMBanner banner) {
	}

	@Override
	public final void onShowBannerScreen(IMBanner banner) {
		if (AdHelper.bannerListener != null) {
			AdHelper.bannerListener.onReceiveAd();
		}

		AdHelper.networkIndex = 0;
	}
}
