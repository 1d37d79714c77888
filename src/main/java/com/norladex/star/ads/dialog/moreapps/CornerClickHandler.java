package com.norladex.star.ads.dialog.moreapps;

import android.view.View;

final class CornerClickHandler implements View.OnClickListener {
	final ExitDialog owner;

	CornerClickHandler(ExitDialog exitDialog) {
		this.owner = exitDialog;
	}

	@Override
	public final void onClick(View view) {
		// Clicks do nothing while the dialog's noListener is still null.
		if (this.owner.noListener != null) {
			this.owner.noListener.onCancelEvent();
		}
	}
}
