package com.norladex.star.ads.dialog.listener;

/**
 * Told when a banner network has shown an ad.
 */
public interface BannerListener {
	void onReceiveAd();
}
