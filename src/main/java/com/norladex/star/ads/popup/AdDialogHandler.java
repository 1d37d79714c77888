/*
 * Relays the bridge's codes to the controller's listener: 101 marks the controller ready before
 * onAdLoaded, and 102 and 103 map to show and error.
 */
package com.norladex.star.ads.popup;

import android.os.Handler;
import android.os.Message;

/**
 * 插页广告事件监听器
 */
final class AdDialogHandler extends Handler {
	
	final AdDialogController controller;
	
	AdDialogHandler(AdDialogController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// With no listener, every message, including 101, is dropped.
		if (controller.listener != null) {
			switch (msg.what) {
			case 101:
				controller.ready = true;
				controller.listener.onAdLoaded();
				break;
			case 102:
				controller.listener.onAdShow();
				break;
			case 103:
				controller.listener.onAdError();
				break;
			default:
				break;
			}
		}
	}
}
