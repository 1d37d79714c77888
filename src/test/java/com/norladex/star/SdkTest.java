/*
 * Runs the SDK's banner rotation, game ad, pause ad, score toast, mediation adapters and
 * Back/destroy handling inside a plain Robolectric Activity. Each test has AdTestSupport serve a
 * config, starts the SDK through launch(), then drives the paused main looper with idle() or polls
 * with AdTestSupport.waitFor until a banner or dialog appears. AdSettings and AdHelper keep their
 * state in static fields, so setUp clears them before every test and tearDown puts splashAdType
 * back and stops the server.
 */
package com.norladex.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.common.event.ApBanner;
import com.common.event.ImBanner;
import com.google.ads.mediation.customevent.CustomEventBannerListener;
import com.norladex.star.ads.dialog.AdSplashDialog;
import com.norladex.star.banner.IconBanner;
import com.norladex.star.banner.TextBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The in-app ad jobs, run through SDK as MainActivity calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    /**
     * Made fresh for each test; loadConfig is handed a JSON fragment that begins with a comma, or
     * an empty string for the plain config.
     */
    private AdTestSupport web;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        web = new AdTestSupport();
        // These fields are static and outlive a single test, so each test starts with no banner
        // list, no current network and both rotation indexes at 0.
        AdSettings.bannerStarted = false;
        AdSettings.adNetworkList = null;
        AdSettings.bannerList = null;
        AdHelper.currentNetwork = null;
        AdHelper.fallbackIndex = 0;
        AdHelper.networkIndex = 0;
        // Set to "0" for every SdkTest test; tearDown restores "1", the same value
        // DialogFixture.reset treats as the default.
        AdSettings.splashAdType = "0";
    }

    @After
    public void tearDown() {
        AdSettings.splashAdType = "1";
        web.stop();
    }

    private void launch() {
        // setup() takes the Activity through create, start and resume before the SDK starts on it;
        // idle() then runs whatever the start posted.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdTestSupport.start(activity);
        idle();
    }

    private static void idle() {
        // Runs every task already queued on the paused main looper without moving its clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerNetworksFailInTurnUntilTheSelfBannerShowsAnAppThatOpensOnTap() throws Exception {
        // Four networks are listed under banner_ctrl; the test only requires that the container's
        // first child ends up as a TextBanner or IconBanner.
        web.loadConfig(",\"banner_ctrl\":{\"admob\":\"3\",\"inmobi\":\"2\",\"mq\":\"1\",\"self\":\"1\"}");
        launch();

        AdTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View banner = AdHelper.bannerContainer.getChildAt(0);
                return banner instanceof TextBanner || banner instanceof IconBanner;
            }
        });
        // Taps only the first view with a click listener, in the order AdTestSupport.views returns
        // them.
        for (View view : AdTestSupport.views(AdHelper.bannerContainer)) {
            if (view.hasOnClickListeners()) {
                view.performClick();
                break;
            }
        }
        String link = shadowOf(activity).getNextStartedActivity().getDataString();
        // The app opened on tap is either a market link to a com.example package or the plain web
        // link; the link is the assertion message on failure.
        assertTrue(link, link.startsWith("market://details?id=com.example.") || link.equals("http://beta.example/"));
    }

    @Test
    public void aFailedAirpushBannerMovesTheRotationOnOnlyOnce() throws Exception {
        web.loadConfig(",\"banner_ctrl\":{\"airpush\":\"100\",\"self\":\"0.0001\"}");
        launch();

        // Poll in real time for up to 15 s, sleeping 20 ms between passes and idling the looper
        // each time, until a TextBanner or IconBanner is first in the container.
        View self = null;
        for (long end = System.currentTimeMillis() + 15000; self == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            View banner = AdHelper.bannerContainer.getChildAt(0);
            self = banner instanceof TextBanner || banner instanceof IconBanner ? banner : null;
        }
        // Another 6 s of real time plus an idle; the same view still sitting in the container
        // shows the failed network did not advance the rotation a second time.
        Thread.sleep(6000);
        idle();
        assertSame(self, AdHelper.bannerContainer.getChildAt(0));
    }

    @Test
    public void gameAdFallsBackToTheSelfAdOnceEveryNetworkFailed() throws Exception {
        web.loadConfig(",\"ngs_ctrl\":{\"admob\":\"1\",\"inmobi\":\"1\"}");
        launch();

        AdTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the networks under ngs_ctrl have been passed over and AdHelper
                // reports "self" as the current network.
                return "self".equals(AdHelper.currentNetwork);
            }
        });
        SDK.showGameAd(activity);
        AdTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog instanceof AdSplashDialog && dialog.isShowing();
            }
        });
    }

    @Test
    public void pauseAdCoversTheBannerUntilBannersAreRestored() throws Exception {
        web.loadConfig("");
        launch();
        // Set after launch, so only the pause ad requested below uses mode "3"; the end of the
        // test puts "1" back.
        AdSettings.pauseAdMode = "3";

        AdHelper.requestSplash();
        idle();
        // While the pause ad is up, the banner container is GONE and a TextBanner fills the
        // interstitial container.
        assertEquals(View.GONE, AdHelper.bannerContainer.getVisibility());
        assertTrue(AdHelper.interstitialContainer.getChildAt(0) instanceof TextBanner);
        // Restoring brings the banner container back to VISIBLE and empties the interstitial
        // container.
        AdHelper.requestRestoreBanners();
        idle();
        assertEquals(View.VISIBLE, AdHelper.bannerContainer.getVisibility());
        assertEquals(0, AdHelper.interstitialContainer.getChildCount());
        AdSettings.pauseAdMode = "1";
    }

    @Test
    public void scoreIsShown() throws Exception {
        launch();

        AdHelper.showScore(activity, "best", "solo", "42");
        // The toast joins the first two arguments with a space, then a colon and the score:
        // "best", "solo", "42" gives "best solo: 42".
        assertEquals("best solo: 42", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mediationBannersReportTheirFailureToTheListener() throws Exception {
        launch();
        final List<String> calls = new ArrayList<String>();
        CustomEventBannerListener listener = new CustomEventBannerListener() {
            public void onReceivedAd(View view) {
                calls.add("received");
            }
            public void onFailedToReceiveAd() {
                calls.add("failed");
            }
            public void onClick() {
            }
            public void onDismissScreen() {
            }
        };

        // Both adapters get the listener and null for every other argument; each reports one
        // failure, so the list reads [failed, failed] in call order.
        new ApBanner().requestBannerAd(listener, activity, null, null, null, null, null);
        new ImBanner().requestBannerAd(listener, activity, null, null, null, null, null);
        idle();
        assertEquals("[failed, failed]", calls.toString());
        // After the failures, AdHelper.admobBanner is the first child of the banner container.
        assertSame(AdHelper.admobBanner, AdHelper.bannerContainer.getChildAt(0));
    }

    @Test
    public void backPassesAndDestroyClearsTheBanners() throws Exception {
        launch();
        // SDK.onBackPressed returns true here.
        assertTrue(SDK.onBackPressed());
        AdHelper.bannerContainer.addView(new View(activity));
        AdSettings.bannerStarted = true;

        // onDestroy removes the extra view added above and clears bannerStarted.
        SDK.onDestroy(activity);
        assertEquals(0, AdHelper.bannerContainer.getChildCount());
        assertFalse(AdSettings.bannerStarted);
    }
}
