/*
 * Runs the launch ad the way the game starts it: SDK.onCreate, then SDK.showFullScreen, on an
 * Activity built from a given intent. DialogFixture.loadConfig caches the pictures and writes
 * apps.json before each test, and reset dismisses any dialog left showing and restores the
 * settings afterwards. launch() returns the AdSplashDialog only when one is showing and null
 * otherwise, so a test can check whether an online parameter, the expiry date or pushed extras
 * suppress, change or delay the ad.
 */
package com.norladex.star.ads.dialog;

import static com.norladex.star.ads.dialog.DialogFixture.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.norladex.star.AdSettings;
import com.norladex.star.AdTestSupport;
import com.norladex.star.GameApplication;
import com.norladex.star.SDK;
import com.norladex.star.util.resource.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The launch ad, as MainActivity starts it: SDK.onCreate, then SDK.showFullScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSplashDialogTest {
    /**
     * Replaced on every launch; a test that launches twice holds only the second Activity.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // loadConfig calls reset first, so each test begins with no dialog showing and
        // splashAdType "1".
        loadConfig();
    }

    @After
    public void tearDown() {
        reset();
    }

    /** Starts the game with the given launch intent; gives the launch ad (the plain picture by default) if it shows. */
    private AdSplashDialog launch(Intent intent) {
        // A null intent is passed by most tests; the pushed-launch test builds its own Activity
        // with img and action extras instead.
        activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        SDK.onCreate(activity);
        SDK.showFullScreen(activity);
        // latestDialog idles the main looper first, so a dialog whose show was posted is already
        // counted.
        Dialog dialog = latestDialog();
        // Both conditions are required; a dialog of another type, or one already dismissed, gives
        // null.
        return dialog instanceof AdSplashDialog && dialog.isShowing() ? (AdSplashDialog) dialog : null;
    }

    private static List<View> taps(Dialog dialog) {
        // Searches from the dialog's content root, so the views come in layout order: the picture
        // before the close corner.
        return clickables(dialog.findViewById(android.R.id.content));
    }

    @Test
    public void launchAdShowsCachedPromoOpensItsLinkAndClosesByButton() {
        AdSplashDialog dialog = launch(null);
        assertNotNull(dialog);
        List<View> taps = taps(dialog);
        // The picture fills the dialog; the close corner lies on it.
        assertEquals(2, taps.size());
        taps.get(0).performClick();
        Intent opened = nextStarted();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(ALPHA_LINK, opened.getDataString());
        // Opening the link leaves the dialog up; only the close corner dismisses it.
        assertTrue(dialog.isShowing());
        taps.get(1).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void launchAdTypeComesFromTheOnlineParameters() throws Exception {
        AdTestSupport web = new AdTestSupport();
        // The online parameters set op_ctrl.mybanner to "0"; idle(0) lets the update land on the
        // main looper, and the server is stopped before launch.
        web.params("{\"op_ctrl\":{\"mybanner\":\"0\"}}");
        MobclickAgent.updateOnlineConfig(GameApplication.getInstance());
        idle(0);
        web.stop();
        assertNull(launch(null));
    }

    @Test
    public void launchAdClosesOnBackAndByItselfAfterFiveSeconds() throws Exception {
        AdSplashDialog dialog = launch(null);
        // Back dismisses the first dialog at once; the second is left alone so its timer runs out.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());

        long start = System.currentTimeMillis();
        dialog = launch(null);
        assertTrue(dialog.isShowing());
        // waitShowing sleeps 50 ms and idles 50 ms per pass, up to 200 passes (10 s), so the 5000
        // ms check below measures real elapsed time.
        waitShowing(dialog, false);
        assertFalse(dialog.isShowing());
        assertTrue(System.currentTimeMillis() - start >= 5000);
    }

    @Test
    public void pushedLaunchShowsWelcomeStripThenFramedPicture() throws Exception {
        String pushed = "http://127.0.0.1/push/offer.png";
        // The pushed picture is cached under a name derived from its URL, like the config's
        // pictures, so it can be shown without a download.
        cache(pushed);
        Intent intent = new Intent().putExtra("img", pushed).putExtra("action", BETA_LINK);
        activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int children = decor.getChildCount();
        SDK.onCreate(activity);
        SDK.showFullScreen(activity);
        // showFullScreen adds exactly one child to the decor view; its first child shows the
        // norladex_title_welcome drawable as its background.
        assertEquals(children + 1, decor.getChildCount());
        View welcome = ((ViewGroup) decor.getChildAt(children)).getChildAt(0);
        assertEquals(ResourceUtil.getDrawableId(activity, "norladex_title_welcome"),
                shadowOf(welcome.getBackground()).getCreatedFromResId());
        // While the welcome strip is up, no dialog exists yet.
        assertNull(latestDialog());

        // The strip stays 2 s, then fades out and the dialog follows.
        waitShowing(null, true);
        AdSplashDialog dialog = (AdSplashDialog) latestDialog();
        assertTrue(dialog.isShowing());
        List<View> taps = taps(dialog);
        // The framed picture, then the close button.
        assertEquals(2, taps.size());
        taps.get(0).performClick();
        assertEquals(BETA_LINK, nextStarted().getDataString());
        dialog.onBackPressed();
        // Back does not close this dialog at once; it is gone only after 1000 ms more of looper
        // time.
        assertTrue(dialog.isShowing());
        idle(1000);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void promoShowsUpToItsExpiryDayAndNotAfter() {
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        long day = 24 * 60 * 60 * 1000L;
        SimpleDateFormat format = new SimpleDateFormat("yyMMdd");
        // In yyMMdd form, yesterday's date as expiryDate suppresses the ad, while today's date
        // still lets it show.
        AdSettings.expiryDate = format.format(new Date(System.currentTimeMillis() - day));
        assertNull(launch(null));
        AdSettings.expiryDate = format.format(new Date());
        assertNotNull(launch(null));
    }
}
