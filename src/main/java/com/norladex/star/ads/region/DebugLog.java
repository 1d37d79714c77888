/*
 * Writes info logs under one tag only when the DEBUG_SETTING meta-data flag, read by
 * loadDebugFlag, is true; until that is called, logging stays off.
 */
package com.norladex.star.ads.region;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.norladex.star.AdApplication;

/**
 * 调试专用的日志显示方法
 */
public final class DebugLog {
	
	private static boolean enabled = false;
	
	public static void loadDebugFlag() {
		try {
			AdApplication app = AdApplication.getInstance();
			Bundle metaData = app.getPackageManager().getApplicationInfo(
					app.getPackageName(), PackageManager.GET_META_DATA).metaData;
			// A missing meta-data bundle throws here and the catch turns logging off.
			enabled = metaData.getBoolean("DEBUG_SETTING");
		} catch (Exception e) {
			enabled = false;
		}
	}
	
	public static void log(String message, String prefix) {
		try {
			if (enabled && !TextUtils.isEmpty(message)) {
				// The prefix goes directly before the message, so prefix "Ad:" with "loaded" logs
				// "[Ad:loaded]".
				Log.i("GAME7_SDK", "[" + prefix + message + "]");
			}
		} catch (Exception e) {
		}
	}

}
