package com.norladex.star.ads.dialog.listener;

/**
 * Told when the user asks for more games from a dialog.
 */
public interface OnMoreListener {
	void onMoreClick();
}
