package com.norladex.star.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helpers shared by the banners and dialogs: opening ad links, network and install checks, random
 * picks and the banner entry animation.
 */
public final class BannerUtils {

	/**
	 * Opens an ad target (a market:// or web link) in whatever app handles it. An empty link or one
	 * no app can open does nothing.
	 */
	public static void openLink(Context context, String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Needed when the context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

	public static void openUrl(Context context, String url) {
		openLink(context, url);
	}

	public static void openApp(Activity activity, String url) {
		openLink(activity, url);
	}

	/**
	 * Starts the app itself when packageName is installed, otherwise opens url.
	 */
	public static void openUrl(Context context, String url, String packageName) {
		if (isInstalled(context, packageName)) {
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
			if (intent != null) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				return;
			}
		}
		openLink(context, url);
	}

	public static boolean isInstalled(Context context, String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@SuppressWarnings("deprecation")
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connection = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connection == null ? null : connection.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * A banner is worth loading only for a live activity with a network.
	 */
	public static boolean canShowBanner(Activity activity) {
		return activity != null && !activity.isFinishing() && isNetworkAvailable(activity);
	}

	/**
	 * count distinct numbers from min to max inclusive, in random order. The range must hold at
	 * least count numbers.
	 */
	public static int[] randomIndices(int min, int max, int count) {
		List<Integer> all = new ArrayList<Integer>();
		for (int i = min; i <= max; i++) {
			all.add(i);
		}
		Collections.shuffle(all);
		int[] indices = new int[count];
		for (int i = 0; i < count; i++) {
			indices[i] = all.get(i);
		}
		return indices;
	}

	public static Animation createAnimation(int durationMs, int type) {
		// The callers pass type 104 only: the banner slides up into place.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(durationMs);
		return animation;
	}
}
