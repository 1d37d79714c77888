/*
 * Exercises the status-bar pushes that MonitorReceiver starts on a connectivity-change broadcast,
 * and PushPlanner's choice of which push to send. Tests plant times in the "norladex_config"
 * shared preferences. They also write Properties history files, "slen" under dataDir and "cfg"
 * under storageDir, that map a time in milliseconds to a push id or package. They then broadcast
 * and read the notifications back through Robolectric. Notification id 0 carries the op push and
 * id 1 the content push of an offer.
 */
package com.norladex.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.norladex.star.ads.push.PushPlanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.concurrent.Callable;

/**
 * Status-bar pushes started by MonitorReceiver: the op push after the silence period, and the
 * content push of offers.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * "$" becomes the server address in params; delta_promo.png is not among AdTestSupport's
     * pictures, so setUp adds it to the server.
     */
    private static final String OP_PUSH = "\"op_push\":{\"id\":\"p1\",\"type\":\"op\",\"pname\":\"com.example.delta\","
            + "\"action\":\"market://details?id=com.example.delta\",\"icon\":\"$/img/alpha_icon.png\","
            + "\"img\":\"$/img/delta_promo.png\",\"title\":\"Delta\",\"message\":\"New!\"}";

    private AdTestSupport web;
    private GameApplication app;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        web = new AdTestSupport();
        web.files.put("/img/delta_promo.png", AdTestSupport.png());
        app = GameApplication.getInstance();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        web.stop();
    }

    private void broadcast() {
        // Calling onReceive directly runs the receiver on the test thread instead of going through
        // the broadcast queue.
        new MonitorReceiver().onReceive(app, new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private void store(String key, long value) {
        // commit writes synchronously, so the receiver sees the value on the next broadcast.
        app.getSharedPreferences("norladex_config", Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    /**
     * Given time and value pairs, it overwrites the file with just those entries and returns them.
     * Given none, it reads the file if it exists and returns an empty set otherwise.
     */
    private static Properties history(String dir, String name, Object... timesAndValues) throws Exception {
        Properties props = new Properties();
        File file = new File(dir, name);
        if (timesAndValues.length > 0) {
            for (int i = 0; i < timesAndValues.length; i += 2) {
                props.setProperty(String.valueOf(timesAndValues[i]), (String) timesAndValues[i + 1]);
            }
            props.store(new FileOutputStream(file), "");
        } else if (file.exists()) {
            props.load(new FileInputStream(file));
        }
        return props;
    }

    @Test
    public void opPushWaitsOutTheSilenceThenOpensTheGameWithItsPicture() throws Exception {
        // slen_day 1 sets a one-day silence; the first broadcast fetches the push's icon and
        // picture.
        web.params("{" + OP_PUSH + ",\"silence_done\":{\"slen_day\":\"1\",\"push\":\"1\"}}");
        broadcast();
        AdTestSupport.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AdTestSupport.cached("alpha_icon.png").exists() && AdTestSupport.cached("delta_promo.png").exists();
            }
        });
        broadcast();
        // Still inside the silence period, so no op push is shown.
        assertNull(shadowOf(notifications).getNotification(0));

        // Moving silence_start two days back passes the one-day silence, so this broadcast shows
        // the push.
        store("silence_start", System.currentTimeMillis() - 2 * DAY);
        broadcast();
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("Delta", notification.tickerText);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.norladex.crazyrabbit.MainActivity", tap.getComponent().getClassName());
        assertEquals(web.base + "/img/delta_promo.png", tap.getStringExtra("img"));
        assertEquals("market://details?id=com.example.delta", tap.getStringExtra("action"));
        // The shown push's id is logged in slen.
        assertEquals("p1", history(GameApplication.dataDir, "slen").values().iterator().next());
    }

    @Test
    public void opPushRepeatsAtMostThreeTimesWithGrowingGaps() throws Exception {
        PushPlanner planner = new PushPlanner(app);
        // Without parameters there is no push to select.
        assertNull(planner.selectPush());
        web.params("{" + OP_PUSH + "}");
        com.umeng.analytics.MobclickAgent.updateOnlineConfig(app);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        long now = System.currentTimeMillis();
        String dir = GameApplication.dataDir;

        assertEquals("p1", planner.selectPush().id);
        // Traced from the asserts: one push 2 days ago blocks, while 4 days ago allows. Two
        // pushes, the last 4 days ago, block, while the last 6 days ago allows. Three pushes block
        // even when the last was 7 days ago.
        history(dir, "slen", now - 2 * DAY, "p1");
        assertNull(planner.selectPush());
        history(dir, "slen", now - 4 * DAY, "p1");
        assertNotNull(planner.selectPush());
        history(dir, "slen", now - 9 * DAY, "p1", now - 4 * DAY, "p1");
        assertNull(planner.selectPush());
        history(dir, "slen", now - 9 * DAY, "p1", now - 6 * DAY, "p1");
        assertNotNull(planner.selectPush());
        history(dir, "slen", now - 9 * DAY, "p1", now - 8 * DAY, "p1", now - 7 * DAY, "p1");
        assertNull(planner.selectPush());

        PackageInfo delta = new PackageInfo();
        delta.packageName = "com.example.delta";
        shadowOf(app.getPackageManager()).installPackage(delta);
        // With delta installed and the config loaded, the offer Gamma is chosen instead of the op
        // push. A history entry from one day ago allows that, while one from an hour ago gives
        // null.
        web.loadConfig("," + OP_PUSH);
        history(dir, "slen", now - DAY, "p1");
        assertEquals("Gamma", planner.selectPush().title);
        history(dir, "slen", now - 3600 * 1000L, "p1");
        assertNull(planner.selectPush());
    }

    @Test
    public void contentPushSendsEachOfferOnceUntilTheHistoryExpires() throws Exception {
        // Pushes are on with an ad_delay of 60 seconds; refresh makes the store re-read these
        // settings.
        web.loadConfig(",\"ad_ctrl\":{\"do_push\":\"on\",\"ad_delay\":\"60\"}");
        app.getConfigStore().refresh();
        broadcast();
        assertNull(shadowOf(notifications).getNotification(1));

        // last_show two minutes back is past the 60-second delay, so this broadcast sends the
        // offer.
        store("last_show", System.currentTimeMillis() - 120000);
        broadcast();
        assertEquals("Gamma", shadowOf(notifications).getNotification(1).tickerText);
        // The pushed package is logged in cfg under the current time.
        assertEquals("[com.example.gamma]", history(GameApplication.storageDir, "cfg").values().toString());
        // Within the minute the pushed offer is left out, and there is no other.
        notifications.cancel(1);
        broadcast();
        assertNull(shadowOf(notifications).getNotification(1));

        // An entry 61 seconds old lies outside the one-minute window, so Gamma is pushed again and
        // the file is left with one fresh entry near now.
        history(GameApplication.storageDir, "cfg", System.currentTimeMillis() - 61000, "com.example.gamma");
        broadcast();
        assertEquals("Gamma", shadowOf(notifications).getNotification(1).tickerText);
        Properties props = history(GameApplication.storageDir, "cfg");
        assertEquals(1, props.size());
        assertEquals(System.currentTimeMillis(), Long.parseLong((String) props.keys().nextElement()), 60000);
    }
}
