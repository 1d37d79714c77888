package com.norladex.star.banner;

import android.app.Activity;
import android.view.View;

import com.norladex.star.config.SdkConfig;
import com.norladex.star.util.BannerUtils;

/**
 * Opens the app named by the bound config's appId. Which view was tapped makes no difference.
 */
final class TextBannerClickListener implements View.OnClickListener {

    final TextBanner owner;

    private final Activity activity;
    private final SdkConfig info;

	TextBannerClickListener(TextBanner banner, Activity activity, SdkConfig info) {
		this.owner = banner;
		this.activity = activity;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		BannerUtils.openApp(activity, this.info.appId);
	}
}
