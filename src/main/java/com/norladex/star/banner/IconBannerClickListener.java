/*
 * Click handler that passes one promoted app's url to BannerUtils.openApp together with the
 * activity it was built with. IconBanner creates one instance per icon, each bound to the app
 * shown in that icon.
 */
package com.norladex.star.banner;

import android.app.Activity;
import android.view.View;

import com.norladex.star.config.PromotedApp;
import com.norladex.star.util.BannerUtils;

/**
 * Opens the bound app's url. Which view was tapped makes no difference.
 */
final class IconBannerClickListener implements View.OnClickListener {

    final IconBanner owner;

    private final Activity activity;
    private final PromotedApp info;

	IconBannerClickListener(IconBanner banner, Activity activity, PromotedApp info) {
		this.owner = banner;
		this.activity = activity;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		// Uses the app's url field, not its packageName or iconUrl.
		BannerUtils.openApp(activity, this.info.url);
	}
}
