package com.norladex.star.ads.dialog.listener;

/**
 * Told when the user declines to exit: the Cancel button or the corner area of the exit view.
 */
public interface OnNoListener {

	void onCancelEvent();

}
