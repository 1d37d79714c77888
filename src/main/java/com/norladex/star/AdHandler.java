/*
 * Runs the ad work that other code posts to AdHelper.handler as integer message codes, so that
 * view changes happen on the handler's thread. Each case reads and writes AdHelper's static fields
 * and AdSettings. Case 101 shows a pause ad and case 102 restores the banners. Cases 106 and 105
 * step through the configured banner and interstitial network lists. Listeners post 106 or 105
 * again when a load fails and reset the index when one succeeds, so each message tries exactly one
 * network. Case 107 starts banners once, case 108 loads an Airpush banner, cases 103 and 104
 * reload interstitials, and case 109 starts the splash animation.
 */
package com.norladex.star;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.ads.AdRequest;
import com.norladex.star.banner.IconBanner;
import com.norladex.star.banner.TextBanner;

import java.util.Random;

final class AdHandler extends Handler {
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		// Pause ad, posted by AdHelper.requestSplash: it hides the banner and shows a self-served
		// banner in its place.
		case 101:
			final Activity activity1 = AdHelper.currentActivity;

			// A pauseAdMode of "0" turns pause ads off and "3" always uses the text banner. Any
			// other value picks the text or the icon banner at random.
			if (AdSettings.pauseAdMode.equalsIgnoreCase("0")) {
				break;
			}

			// Any exception from clearing the interstitial container is swallowed, so the pause ad
			// still goes ahead.
			try {
				AdHelper.interstitialContainer.removeAllViews();
			} catch (Exception e) {
			}

			AdHelper.bannerContainer.setVisibility(View.GONE);			
			// loadAirpushBanner checks this flag and restoreBanners clears it.
			AdHelper.pauseAdShown = true;
			
			if (AdSettings.pauseAdMode.equalsIgnoreCase("3")) {
				AdHelper.pauseTextBanner = new TextBanner(activity1);
				AdHelper.pauseTextBanner.setListener(new PauseTextBannerListener());
				AdHelper.pauseTextBanner.loadBanner(activity1);
			} else {
				// nextInt may be negative, but % 2 == 0 holds for every even value, so each branch
				// is taken about half the time.
				if (new Random().nextInt() % 2 == 0) {
					AdHelper.pauseTextBanner = new TextBanner(activity1);
					AdHelper.pauseTextBanner.setListener(new RandomPauseTextBannerListener());
					AdHelper.pauseTextBanner.loadBanner(activity1);
				} else {
					AdHelper.pauseIconBanner = new IconBanner(activity1);
					AdHelper.pauseIconBanner.setListener(new PauseIconBannerListener(activity1));
					AdHelper.pauseIconBanner.loadIcons(activity1);
				}
			}

			break;
		case 102:
			// Posted by AdHelper.requestRestoreBanners, so that restoreBanners touches its views
			// on this thread.
			AdHelper.restoreBanners();

			break;
		case 106:
			// Try the next banner network in the configured rotation
			if (AdSettings.bannerList == null || AdSettings.bannerList.size() == 0) {
				break;
			}

			if (!com.norladex.star.util.BannerUtils.canShowBanner(AdHelper.currentActivity)) {
				break;
			}

			// bannerLoading is set while a delayed Airpush load from case 107 is pending, so the
			// rotation waits for it.
			if (AdHelper.bannerLoading) {
				break;
			}

			// With a list of 3 entries, the indices 0, 1 and 2 each load one network. The fourth
			// 106 finds 3, resets the index to 0 and loads AdMob only if admobFallback is set.
			// After that nothing more happens until another 106 arrives.
			if (AdHelper.networkIndex >= AdSettings.bannerList.size()) {
				AdHelper.networkIndex = 0;

				if (AdSettings.admobFallback) {
					AdHelper.loadAdmobBanner(AdHelper.currentActivity);
				}
			} else {
				final String text = AdSettings.bannerList.get(AdHelper.networkIndex).networkName;

				// The index is advanced before the load, so a 106 posted by a failure listener
				// moves on to the next entry instead of retrying this one.
				AdHelper.networkIndex++;

				// A name that matches none of these branches loads nothing and posts no 106, so
				// the rotation stops at that entry.
				if (text.equalsIgnoreCase("admob")) {
					AdHelper.loadAdmobBanner(AdHelper.currentActivity);
				} else if (text.equalsIgnoreCase("airpush")) {
					AdHelper.loadAirpushBanner(AdHelper.currentActivity);
				} else if (text.equalsIgnoreCase("inmobi")) {
					AdHelper.loadInMobiBanner(AdHelper.currentActivity);
				} else if (text.equalsIgnoreCase("self")) {
					if (new Random().nextInt() % 2 == 0) {
						AdHelper.loadSelfTextBanner(AdHelper.currentActivity);
					} else {
						AdHelper.loadSelfIconBanner(AdHelper.currentActivity);
					}
				} else if (text.equalsIgnoreCase("mq")) {
					AdHelper.loadQqBanner(AdHelper.currentActivity);
				}
			}

			break;
		case 107:
			final Activity activity = AdHelper.currentActivity;

			// Banners start only once. destroyAds clears bannerStarted, which lets a later 107
			// start them again.
			if (AdSettings.bannerStarted) {
				break;
			}

			final AdApplication app = AdApplication.getInstance();
			String network = null;

			try {
				// Any exception from pickBannerNetwork is treated as having no network, and then
				// nothing starts.
				network = app.pickBannerNetwork();
			} catch (Exception e2) {
				network = null;
			}

			if (network == null) {
				break;
			}

			final long timestamp = GameApplication.getInstance().getUsageStats().getFirstLaunchTime();
			final long currentTime = System.currentTimeMillis();
			
			// Banners start only once the configured delay since the stored time has passed
			if( timestamp <= 0 || (currentTime - timestamp) <= AdSettings.bannerDelay) {
				// bannerStarted stays false here, so a later 107 can try again. For example, with
				// a bannerDelay of 60000 and a first launch 30000 ms ago, this case returns early.
				break;
			}
			
			AdHelper.bannerLoading = false;
			
			if (network != null && "admob".equalsIgnoreCase(network)) {
				AdHelper.loadAdmobBanner(activity);
			} else if (network != null && "airpush".equalsIgnoreCase(network)) {
				// With a non-zero delay, bannerLoading makes message 106 do nothing until the
				// delayed Airpush task runs.
				if (AdSettings.airpushDelay == 0) {
					AdHelper.loadAirpushBanner(AdHelper.currentActivity);
				} else {
					AdHelper.bannerLoading = true;

					new Thread(new DelayedAirpushTask(AdSettings.airpushDelay)).start();
				}
			} else if (network != null && "inmobi".equalsIgnoreCase(network)) {
				AdHelper.loadInMobiBanner(activity);
			} else if (network != null && "self".equalsIgnoreCase(network)) {
				if (new Random().nextInt() % 2 == 0) {
					AdHelper.loadSelfTextBanner(activity);
				} else {
					AdHelper.loadSelfIconBanner(activity);
				}
			} else if (network != null && "mq".equalsIgnoreCase(network)) {
				AdHelper.loadQqBanner(activity);
			}

			// This is set even when the network name matched no branch, so no later 107 retries in
			// that case.
			AdSettings.bannerStarted = true;

			break;
		case 108:
			AdHelper.loadAirpushBanner(AdHelper.currentActivity);

			break;
		case 103:
			// This case reuses an existing AdMob interstitial, so admobInterstitial must not be
			// null when 103 is posted.
			AdHelper.admobInterstitial.loadAd(new AdRequest());
			AdHelper.currentNetwork = "admob";

			break;
		case 104:
			// With the flags cleared, loadChartboostInterstitial runs again and, when two keys are
			// present, sets chartboostReady. preloadInterstitial can then cache Chartboost, and
			// for AppFlood it takes the loadAppFloodInterstitial path.
			AdHelper.appFloodReady = false;
			AdHelper.chartboostReady = false;

			AdHelper.loadChartboostInterstitial(AdHelper.currentActivity);
			AdHelper.preloadInterstitial(AdHelper.currentActivity);

			break;
		case 105:
			// Try the next interstitial network in the configured rotation
			final Activity activity2 = AdHelper.currentActivity;

			if (AdSettings.adNetworkList == null || AdSettings.adNetworkList.size() == 0) {
				break;
			}

			// After the last entry, "self" makes showInterstitial show the self ad when
			// selfAdFallback is set, and then preload again.
			if (AdHelper.fallbackIndex >= AdSettings.adNetworkList.size()) {
				AdHelper.fallbackIndex = 0;
				AdHelper.currentNetwork = "self";

				break;
			}

			final String name = AdSettings.adNetworkList.get(AdHelper.fallbackIndex).networkName;

			AdHelper.fallbackIndex++;

			if (name.equalsIgnoreCase("admob")) {
				AdHelper.currentNetwork = "admob";

				if (AdHelper.admobInterstitial != null) {
					AdHelper.admobInterstitial.loadAd(new AdRequest());
				} else {
					AdHelper.loadAdmobInterstitial(activity2);
				}
			} else if (name.equalsIgnoreCase("airpush")) {
				AdHelper.currentNetwork = "airpush";

				if (AdHelper.airPlay != null) {
					AdHelper.showAirPlayInterstitial(new AirPlayRetryNotifier(), 3000);
				} else {
					AdHelper.loadAirPlayInterstitial(activity2);
				}
			} else if (name.equalsIgnoreCase("inmobi")) {
				AdHelper.currentNetwork = "inmobi";

				if (AdHelper.inMobiInterstitial != null) {
					AdHelper.inMobiInterstitial.loadInterstitial();
				} else {
					AdHelper.loadInMobiInterstitial(activity2);
				}
			} else if (name.equalsIgnoreCase("chartboost")) {
				AdHelper.currentNetwork = "chartboost";

				if (AdHelper.chartboostReady) {
					new ChartboostCacheRetryTask().run();
				} else {
					AdHelper.loadChartboostInterstitial(activity2);
				}
			} else if (name.equalsIgnoreCase("appflood")) {
				AdHelper.currentNetwork = "appflood";

				if (AdHelper.appFloodReady) {
					AdHelper.showAppFloodInterstitial(new AppFloodRetryNotifier(), 2000);
				} else {
					AdHelper.loadAppFloodInterstitial(activity2);
				}
			} else if (name.equalsIgnoreCase("mq")) {
				AdHelper.currentNetwork = "mq";

				if (AdHelper.qqInterstitial != null) {
					AdHelper.qqInterstitial.loadAd();
				} else {
					AdHelper.loadQqInterstitial(activity2);
				}
			} else {
				// An unknown name posts 105 at once to skip that entry. The index has already
				// advanced, so with ["x", "admob"] the entry "x" is skipped and AdMob loads next.
				// At the end of the list the wrap stops the chain.
				AdHelper.handler.sendEmptyMessage(105);
			}

			break;
		case 109:
			// This needs the image branch of showSplash to have set splashLayout and
			// splashAnimation.
			AdHelper.splashLayout.startAnimation(AdHelper.splashAnimation);

			break;
		}
	}
}
