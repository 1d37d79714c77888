/*
 * Drives GameApplication's remote config through online parameters served from AdTestSupport's
 * temp file. The first test loads the zip at version 1.0, then moves to 2.0 and checks that stale
 * files are removed and the lists replaced. The second repeats the same version and checks that
 * the stored config is reused and nothing is downloaded twice. The rest feed parameters without a
 * zip and check the AdSettings statics and the locale-dependent network lists. Tests wait for
 * background work either by idling the main looper once or by polling with waitFor.
 */
package com.norladex.star;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norladex.star.ads.region.DeviceInfo;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Remote config from the online parameters: version check, zip update, ad settings and network
 * lists.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    private AdTestSupport web;
    private GameApplication app;

    @Before
    public void setUp() throws Exception {
        web = new AdTestSupport();
        app = GameApplication.getInstance();
    }

    @After
    public void tearDown() {
        web.stop();
    }

    @Test
    public void aNewServerVersionClearsTheCachedFilesAndUpdatesFromTheServer() throws Exception {
        // After loading, version 1.0 is stored, both zip entries are cached in zip order, and all
        // four apps are listed. The categories are the two from APPS followed by "Games".
        web.loadConfig("");
        assertEquals("1.0", app.getConfigStore().getVersion());
        assertEquals("apps.json,offers.json", app.getConfigStore().getCachedFileNames());
        assertEquals(4, app.getApps().size());
        assertEquals("[Action, Puzzle, Games]", app.getMoreAppsCategories().toString());
        // Alpha is the only app in APPS with an img.
        assertEquals("com.example.alpha", app.getPromoEntry().packageName);
        assertEquals("com.example.gamma", app.pickOffer().packageName);

        // Cleared so the wait below can tell when the 2.0 parameters have been applied.
        AdSettings.admobBannerId = null;
        // The 2.0 zip holds only apps.json with a single app and has no offers.json.
        web.files.put("/v2.zip", AdTestSupport.zip("apps.json",
                "[{\"pname\":\"com.example.delta\",\"title\":\"Delta\",\"icon\":\"" + web.base + "/img/alpha_icon.png\"}]"));
        web.params("{\"en_server\":{\"version\":\"2.0\",\"zip\":\"$/v2.zip\"},\"ad_ids\":{\"admob\":\"banner-2\"}}");
        MobclickAgent.updateOnlineConfig(app);
        AdTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "banner-2".equals(AdSettings.admobBannerId);
            }
        });
        assertEquals("2.0", app.getConfigStore().getVersion());
        // The 1.0 offers.json is removed from private files and the offer list is emptied, while
        // apps drop to the one entry from the new zip.
        assertFalse(app.getFileStreamPath("offers.json").exists());
        assertEquals(1, app.getApps().size());
        assertTrue(app.offerEntries.isEmpty());
    }

    @Test
    public void theSameVersionReportsTheStoredConfigReadyAndPicturesAreFetchedOnce() throws Exception {
        web.loadConfig(",\"ad_ids\":{\"admob_full\":\"full-1\"}");
        // Emptying the lists and flags lets the next update show what it restores from the stored
        // config.
        app.getApps().clear();
        AdSettings.splashReady = false;
        AdSettings.admobInterstitialId = null;

        MobclickAgent.updateOnlineConfig(app);
        // For the same version one idle of the main looper is enough: splashReady is set and the
        // four apps come back without a download.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdSettings.splashReady);
        assertEquals(4, app.getApps().size());
        assertEquals("full-1", AdSettings.admobInterstitialId);
        // Gives any extra background download time to reach the server before the requests are
        // counted.
        Thread.sleep(200);
        assertEquals(1, Collections.frequency(web.requests, "/cfg.zip"));
        assertEquals(1, Collections.frequency(web.requests, "/img/alpha_promo.png"));
    }

    @Test
    public void withoutAZipTheAdSettingsComeFromTheParameters() throws Exception {
        // appflood's "key,secret" is split on the comma and ad_delay 5 becomes 5000 ms. inmobi
        // appears only under cn_ad_ids yet sets inMobiBannerId, while admob takes "b" from ad_ids
        // rather than "cn". The two tags are split on the comma too.
        web.params("{\"en_server\":{\"version\":\"3.0\"},\"cn_ad_ids\":{\"inmobi\":\"im\",\"admob\":\"cn\"},"
                + "\"ad_ids\":{\"admob\":\"b\",\"appflood\":\"key,secret\",\"mq_appid\":\"q\",\"mq_full\":\"qf\"},"
                + "\"ad_ctrl\":{\"ad_delay\":\"5\",\"tag\":\"puzzle,action\"},\"op_ctrl\":{\"exit\":\"2\"}}");
        MobclickAgent.updateOnlineConfig(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("b", AdSettings.admobBannerId);
        assertEquals("im", AdSettings.inMobiBannerId);
        assertArrayEquals(new String[] {"key", "secret"}, AdSettings.appFloodKeys);
        assertEquals("q", AdSettings.qqAppId);
        assertEquals("qf", AdSettings.qqInterstitialPosId);
        assertEquals(5000, AdSettings.adDelay);
        assertEquals(2, AdSettings.tags.length);
        assertEquals("2", AdSettings.exitDialogType);
        // A version with no zip is not stored, so the stored version stays "0.0".
        assertEquals("0.0", app.getConfigStore().getVersion());
    }

    @Test
    public void networkListsFollowLocaleAndStoreSettings() throws Exception {
        web.params("{\"en_server\":{\"version\":\"3.0\"},\"ngs_ctrl\":{\"admob\":\"1\"},\"cn_ngs_ctrl\":{\"set\":\"2\",\"mq\":\"1\"},"
                + "\"banner_ctrl\":{\"inmobi\":\"1\"},\"cn_b_ctrl\":{\"set\":\"2\",\"self\":\"1\"}}");
        MobclickAgent.updateOnlineConfig(app);
        shadowOf(Looper.getMainLooper()).idle();
        // A new DeviceInfo is built after the locale change so region detection sees China and the
        // cn_ lists apply.
        Locale.setDefault(Locale.CHINA);
        app.regionDetector = new DeviceInfo(app);
        try {
            AdSettings.adNetworkList = null;
            // Traced: the network comes from cn_ngs_ctrl. The banner comes from cn_b_ctrl while
            // bannerSet is "1", and from banner_ctrl when it is "0".
            assertEquals("mq", app.pickAdNetwork());
            assertEquals("self", app.pickBannerNetwork());
            AdSettings.bannerSet = "0";
            assertEquals("inmobi", app.pickBannerNetwork());
            AdSettings.bannerSet = "1";
            assertEquals("self", app.pickBannerNetwork());
        } finally {
            // Locale, detector and the AdSettings statics all outlive the test, so they are put
            // back even if an assertion fails.
            Locale.setDefault(Locale.US);
            app.regionDetector = new DeviceInfo(app);
            AdSettings.ngsSetting = "1";
            AdSettings.bannerSet = "1";
            AdSettings.adNetworkList = null;
        }
    }
}
