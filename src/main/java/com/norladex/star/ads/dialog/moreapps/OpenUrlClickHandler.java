package com.norladex.star.ads.dialog.moreapps;

import android.content.Context;
import android.view.View;

import com.norladex.star.util.BannerUtils;

/**
 * Opens a target fixed at construction. Unlike FirstAppClickHandler, it logs no analytics event
 * first.
 */
final class OpenUrlClickHandler
		implements View.OnClickListener {

	final ExitView owner;

	private final Context context;
	private final String target;

	OpenUrlClickHandler(final ExitView exitView, final Context context, final String target) {
		this.owner = exitView;
		this.context = context;
		this.target = target;
	}

	@Override
	public final void onClick(final View view) {
		BannerUtils.openUrl(context, target);
	}
}
