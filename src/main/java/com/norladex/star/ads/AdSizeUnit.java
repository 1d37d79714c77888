/*
 * Three ad width buckets that ScreenMetrics picks from the screen's width in dp.
 */
package com.norladex.star.ads;

/**
 * 广告图片的尺寸定义
 */
public enum AdSizeUnit {
	
	ADSIZE_UNIT_320, ADSIZE_UNIT_468, ADSIZE_UNIT_728;
	
}
