/*
 * Callback through which PagerScrollView reports the page index it scrolls to.
 */
package com.norladex.star.ads.dialog.moreapps;

public abstract interface OnPageChangedListener
{
	public abstract void onPageChanged(int page);
}
