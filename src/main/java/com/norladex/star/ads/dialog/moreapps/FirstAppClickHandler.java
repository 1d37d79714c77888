/*
 * On click, logs the "op_exit0_click" analytics event, then opens a target string fixed at
 * construction, unlike the picture handlers that read their url from ExitDialog's splash info.
 */
package com.norladex.star.ads.dialog.moreapps;

import android.content.Context;
import android.view.View;

import com.norladex.star.util.BannerUtils;
import com.umeng.analytics.MobclickAgent;

final class FirstAppClickHandler implements View.OnClickListener {
	final ExitView owner;
	private final Context context;
	private final String target;

	FirstAppClickHandler(final ExitView exitView, final Context context, final String target) {
		this.owner = exitView;
		this.context = context;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		MobclickAgent.onEvent(context, "op_exit0_click");
		BannerUtils.openUrl(context, target);
	}
}
