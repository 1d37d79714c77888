/*
 * Builds the exit dialog and picks which of three screens ExitView shows: nothing promoted,
 * recommended apps, or a cached splash image. onCreate chooses a path from the type string.
 * prepareSplashImage falls back to prepareAdList when no cached image file exists, and each path
 * leaves its choice in state. The splash entry and the app list are static, so the static getters
 * expose them to other code after the dialog has run.
 */
package com.norladex.star.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.norladex.star.GameApplication;
import com.norladex.star.PromoEntry;
import com.norladex.star.ads.dialog.listener.OnExitListener;
import com.norladex.star.ads.dialog.listener.OnMoreListener;
import com.norladex.star.ads.dialog.moreapps.ExitView;
import com.norladex.star.config.PromotedApp;
import com.norladex.star.util.resource.ResourceUtil;

import java.io.File;
import java.util.List;
import java.util.Random;

public final class ExitDialog extends Dialog {
	// 101: 无推荐, 102: 推荐应用, 103: 闪屏图片
	private int state = 101;
	private static PromoEntry splashInfo = null;
	/**
	 * The list is filled only while null and then kept, so the filter for installed apps runs only
	 * on the first fill in the process.
	 */
	private static List adList = null;
	private OnExitListener exitListener;
	private OnMoreListener moreListener;
	private Context context;
	private String type;

	public ExitDialog(Context context, String type, OnExitListener onExit,
			OnMoreListener onMore) {
		super(context, ResourceUtil.getStyleId(context, "dialog_splash"));
		this.context = context;
		this.exitListener = onExit;
		this.moreListener = onMore;
		this.type = type;
	}

	/**
	 * 获取启动闪屏时的图片
	 * 
	 * @return
	 */
	public static PromoEntry getSplashInfo() {
		return splashInfo;
	}

	/**
	 * 获取启动闪屏时推荐的应用
	 * 
	 * @return
	 */
	public static List getAdList() {
		return adList;
	}

	/**
	 * 准备推荐应用列表
	 */
	private void prepareAdList() {
		if (adList == null) {
			adList = GameApplication.getInstance().getRecommendedApps();
			// getPackageInfo succeeds only for installed packages, so those entries are removed
			// and i steps back to revisit the shifted slot; packages that are not installed throw
			// and stay in the list.
			for (int i = 0; i < adList.size(); i++) {
				try {
					context.getPackageManager().getPackageInfo(
							((PromotedApp) adList.get(i)).packageName, 0);
					adList.remove(i);
					i--;
				} catch (Exception e) {

				}
			}
		}

		if (adList != null && adList.size() > 0) {
			state = 102;
		} else {
			state = 101;
		}
	}

	/**
	 * 准备闪屏图片广告
	 */
	private void prepareSplashImage() {
		try {
			splashInfo = GameApplication.getInstance().getSplashEntry();
		} catch (Exception e) {
			splashInfo = null;
		}

		String cacheFile = null;
		
		// 拿到之前缓存的闪屏广告图片
		if (splashInfo != null && splashInfo.imageUrl != null) {
			cacheFile = (new StringBuilder(String.valueOf(GameApplication.imageCacheDir)))
					.append(File.separator).append("img-")
					.append(splashInfo.imageUrl.hashCode()).toString();

			// A '/' after the first character replaces the whole-URL hash with the hash of the
			// last segment; for example, a URL ending in /a.png is cached as img- plus the hash of
			// a.png.
			int i = splashInfo.imageUrl.lastIndexOf('/');
			if (i > 0) {
				String name = splashInfo.imageUrl.substring(i + 1);
				cacheFile = (new StringBuilder(String.valueOf(GameApplication.imageCacheDir)))
						.append(File.separator).append("img-")
						.append(name.hashCode()).toString();
			}
		}

		// 如果没有就走推广应用引导流程
		if (splashInfo == null || TextUtils.isEmpty(cacheFile)
				|| !(new File(cacheFile)).exists()) {
			prepareAdList();
		} else {
			// 设置闪屏广告图片地址
			splashInfo.imagePath = cacheFile;
			state = 103;
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (type.equalsIgnoreCase("0"))
			state = 101;
		else if (type.equalsIgnoreCase("2"))
			prepareSplashImage();
		else {
			/** 随机走两个流程的一种 **/
			int rand = new Random().nextInt();
			// Multiples of 2 or 3 make up about two thirds of all ints, negatives included. For
			// example, 9 gives 9 % 3 == 0 and goes to the splash path, while 7 goes to the app
			// list.
			if (rand % 2 == 0 || rand % 3 == 0) {
				prepareSplashImage();
			} else
				prepareAdList();
		}
		// state must be settled by this point, because ExitView receives it only here.
		setContentView(new ExitView(context, state, exitListener,
				new ExitNoHandler(this), moreListener));
	}
}
