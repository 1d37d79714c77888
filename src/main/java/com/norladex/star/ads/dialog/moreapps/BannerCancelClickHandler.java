/*
 * Forwards a click to the owning ExitView's noListener as a cancel event, and does nothing while
 * that listener is null.
 */
package com.norladex.star.ads.dialog.moreapps;

import android.view.View;

final class BannerCancelClickHandler implements View.OnClickListener {
	final ExitView owner;

	BannerCancelClickHandler(ExitView exitView) {
		this.owner = exitView;
	}

	@Override
	public final void onClick(View view) {
		if (this.owner.noListener != null) {
			this.owner.noListener.onCancelEvent();
		}
	}
}
