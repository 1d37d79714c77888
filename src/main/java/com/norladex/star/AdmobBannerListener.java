package com.norladex.star;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

/**
 * AdMob banner listener: a failure moves the banner rotation on, and a received banner restarts
 * it from the first network.
 */
final class AdmobBannerListener implements AdListener {
	@Override
	public final void onDismissScreen(Ad ad) {
	}

	@Override
	public final void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		AdHelper.handler.sendEmptyMessage(106);
	}

	@Override
	public final void onLeaveApplication(Ad ad) {
	}

	@Override
	public final void onPresentScreen(Ad ad) {
	}

	@Override
	public final void onReceiveAd(Ad ad) {
		AdHelper.networkIndex = 0;
		if (AdHelper.bannerListener != null) {
			AdHelper.bannerListener.onReceiveAd();
		}
	}
}
