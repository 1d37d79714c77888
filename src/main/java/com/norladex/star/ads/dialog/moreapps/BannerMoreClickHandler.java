/*
 * Forwards a click to the owning ExitView's moreListener through onMoreClick, and does nothing
 * while that listener is null.
 */
package com.norladex.star.ads.dialog.moreapps;

import android.view.View;

final class BannerMoreClickHandler implements View.OnClickListener
{
	final ExitView owner;

	BannerMoreClickHandler(ExitView exitView) {
		this.owner = exitView;
	}

	@Override
	public final void onClick(View view) {
		if (this.owner.moreListener != null) {
			this.owner.moreListener.onMoreClick();
		}
	}
}
