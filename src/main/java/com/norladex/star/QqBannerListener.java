package com.norladex.star;

import com.qq.e.ads.AdListener;

/**
 * GDT banner listener: no ad moves the banner rotation on, and a received banner restarts it
 * from the first network.
 */
final class QqBannerListener implements AdListener {
	@Override
	public final void onAdReceive() {
		AdHelper.networkIndex = 0;
		if (AdHelper.bannerListener != null) {
			AdHelper.bannerListener.onReceiveAd();
		}
	}

	@Override
	public final void onNoAd() {
		AdHelper.handler.sendEmptyMessage(106);
	}
}
