/*
 * Posts one status-bar notification for the push that PushPlanner selects, then appends that push
 * to the slen history file that PushHistory reads for later selections. The custom layout shows
 * the push title and message plus an icon from the shared image cache or from local drawables.
 * Tapping it relaunches this app's launch activity with the push's img and action extras. The
 * context's application must be a GameApplication, because app and notificationManager are set
 * only then and showNotification uses both.
 */
package com.norladex.star.ads.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.RemoteViews;

import com.norladex.star.GameApplication;
import com.norladex.star.util.cache.ImageCache;
import com.norladex.star.util.resource.ResourceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public final class PushNotifier {

	/**
	 * Built by the first constructor only: it holds the norladex_push_star drawable id when that
	 * resource exists, and is otherwise an empty array.
	 */
	public static Integer[] resIds = null;

	public static final int[] iconResIds = new int[] { android.R.drawable.star_on, android.R.drawable.ic_input_add };

	protected GameApplication app;
	public static Map pendingMap;
	private Context context;
	private NotificationManager notificationManager;

	public PushNotifier(Context context) {
		this.context = context;
		if (context.getApplicationContext() instanceof GameApplication) {
			this.app = (GameApplication) context.getApplicationContext();
			this.context = context;
			notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		// Each new PushNotifier replaces the shared map with a fresh, empty one.
		pendingMap = Collections.synchronizedMap(new HashMap());
		/** 本地资源准备 **/
		if (resIds == null) {
			List resids = new ArrayList();
			int res_id = -1;
			// img
			res_id = ResourceUtil.getDrawableId(context, "norladex_push_star");
			if (res_id != 0) {
				resids.add(res_id);
			}
			resIds = (Integer[]) resids.toArray(new Integer[0]);
		}

	}

	/**
	 * 记录push信息到硬盘
	 * 
	 * @param pushinfo
	 */
	private static void recordPush(PushInfo pushinfo) {
		File history_file = new File(new StringBuilder(String.valueOf(GameApplication.dataDir))
				.append(File.separator).append("slen").toString());
		// Any failure while reading or writing the file is swallowed, and the push is then not
		// counted in the history.
		try {
			if (history_file.exists()) {
				InputStream is = new FileInputStream(history_file);
				Properties pphistory = new Properties();
				pphistory.load(is);
				is.close();
				// The key is the current time in milliseconds, which is the format PushHistory
				// parses for the last push time. A second record in the same millisecond would
				// replace the first.
				pphistory.setProperty(
						new StringBuilder(String.valueOf(System
								.currentTimeMillis())).toString(),
						pushinfo.id);
				FileOutputStream history = new FileOutputStream(history_file);
				pphistory.save(history, "");
				history.close();
			} else {
				Properties pphistory = new Properties();
				pphistory.setProperty(
						new StringBuilder(String.valueOf(System
								.currentTimeMillis())).toString(),
						pushinfo.id);
				FileOutputStream history = new FileOutputStream(history_file);
				pphistory.save(history, "slen");
				history.close();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 状态栏push通知实现
	 */
	public final void showNotification() {
		PushInfo pushInfo = new PushPlanner(this.context).selectPush();
		if (pushInfo != null) {
			Notification notification = new Notification();
			RemoteViews views = new RemoteViews(
					this.context.getPackageName(),
					ResourceUtil.getLayoutId(this.context, "norladex_notification"));
			notification.contentView = views;
			// star_on is only a fallback; below, it is replaced by the app's own icon when the
			// package lookup succeeds.
			notification.icon = android.R.drawable.star_on;
			notification.tickerText = pushInfo.title;
			notification.when = System.currentTimeMillis();
			notification.defaults = Notification.DEFAULT_SOUND;
			notification.flags |= Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
			// 查找 app 的 icon
			String pkg = app.getPackageName();
			try {
				notification.icon = app.getPackageManager().getPackageInfo(pkg, 0).applicationInfo.icon;
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}

			views.setTextColor(ResourceUtil.getId(context, "tv_name"), Color.WHITE);
			views.setTextColor(ResourceUtil.getId(context, "tv_explain"), Color.WHITE);

			views.setTextViewText(ResourceUtil.getId(context, "tv_name"), pushInfo.title);
			views.setTextViewText(ResourceUtil.getId(context, "tv_explain"), pushInfo.message);
			// 加载图片
			String imgCacheId = "img-" + pushInfo.icon.hashCode();

			// 从 icon 地址获取图片名字
			int i = pushInfo.icon.lastIndexOf('/');
			// The cache key hashes the name after the last '/'. When there is no '/' or it is the
			// first character, the whole icon string is hashed. ExitDialog names cached images
			// the same way, so keep the two in step.
			if (i > 0) {
				imgCacheId = "img-" + pushInfo.icon.substring(i + 1).hashCode();
			}

			Bitmap bmp = null;
			try {
				bmp = ImageCache.getBitmap(imgCacheId);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (bmp != null) {
				views.setImageViewBitmap(ResourceUtil.getId(context, "iv_icon"), bmp);
			} else {
				// Without a cached bitmap, the ic_launcher_push drawable is used; if that resource
				// is missing (id 0), the app icon is used instead.
				int id = ResourceUtil.getDrawableId(context, "ic_launcher_push");
				if (id == 0)
					try {
						id = app.getPackageManager().getPackageInfo(pkg, 0).applicationInfo.icon;
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				views.setImageViewResource(ResourceUtil.getId(context, "iv_icon"), id);
			}

			Intent notificationIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			notificationIntent.putExtra("img", pushInfo.img);
			notificationIntent.putExtra("action", pushInfo.action);
			// Request code 0 with FLAG_UPDATE_CURRENT, and notify id 0, mean each new push
			// replaces the previous notification and the extras its tap delivers.
			PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.contentIntent = contentIntent;
			notificationManager.notify(0, notification);
			// The push is recorded only after notify, so the history counts pushes that were
			// posted.
			recordPush(pushInfo);
		}

	}
}
