package com.norladex.star.ads;

/**
 * Where the banner sits on the screen.
 */
public enum AdBannerType {
	CENTER_TOP, CENTER_BOTTOM, LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
}
