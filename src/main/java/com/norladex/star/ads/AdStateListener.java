/*
 * Callbacks for an ad's load, show and error events, as AdDialogHandler dispatches them.
 */
package com.norladex.star.ads;

/**
 * 广告显示状态监听器
 */
public interface AdStateListener {
	
	void onAdLoaded();
	
	void onAdShow();
	
	void onAdError();
	
}
