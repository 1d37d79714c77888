/*
 * Turns the dialog's ad events into messages 101, 102 and 103 on the controller's handler, so
 * AdDialogHandler processes them on that handler's thread.
 */
package com.norladex.star.ads.popup;

import com.norladex.star.ads.AdStateListener;

/**
 * 插页广告事件监听器
 */
final class AdDialogBridge implements AdStateListener {
	
	final AdDialogController controller;
	
	AdDialogBridge(AdDialogController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void onAdLoaded() {
		controller.handler.sendEmptyMessage(101);
	}
	
	@Override
	public final void onAdShow() {
		controller.handler.sendEmptyMessage(102);
		
	}
	@Override
	public final void onAdError() {
		controller.handler.sendEmptyMessage(103);
	}
}
