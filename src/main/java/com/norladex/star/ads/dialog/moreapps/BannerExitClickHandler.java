/*
 * Forwards a click to the owning ExitView's exitListener as an exit event, and does nothing while
 * that listener is null.
 */
package com.norladex.star.ads.dialog.moreapps;

import android.view.View;

final class BannerExitClickHandler implements View.OnClickListener {
	final ExitView owner;

	BannerExitClickHandler(ExitView exitView) {
		this.owner = exitView;
	}

	@Override
	public final void onClick(View view) {
		if (this.owner.exitListener != null) {
			this.owner.exitListener.onExitEvent();
		}
	}
}
