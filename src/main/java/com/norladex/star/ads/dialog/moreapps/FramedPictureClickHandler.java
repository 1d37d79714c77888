package com.norladex.star.ads.dialog.moreapps;

import android.content.Context;
import android.view.View;

import com.norladex.star.ads.dialog.SplashDialog;
import com.norladex.star.util.BannerUtils;
import com.umeng.analytics.MobclickAgent;

final class FramedPictureClickHandler implements View.OnClickListener
{
	final ExitDialog owner;

	private final Context context;

	FramedPictureClickHandler(final ExitDialog exitDialog, final Context context) {
		owner = exitDialog;
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		// Logs op_exit1_click, then opens the splash info's url and packageName. getSplashInfo()
		// is dereferenced at click time, so it must be non-null then.
		MobclickAgent.onEvent(context, "op_exit1_click");
		BannerUtils.openUrl(context, SplashDialog.getSplashInfo().url, SplashDialog.getSplashInfo().packageName);
	}
}
