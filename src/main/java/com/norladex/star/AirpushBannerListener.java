package com.norladex.star;

import com.foxki.hxgdh170409.AdCallbackListener;

/**
 * Airpush banner listener: a loaded banner stops the 5 s timeout and restarts the rotation; no ad
 * or an error is left to that timeout, which moves the rotation on.
 */
final class AirpushBannerListener implements AdCallbackListener.MraidCallbackListener {
	@Override
	public final void noAdAvailableListener() {
	}

	@Override
	public final void onAdClickListener() {
	}

	@Override
	public final void onAdExpandedListner() {
	}

	@Override
	public final void onAdLoadedListener() {
		AdHelper.airpushBannerDone = true;
		AdHelper.networkIndex = 0;
	}

	@Override
	public final void onAdLoadingListener() {
	}

	@Override
	public final void onCloseListener() {
	}

	@Override
	public final void onErrorListener(String error) {
	}
}
