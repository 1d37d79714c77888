/*
 * Shows the ad dialog as soon as its ad reports loaded; show and error events are ignored.
 */
package com.norladex.star;

import com.norladex.star.ads.AdStateListener;
import com.norladex.star.ads.popup.AdDialogController;

/**
 * 标准插页广告显示器
 */
final class SelfAdDialogListener implements AdStateListener {
	
	private final AdDialogController controller;
	
	SelfAdDialogListener(AdDialogController controller) {
		this.controller = controller;
	}

	@Override
	public final void onAdLoaded() {
		// When reached through AdDialogHandler, ready is already true, so the dialog can appear.
		controller.showDialog();
	}

	@Override
	public final void onAdShow() {
	}

	@Override
	public final void onAdError() {
	}

}
