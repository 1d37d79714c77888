/*
 * On click, logs the "op_exit1_click" analytics event for the stored context, then opens the url
 * and package name taken from ExitDialog's splash info.
 */
package com.norladex.star.ads.dialog.moreapps;

import android.content.Context;
import android.view.View;

import com.norladex.star.ads.dialog.ExitDialog;
import com.norladex.star.util.BannerUtils;
import com.umeng.analytics.MobclickAgent;

final class FeaturedPictureClickHandler implements View.OnClickListener {
	final ExitView owner;
	private final Context context;

	FeaturedPictureClickHandler(ExitView exitView, Context context) {
		this.owner = exitView;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		MobclickAgent.onEvent(this.context, "op_exit1_click");
		// The splash info is read when the click happens, not at construction, so each click opens
		// whatever ExitDialog holds at that moment.
		BannerUtils.openUrl(this.context, ExitDialog.getSplashInfo().url, ExitDialog.getSplashInfo().packageName);
	}
}
