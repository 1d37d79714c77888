package com.norladex.star.ads.dialog;

import com.norladex.star.ads.dialog.listener.OnNoListener;

/**
 * Cancel in the exit view only dismisses the exit dialog that created this handler.
 */
final class ExitNoHandler implements OnNoListener {
	final ExitDialog dialog;

	ExitNoHandler(ExitDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCancelEvent() {
		dialog.dismiss();
	}
}
