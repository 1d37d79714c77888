/*
 * Shows one offer as a status-bar notification, then records that it was pushed. push fills a
 * custom layout with the offer's title, message and icon. It attaches the app's own launch intent,
 * carrying the offer's picture and first action, and posts it under notification id 1, so each
 * push replaces the one before. It then adds the offer's package to the "cfg" properties file,
 * keyed by the current time in ms.
 */
package com.norladex.star;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.norladex.star.util.cache.ImageCache;
import com.norladex.star.util.resource.ResourceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Pushes an offer to the status bar (notification id 1) and records its package in the "cfg"
 * history, keyed by the time, so it is not pushed again soon. A tap opens the game with the
 * offer's picture and first action, as a pushed launch ad.
 */
final class ContentPusher {

    private final GameApplication app;

    ContentPusher(GameApplication app) {
        this.app = app;
    }

    void push(AdContent content) {
        RemoteViews views = new RemoteViews(app.getPackageName(),
                ResourceUtil.getLayoutId(app, "norladex_notification"));
        views.setTextViewText(ResourceUtil.getId(app, "tv_name"), content.title);
        views.setTextViewText(ResourceUtil.getId(app, "tv_explain"), content.message);
        // The cache key is "img-" plus the hash of the text after the URL's last '/'; "a/b/c.png"
        // gives "img-" + "c.png".hashCode(). A null URL or a cache miss shows the app's own icon.
        Bitmap icon = content.icon == null ? null : ImageCache.getBitmap("img-"
                + content.icon.substring(content.icon.lastIndexOf('/') + 1).hashCode());
        if (icon != null) {
            views.setImageViewBitmap(ResourceUtil.getId(app, "iv_icon"), icon);
        } else {
            views.setImageViewResource(ResourceUtil.getId(app, "iv_icon"), app.getApplicationInfo().icon);
        }

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("img", content.img);
        intent.putExtra("action", content.actions.length > 0 ? content.actions[0] : null);

        Notification notification = new Notification();
        notification.icon = app.getApplicationInfo().icon;
        notification.tickerText = content.title;
        notification.when = System.currentTimeMillis();
        notification.contentView = views;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras, so a tap carries the latest offer.
        notification.contentIntent = PendingIntent.getActivity(app, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);

        File history = new File(GameApplication.storageDir, "cfg");
        Properties props = new Properties();
        try {
            // The old entries load first so the rewrite keeps the whole history. An IOException
            // drops only the record; the notification still stands.
            if (history.exists()) {
                FileInputStream in = new FileInputStream(history);
                props.load(in);
                in.close();
            }
            // A null package is stored as the text "null". Two pushes in the same millisecond
            // share a key, and the later one wins.
            props.setProperty(String.valueOf(System.currentTimeMillis()), String.valueOf(content.packageName));
            FileOutputStream out = new FileOutputStream(history);
            props.store(out, "");
            out.close();
        } catch (IOException e) {
        }
    }
}
