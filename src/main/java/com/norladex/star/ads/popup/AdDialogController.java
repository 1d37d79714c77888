/*
 * Builds and shows an ad splash dialog, holding display back until a load is reported.
 * createDialog clears ready and builds a dialog wired to an AdDialogBridge; the bridge posts to
 * handler, and AdDialogHandler sets ready and notifies listener. showDialog shows only after that,
 * so createDialog and a load report must come first.
 */
package com.norladex.star.ads.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.norladex.star.ads.AdStateListener;
import com.norladex.star.ads.dialog.AdSplashDialog;
import com.norladex.star.ads.dialog.listener.OnMoreListener;

/**
 * 显示游戏广告的对话窗
 */
public final class AdDialogController {
	
	@SuppressLint("HandlerLeak")
	Handler handler = new AdDialogHandler(this);
	
	AdStateListener listener = null;
	
	private AdSplashDialog dialog;
	
	/**
	 * Set only by AdDialogHandler on message 101, and only while a listener is set, so without
	 * setListener showDialog never shows anything; each createDialog clears it.
	 */
	boolean ready = false;
	
	private Activity activity;
	private String type = "0";
	private OnMoreListener moreListener;
	
	private String imagePath;
	private String clickUrl;
	
	public AdDialogController(Activity activity, String type, OnMoreListener moreListener, 
			String imagePath, String clickUrl) {
		this.activity = activity;
		this.type = type;
		this.moreListener = moreListener;
		
		// An empty imagePath drops the click URL too, so both are passed on as null.
		if (TextUtils.isEmpty(imagePath)) {
			this.imagePath = null;
			this.clickUrl = null;
		} else {
			this.imagePath = imagePath;
			this.clickUrl = clickUrl;
		}
	}
	
	/**
	 * 建立广告
	 */
	public final void createDialog() {
		ready = false;
		dialog = new AdSplashDialog(activity, type, moreListener, new AdDialogBridge(this), imagePath, clickUrl);
	}
	
	/**
	 * 赋予事件监听能力
	 */
	public final void setListener(AdStateListener listener) {
		this.listener = listener;
	}

	/**
	 * 显示对话窗广告
	 */
	public final void showDialog() {
		if (dialog != null && ready) {
			dialog.show();
		}
	}

}
