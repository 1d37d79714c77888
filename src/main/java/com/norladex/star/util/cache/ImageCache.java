package com.norladex.star.util.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norladex.star.GameApplication;

import java.io.File;

/**
 * Reads the images the application has downloaded into its image cache directory. The names are
 * "img-" plus a hash of the URL, the same names AdApplication.cacheImage writes.
 */
public final class ImageCache {

	/**
	 * Gives null when the file is missing or cannot be decoded.
	 */
	public static Bitmap getBitmap(String name) {
		return BitmapFactory.decodeFile(new File(GameApplication.imageCacheDir, name).getPath());
	}
}
