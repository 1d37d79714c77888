/*
 * InMobi interstitial listener holding the activity that later preloads use. It reacts only to
 * dismissal and failure, and the other four callbacks are empty.
 */
package com.norladex.star;

import android.app.Activity;

import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

final class InterstitialDismissListener implements IMInterstitialListener
{

	private final Activity activity;
	
	InterstitialDismissListener(Activity activity)
    {
		
		this.activity = activity;
	}

	@Override
	public void onDismissInterstitialScreen(IMInterstitial imInterstitial)
    {
        // On dismissal, the interstitial rotation restarts first, then the next interstitial is
        // preloaded and the banners are shown again.
        AdHelper.fallbackIndex = 0;
        AdHelper.preloadInterstitial(activity);
        AdHelper.showBanners();
    }

    @Override
    public void onInterstitialFailed(IMInterstitial imInterstitial, IMErrorCode ec)
    {
        // Posts message 105, the same message the failure notifiers in this package send, so an
        // InMobi failure takes that shared handler path.
        AdHelper.handler.sendEmptyMessage(105);
    }

    @Override
    public void onInterstitialInteraction(IMInterstitial imInterstitial, Map map)
    {
    }

    @Override
    public void onInterstitialLoaded(IMInterstitial imInterstitial)
    {
    }

    @Override
    public void onLeaveApplication(IMInterstitial imInterstitial)
    {
    }

    @Override
    public void onShowInterstitialScreen(IMInterstitial imInterstitial)
    {
    }
}
