package com.norladex.star.ads.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norladex.star.AdSettings;
import com.norladex.star.AdTestSupport;
import com.norladex.star.GameApplication;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The state the dialogs read, laid out as the config download leaves it: apps.json in the files
 * directory, pictures already cached as "img-" plus the hash of their file name.
 */
final class DialogFixture {
    static final String PROMO_IMAGE = "http://127.0.0.1/promo/alpha-big.png";
    static final String ALPHA_LINK = "market://details?id=com.example.alpha";
    static final String BETA_LINK = "http://127.0.0.1/beta.html";

    /**
     * Alpha (with a launch-ad picture, market link) and beta (web link) in Games, then gamma in
     * Puzzles, delta in Tools and epsilon in Cards.
     */
    private static final String APPS = "[" + app("alpha", "Games", ALPHA_LINK) + ",\"img\":\"" + PROMO_IMAGE + "\"},"
                + app("beta", "Games", BETA_LINK) + "}," + app("gamma", "Puzzles", "market://details?id=com.example.gamma") + "},"
                + app("delta", "Tools", "market://details?id=com.example.delta") + "},"
                + app("epsilon", "Cards", "market://details?id=com.example.epsilon") + "}]";

    private static String app(String name, String category, String url) {
        return "{\"pname\":\"com.example." + name + "\",\"title\":\"" + name + "\",\"desc\":\"" + name + " for free\",\"category\":\""
                + category + "\",\"url\":\"" + url + "\",\"icon\":\"http://127.0.0.1/icons/" + name + ".png\"";
    }

    /** Caches the pictures the config names, writes the config and hands it to the application. */
    static void loadConfig() throws Exception {
        reset();
        GameApplication app = GameApplication.getInstance();
        for (String name : new String[] {"alpha", "beta", "gamma", "delta", "epsilon"}) {
            cache("http://127.0.0.1/icons/" + name + ".png");
        }
        cache(PROMO_IMAGE);
        FileOutputStream out = new FileOutputStream(app.getFileStreamPath("apps.json"));
        out.write(APPS.getBytes("UTF-8"));
        out.close();
        app.onConfigReady();
    }

    static File cacheFile(String url) {
        return AdTestSupport.cached(url.substring(url.lastIndexOf('/') + 1));
    }

    static void cache(String url) throws Exception {
        FileOutputStream out = new FileOutputStream(cacheFile(url));
        Bitmap.createBitmap(48, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /** Installs a package with a launcher activity. */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(GameApplication.getInstance().getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(GameApplication.getInstance().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets real time pass, for the launch ad's timer and delay threads, running the main looper
     * alongside, until the dialog's showing state is as given or 10 s are over.
     */
    static void waitShowing(Dialog dialog, boolean showing) throws InterruptedException {
        for (int i = 0; i < 200 && (dialog == null ? latestDialog() != null : dialog.isShowing()) != showing; i++) {
            Thread.sleep(50);
            idle(50);
        }
    }

    static Dialog latestDialog() {
        idle(0);
        return ShadowDialog.getLatestDialog();
    }

    static Intent nextStarted() {
        return shadowOf(GameApplication.getInstance()).getNextStartedActivity();
    }

    /** The views with a click listener, in layout order. */
    static List<View> clickables(View root) {
        List<View> found = new ArrayList<View>();
        for (View view : AdTestSupport.views(root)) {
            if (view.hasOnClickListeners()) {
                found.add(view);
            }
        }
        return found;
    }

    /** The texts shown under root. */
    static List<String> texts(View root) {
        List<String> found = new ArrayList<String>();
        for (View view : AdTestSupport.views(root)) {
            if (view instanceof TextView) {
                found.add(((TextView) view).getText().toString());
            }
        }
        return found;
    }

    /** Closes what a test left open and puts back the default settings tests change. */
    static void reset() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        AdSettings.splashAdType = "1";
        AdSettings.exitDialogType = "1";
        AdSettings.expiryDate = null;
    }
}
