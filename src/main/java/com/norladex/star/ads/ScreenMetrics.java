/*
 * Caches screen properties in static fields that the getters read; every value keeps its default
 * until updateScreenMetrics is called with a context, and each later call overwrites them.
 */
package com.norladex.star.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 讀取手持機的基本資料及設定遊戲所用的螢幕屬性
 */
public final class ScreenMetrics {
	
	private static AdSizeUnit adSize = AdSizeUnit.ADSIZE_UNIT_320;
	
	private static int screenHeight = 0;
	private static int screenWidth = 0;
	
	private static float density = 0.0F;
	
	private static boolean landscape = false;
	private static boolean smallScreen = false;
	
	public static float getDensity() {
		return density;
	}

	/**
	 * 讀取手机屏幕的属性
	 */
	public static void updateScreenMetrics(Context context) {
		DisplayMetrics displayMetrics = context.getResources()
				.getDisplayMetrics();
		density = context.getResources().getDisplayMetrics().density;
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		// Width in dp, truncated; for example 1080 px at density 3.0 gives 360, which falls in the
		// 320 bucket.
		int width = (int) (screenWidth / density);
		// Below 320 dp and 320 to 467 dp both give 320, 468 to 727 give 468, and 728 or more give
		// 728.
		if (width < 320 || width >= 468) {
			if (width >= 468 && width < 728) {
				adSize = AdSizeUnit.ADSIZE_UNIT_468;
			} else if (width >= 728) {
				adSize = AdSizeUnit.ADSIZE_UNIT_728;
			} else {
				adSize = AdSizeUnit.ADSIZE_UNIT_320;
			}
		} else {
			adSize = AdSizeUnit.ADSIZE_UNIT_320;
		}
		// smallScreen is only ever set true here and never reset, so one 240x320 reading in either
		// orientation keeps it true.
		if (screenWidth == 240 && screenHeight == 320) {
			smallScreen = true;
		}
		if (screenHeight == 240 && screenWidth == 320) {
			smallScreen = true;
		}
		// A square screen counts as portrait.
		if (screenWidth > screenHeight ) {
			landscape = true;
		} else {
			landscape = false;
		}
	}
	
	/**
	 * 【 布尔值 】游戏是否以小屏幕模式进行
	 */
	public static boolean isSmallScreen() {
		return smallScreen;
	}
	
	/**
	 * 【 布尔值 】游戏是以横型还是直立的方向进行游戏的
	 */
	public static boolean isLandscape() {
		return landscape;
	}
	
	/**
	 * 【 数值 】游戏用屏幕幕的高度
	 */
	public static int getScreenHeight() {
		return screenHeight;
	}
	
}
