package com.norladex.star.util.resource;

import android.content.Context;

/**
 * Looks resources up by name in the application's package, so the ad framework needs no R class.
 * Each lookup gives 0 when there is no resource of that name and type.
 */
public final class ResourceUtil {

	public static int getStyleId(Context context, String name) {
		return getIdentifier(context, name, "style");
	}

	public static int getDrawableId(Context context, String name) {
		return getIdentifier(context, name, "drawable");
	}

	public static int getLayoutId(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int getId(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	private static int getIdentifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
