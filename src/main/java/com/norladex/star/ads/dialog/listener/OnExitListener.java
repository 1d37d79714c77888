package com.norladex.star.ads.dialog.listener;

/**
 * Told when the user confirms leaving the app in the exit dialog.
 */
public interface OnExitListener {
	void onExitEvent();
}
