package com.norladex.star.ads.dialog.moreapps;

import android.view.View;

final class FramedMoreClickHandler implements View.OnClickListener
{
	final ExitDialog owner;

	FramedMoreClickHandler(ExitDialog exitDialog) {
		this.owner = exitDialog;
	}

	@Override
	public final void onClick(View view) {
		// Clicks do nothing until the dialog's moreListener is set.
		if (this.owner.moreListener != null) {
			this.owner.moreListener.onMoreClick();
		}
	}
}
