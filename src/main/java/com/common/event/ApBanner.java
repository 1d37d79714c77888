/*
 * Adapts an AdView to mediation's custom-banner interface. requestBannerAd builds the view,
 * forwards clicks, closes and failures to the mediation listener, and hands the view over when it
 * loads. A per-request AtomicBoolean shared with a two-second background timer makes the timer
 * report failure when neither a load nor a failure has been recorded by then.
 */
package com.common.event;

import android.app.Activity;

import com.foxki.hxgdh170409.AdCallbackListener;
import com.foxki.hxgdh170409.AdView;
import com.google.ads.AdSize;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class ApBanner implements CustomEventBanner {
	@Override
	public void destroy() {
	}

	@Override
	public void requestBannerAd(final CustomEventBannerListener listener,
			Activity activity, String label, String serverParam,
			final AdSize size, MediationAdRequest request, Object extras) {
		// Each request has its own flag, so an earlier request's timer can't report on this one.
		final AtomicBoolean resultReported = new AtomicBoolean(false);
		final AdView view = new AdView(activity, "inappad", "interstitial", false, false, "fade");
		view.setAdListener(new AdCallbackListener.MraidCallbackListener() {

			@Override
			public void noAdAvailableListener() {
				// The flag is set before reporting, so neither a later load nor the timer reports
				// this request again.
				resultReported.set(true);
				listener.onFailedToReceiveAd();
			}

			@Override
			public void onAdClickListener() {
				listener.onClick();
			}

			@Override
			public void onAdExpandedListner() {
			}

			@Override
			public void onAdLoadedListener() {
				// compareAndSet lets only the first of load and timer report; a load that arrives
				// after the timer has fired is dropped.
				if (resultReported.compareAndSet(false, true)) {
					listener.onReceivedAd(view);
				}
			}

			@Override
			public void onAdLoadingListener() {
			}

			@Override
			public void onCloseListener() {
				listener.onDismissScreen();
			}

			@Override
			public void onErrorListener(String error) {
				resultReported.set(true);
				listener.onFailedToReceiveAd();
			}

		});
		// The timer runs on its own thread, so the timeout failure reaches the listener from that
		// thread rather than the caller's.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					// An interrupt skips the rest of the wait, but the check below still runs, so
					// failure can be reported before two seconds have passed.
					e.printStackTrace();
				}
				if (resultReported.compareAndSet(false, true)) {
					listener.onFailedToReceiveAd();
				}
			}
		}).start();
	}
}
