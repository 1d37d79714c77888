package com.norladex.star;

import android.app.Activity;

import com.norladex.star.ads.AdBannerType;
import com.norladex.star.ads.dialog.listener.OnExitListener;

/**
 * The ad framework as the game calls it. onCreate comes first, then showFullScreen, init and
 * adRequestBanner.
 */
public final class SDK {

	/** Binds the framework to the activity, so the launch ad can be built right after. */
	public static void onCreate(Activity activity) {
		AdHelper.init(activity);
	}

	/** The launch ad. */
	public static void showFullScreen(Activity activity) {
		AdHelper.showSplash(activity);
	}

	/** Starts preloading interstitials. */
	public static void init(Activity activity) {
		AdHelper.startAdThread();
	}

	public static void adRequestBanner(Activity activity, AdBannerType type, boolean attachToWindow) {
		AdHelper.createBanner(activity, type, attachToWindow);
	}

	/** The game ad between rounds. */
	public static void showGameAd(Activity activity) {
		AdHelper.showInterstitial(activity);
	}

	public static void showMoreGames(Activity activity) {
		AdHelper.showDialog(activity);
	}

	/** The exit dialog; its Yes calls the listener. */
	public static void exit(Activity activity, OnExitListener listener) {
		AdHelper.showExitDialog(activity, listener);
	}

	/** True when the back press is left to the caller. */
	public static boolean onBackPressed() {
		return AdHelper.onBackPressed();
	}

	public static void onStart(Activity activity) {
		AdHelper.onStart(activity);
	}

	public static void onResume(Activity activity) {
		AdHelper.onResume(activity);
	}

	public static void onPause(Activity activity) {
		AdHelper.onPause(activity);
	}

	public static void onStop(Activity activity) {
		AdHelper.onStop(activity);
	}

	public static void onDestroy(Activity activity) {
		AdHelper.destroyAds();
	}
}
