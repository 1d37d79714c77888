package com.norladex.star;

import com.norladex.star.ads.AdStateListener;

/**
 * Listener of the pushed launch ad. The dialog shows when the welcome strip's animation ends, so
 * nothing is done here.
 */
final class SplashDialogListener implements AdStateListener {
	@Override
	public final void onAdLoaded() {
	}

	@Override
	public final void onAdShow() {
	}

	@Override
	public final void onAdError() {
	}
}
