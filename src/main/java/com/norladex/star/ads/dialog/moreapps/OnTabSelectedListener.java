/*
 * Callback fired when a tap selects a tab other than the current one.
 */
package com.norladex.star.ads.dialog.moreapps;

public abstract interface OnTabSelectedListener
{
	public abstract void onTabSelected(int position);
}
