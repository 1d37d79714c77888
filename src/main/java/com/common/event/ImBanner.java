/*
 * Requests an InMobi banner for a mediation custom-banner slot and shows it in the shared
 * AdHelper.bannerContainer. It first removes the previous AdHelper.inMobiBanner and
 * AdHelper.airpushAdView from that container, then picks a size code from the screen width in dp
 * and stores the new banner in the static AdHelper.inMobiBanner. On success it gives mediation a
 * blank placeholder View and adds the real banner to the container itself; on failure it reports
 * the failure and falls back to AdHelper.loadAdmobBanner.
 */
package com.common.event;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.norladex.star.AdHelper;
import com.norladex.star.AdSettings;

import java.util.Map;

public class ImBanner implements CustomEventBanner {
	@Override
	public void destroy() {
	}

	@Override
	public void requestBannerAd(final CustomEventBannerListener listener,
			final Activity activity, String label, String serverParam,
			final AdSize size, MediationAdRequest request, Object extras) {
		// Any exception from either removal is swallowed, so a failed removal never stops the new
		// request.
		try {
			AdHelper.bannerContainer.removeView(AdHelper.inMobiBanner);
		} catch (Exception e) {
		}
		try {
			AdHelper.bannerContainer.removeView(AdHelper.airpushAdView);
		} catch (Exception e) {
		}
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		// Pick the InMobi ad unit from the screen width in dp
		float density = activity.getResources().getDisplayMetrics().density;
		// Pixels divided by density give dp; for example, 1080 px at density 3.0 gives 360, which
		// falls in the first range and keeps code 15.
		int width = (int) (dm.widthPixels / density);
		int adSize = 15;

		// Widths below 320 match no branch and keep the default of 15.
		if (width >= 320 && width < 468) {
			adSize = 15;
		} else if (width >= 468 && width < 728) {
			adSize = 12;
		} else if (width >= 728) {
			adSize = 11;
		}

		// InMobi.initialize runs again on every request, with the same id as the banner.
		InMobi.initialize(activity, AdSettings.inMobiBannerId);
		AdHelper.inMobiBanner = new IMBanner(activity, AdSettings.inMobiBannerId, adSize);
		AdHelper.inMobiBanner.setIMBannerListener(new IMBannerListener() {

			@Override
			public void onBannerInteraction(IMBanner banner, Map params) {
			}

			@Override
			public void onBannerRequestFailed(IMBanner banner, IMErrorCode errorCode) {
				listener.onFailedToReceiveAd();
				// Mediation is told about the failure before the fallback banner is loaded.
				AdHelper.loadAdmobBanner(activity);
			}

			@Override
			public void onBannerRequestSucceeded(IMBanner banner) {
				// Mediation receives only an empty View; the visible banner goes into
				// bannerContainer directly, after admobBanner's children are cleared.
				View v = new View(activity);
				listener.onReceivedAd(v);
				AdHelper.admobBanner.removeAllViews();
				AdHelper.bannerContainer.addView(AdHelper.inMobiBanner);
			}

			@Override
			public void onDismissBannerScreen(IMBanner banner) {

			}

			@Override
			public void onLeaveApplication(IMBanner banner) {

			}

			@Override
			public void onShowBannerScreen(IMBanner banner) {
			}

		});
		AdHelper.inMobiBanner.loadBanner();
	}
}
