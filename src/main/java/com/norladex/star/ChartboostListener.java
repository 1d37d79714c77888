/*
 * Chartboost delegate that always allows interstitials to be requested and displayed, including in
 * the first session, and refuses every more-apps request and display. Showing an interstitial
 * restarts the fallback rotation and preloads the next one, dismissing it shows the banners again,
 * and a load failure posts message 105 to AdHelper.handler. The remaining callbacks do nothing.
 */
package com.norladex.star;

import android.app.Activity;

import com.chartboost.sdk.ChartboostDelegate;

final class ChartboostListener implements ChartboostDelegate {

	private final Activity activity;

	ChartboostListener(Activity a) {
		activity = a;
	}

	@Override
	public boolean shouldRequestInterstitial(String s) {
		return true;
	}

	@Override
	public boolean shouldDisplayInterstitial(String s) {
		return true;
	}

	@Override
	public void didDismissInterstitial(String w) {
		AdHelper.showBanners();
	}

	/**
	 * fallbackIndex is reset before preloadInterstitial runs, so that call already sees index 0.
	 */
	@Override
	public void didShowInterstitial(String s) {
		AdHelper.fallbackIndex = 0;
		AdHelper.preloadInterstitial(activity);
	}

	/**
	 * Uses message 105, the same one the failure callbacks in this package post.
	 */
	@Override
	public void didFailToLoadInterstitial(String s) {
		AdHelper.handler.sendEmptyMessage(105);
	}

	@Override
	public boolean shouldRequestInterstitialsInFirstSession() {
		return true;
	}

    @Override
    public void didCacheInterstitial(String s)
    {
    }

    @Override
    public void didClickInterstitial(String s)
    {
    }

    @Override
    public void didCloseInterstitial(String s)
    {
    }

    @Override
    public boolean shouldDisplayLoadingViewForMoreApps()
    {
        return false;
    }

    @Override
    public boolean shouldRequestMoreApps()
    {
        return false;
    }

    @Override
    public boolean shouldDisplayMoreApps()
    {
        return false;
    }

    @Override
    public void didCacheMoreApps()
    {
    }

    @Override
    public void didClickMoreApps()
    {
    }

    @Override
    public void didCloseMoreApps()
    {
    }

    @Override
    public void didDismissMoreApps()
    {
    }

    @Override
    public void didFailToLoadMoreApps()
    {
    }

    @Override
    public void didFailToLoadUrl(String s)
    {
    }

    @Override
    public void didShowMoreApps()
    {
    }
}
