package com.norladex.star;

import com.norladex.star.banner.Callback;

/**
 * Airpush banner timeout: moves the banner rotation on with message 106.
 */
final class AirpushBannerCallback implements Callback {
	@Override
	public void call() {
		AdHelper.handler.sendEmptyMessage(106);
	}
}
