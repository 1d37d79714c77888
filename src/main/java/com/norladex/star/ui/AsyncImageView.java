package com.norladex.star.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.norladex.star.util.cache.ImageCache;


/**
 * An ImageView that loads its picture off the UI thread. It keeps the image it has (a placeholder)
 * until the picture arrives, and keeps it for good when the picture cannot be had.
 */
public class AsyncImageView extends ImageView {

	private final Handler handler = new Handler(Looper.getMainLooper());

	public AsyncImageView(Context context) {
		super(context);
	}

	/**
	 * Takes the picture from the image cache once the application has downloaded it, under the
	 * same "img-" name the banners use; until then the placeholder stays.
	 */
	public void setImageUrl(Context context, final String url) {
		if (url == null) {
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				int x = url.lastIndexOf('/');
				final Bitmap loaded = ImageCache.getBitmap("img-" + (x > 0 ? url.substring(x + 1) : url).hashCode());
				if (loaded != null) {
					handler.post(new Runnable() {
						public void run() {
							setImageBitmap(loaded);
						}
					});
				}
			}
		}).start();
	}
}
