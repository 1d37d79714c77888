/*
 * Checks once, at construction, whether the com.android.vending package is installed and whether
 * the default locale equals Locale.CHINA; the getters return those fixed results.
 */
package com.norladex.star.ads.region;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.Locale;

/**
 * 读取游戏设备上面重要的讯息
 */
public final class DeviceInfo {
	
	private boolean playStoreInstalled;
	private boolean chinaLocale;
	
	private Context context;
	
	public boolean isPlayStoreInstalled() {
		return playStoreInstalled;
	}
	
	public boolean isChinaLocale() {
		return chinaLocale;
	}
	
	public DeviceInfo(Context context) {
		this.context = context;
		PackageInfo pi = null;
		try {
			// An absent package throws NameNotFoundException, caught below, leaving pi null.
			pi = this.context.getPackageManager().getPackageInfo("com.android.vending", 0);
		} catch (Exception e) {
		}
		playStoreInstalled = (pi == null) ? false : true;
		// Only an exact match counts, so zh_TW or plain zh gives false.
		chinaLocale = Locale.CHINA.equals(Locale.getDefault());
	}
}
