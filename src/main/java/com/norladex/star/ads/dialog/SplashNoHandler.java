package com.norladex.star.ads.dialog;

import com.norladex.star.ads.dialog.listener.OnNoListener;

/**
 * Cancel in the exit view only dismisses the splash dialog that created this handler.
 */
final class SplashNoHandler implements OnNoListener {
	final SplashDialog dialog;

	SplashNoHandler(SplashDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCancelEvent() {
		dialog.dismiss();
	}
}
