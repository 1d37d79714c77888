/*
 * Serves as the Android application object that holds the ad, offer and promotion lists and picks
 * from them for the rest of the app. On creation it stores itself as the static instance and
 * detects which app store is installed. It then compares the stored config version with the
 * version in the Umeng online parameters, and when they agree it calls onConfigReady on
 * GameApplication before registering ConfigReceiver for later parameter changes. loadAdConfig
 * copies online parameters into static fields of AdSettings, which the pick methods read. The
 * lists come in index-aligned pairs, appEntries with promoEntries and adEntries with offerEntries,
 * so a weighted draw over one list returns the element at the same index of its partner.
 */
package com.norladex.star;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;

import com.norladex.star.config.AdEntry;
import com.norladex.star.json.JsonParser;
import com.norladex.star.remote.parser.NgsParser;
import com.norladex.star.ads.region.DebugLog;
import com.norladex.star.ads.region.DeviceInfo;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Iterating the lists requires a synchronized block on the list itself, because
 * Collections.synchronizedList only locks single calls, not whole iterations. Every pass that
 * removes entries here does this. The weighted pickers read the lists by index without the lock.
 */
public class AdApplication extends Application {

    /**
     * Store codes kept in storeType. onCreate assigns the code of the first store package it
     * finds, and 0 remains when none of the checked packages is installed.
     */
    public static final int STORE_TYPE_UNKNOWN = 0;
    public static final int STORE_TYPE_GOOGLEPLAY = 1;
    public static final int STORE_TYPE_BARNESNOBLE = 2;
    public static final int STORE_TYPE_AMAZON = 3;

    /**
     * Five worker threads shared by runInBackground, cacheImage, preloadAsset and
     * updateFromServer. Extra tasks wait in the pool queue rather than starting new threads.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(5);
    /**
     * deleteCachedFiles returns without doing anything while this is false, and false is its
     * starting value.
     */
    boolean cleanupEnabled = false;

    /**
     * Created in onCreate, so it is null until then. It supplies the stored config version and the
     * list of cached file names.
     */
    protected AppConfigStore configStore;
    /**
     * Created in onCreate. pickAdNetwork and pickBannerNetwork ask it whether the device has a
     * China locale and whether the Play Store is installed.
     */
    protected DeviceInfo regionDetector;

    /**
     * Holds AdEntry items whose index matches promoEntries. pickPromo draws by the weights here
     * and returns the promo at the same index, so removals must keep both lists in step.
     */
    protected List appEntries;
    protected List promoEntries;
    /**
     * Holds AdEntry weights for offers, aligned by index with the AdContent items in offerEntries.
     */
    protected List adEntries;
    protected List offerEntries;
    protected List spareEntries;

    /**
     * Assigned in onCreate and returned by getInstance. loadAdConfig is handed this object by
     * updateFromServer.
     */
    private static AdApplication instance;
    /**
     * Static, so once a store is found, later onCreate calls in the same process skip the package
     * checks.
     */
    private static int storeType = STORE_TYPE_UNKNOWN;

    /**
     * Each construction resets the AdSettings offline, caching and debug flags to false. It also
     * wraps all five lists so that single calls from the background threads are serialized.
     */
    public AdApplication() {
        AdSettings.offlineMode = false;
        AdSettings.cachingEnabled = false;

        appEntries = Collections.synchronizedList(new ArrayList());
        promoEntries = Collections.synchronizedList(new ArrayList());
        adEntries = Collections.synchronizedList(new ArrayList());
        offerEntries = Collections.synchronizedList(new ArrayList());
        spareEntries = Collections.synchronizedList(new ArrayList());

        AdSettings.debugMode = false;
    }

    /**
     * Counts every tag/keyword pair that matches after trimming and ignoring case, so duplicates
     * count more than once. For example, tags {"puzzle"," Card"} and keywords
     * {"card","Puzzle","CARD"} give 3.
     */
    private static int countMatches(String[] tags, String[] keywords) {
        try {
            int count = 0;
            for (int i=0; i<tags.length; i++) {
                String tag = tags[i].trim();
                for (int j=0; j<keywords.length; j++) {
                    String keyword = keywords[j].trim();
                    if (tag.equalsIgnoreCase(keyword)) {
                        count++;
                    }
                }
            }
            return count;
        } catch (Exception e) {
            // A null tags or keywords array, or a null element, throws inside the loops and lands
            // here, so the score becomes 0 instead of failing the caller.
            return 0;
        }
    }

    /**
     * Returns the "version" field of the chosen server config, or null when no config was parsed.
     * It uses the same en/cn choice as updateFromServer, and onCreate compares the result with the
     * stored version.
     */
    String getServerVersion() {

        Map enConfig = JsonParser.parse(
                MobclickAgent.getConfigParams(AdApplication.this, "en_server"));
        Map config = null;
        // Locale.CHINA equals only zh_CN exactly. Other Chinese locales, such as zh_TW, always
        // take the en_server branch.
        if (Locale.CHINA.equals(Locale.getDefault())) {
            config = JsonParser.parse(
                    MobclickAgent.getConfigParams(AdApplication.this, "cn_server"));
            String useGp = (String)config.get("use_gp");
            boolean useCnServer = false;
            if (useGp != null) {
                // Only the exact strings "true", "on" and "1" keep the cn_server config. A missing
                // or any other value falls back to en_server.
                useCnServer = "true".equals(useGp) || "on".equals(useGp) || "1".equals(useGp);
            }
            if (!useCnServer) {
                config = enConfig;
            }
        } else {
            config = enConfig;
        }

        if (config != null) {
            return (String)config.get("version");
        }

        return null;

    }

    /**
     * Removes entries whose package is already installed. Type 0 handles the app/promo pair and
     * type 1 the ad/offer pair, and any other value changes nothing. Each list is locked while it
     * is iterated so that removal through the iterator does not race with other threads.
     */
    private void pruneInstalled(int adType) {
        if (adType == 0) {
            //removed installed apps
            synchronized (appEntries) {
                Iterator it = appEntries.iterator();
                while(it.hasNext()) {
                    AdEntry entry = (AdEntry)it.next();
                    try {
                        // getPackageInfo throws NameNotFoundException for a package that is not
                        // installed, so the remove on the next line runs only for installed
                        // packages. Both catch blocks keep the entry.
                        getPackageManager().getPackageInfo(entry.packageName, 0);
                        it.remove();
                    } catch (PackageManager.NameNotFoundException nnf) {

                    } catch (Exception e) {

                    }
                }
            }
            // The same pruning runs on promoEntries on its own. Because each list is pruned
            // separately, entries can be removed from one list and not its partner.
            synchronized (promoEntries) {
                Iterator it = promoEntries.iterator();
                while(it.hasNext()) {
                    PromoEntry entry = (PromoEntry)it.next();
                    try {
                        getPackageManager().getPackageInfo(entry.packageName, 0);
                        it.remove();
                    } catch (PackageManager.NameNotFoundException nnf) {

                    } catch (Exception e) {

                    }
                }
            }
            // Walks both lists in lockstep, holding both locks with appEntries taken first. When a
            // promo keyword names an installed package, the promo and the app entry at the same
            // position are removed together.
            synchronized (appEntries) {
                synchronized (promoEntries) {
                    Iterator itApp = appEntries.iterator();
                    Iterator itPromo = promoEntries.iterator();
                    // The loop stops at the end of the shorter list, so surplus entries in the
                    // longer list are not checked.
                    while (itApp.hasNext() && itPromo.hasNext()) {
                        PromoEntry entry = (PromoEntry)itPromo.next();
                        itApp.next();
                        if (entry.keywords != null) {
                            for (int i=0; i<entry.keywords.length; i++) {
                                if (!TextUtils.isEmpty(entry.keywords[i])) {
                                    try {
                                        // getInstallerPackageName throws IllegalArgumentException
                                        // for a package that is not installed, so reaching the
                                        // removals means this keyword names an installed package.
                                        // The break stops the scan because both current entries
                                        // are already gone.
                                        getPackageManager()
                                                .getInstallerPackageName(entry.keywords[i]);
                                        itPromo.remove();
                                        itApp.remove();
                                        break;
                                    } catch (IllegalArgumentException iare) {

                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (adType == 1) {
            // Type 1 prunes adEntries and offerEntries, each by its own packageName, under each
            // list's lock.
            synchronized (adEntries) {
                Iterator it = adEntries.iterator();
                while(it.hasNext()) {
                    AdEntry entry = (AdEntry)it.next();
                    try {
                        getPackageManager().getPackageInfo(entry.packageName, 0);
                        it.remove();
                    } catch (PackageManager.NameNotFoundException nnf) {

                    } catch (Exception e) {

                    }
                }
            }
            synchronized (offerEntries) {
                Iterator it = offerEntries.iterator();
                while(it.hasNext()) {
                    AdContent entry = (AdContent)it.next();
                    try {
                        getPackageManager().getPackageInfo(entry.packageName, 0);
                        it.remove();
                    } catch (PackageManager.NameNotFoundException nnf) {

                    } catch (Exception e) {

                    }
                }
            }

            for (int i=0; i<adEntries.size();i++) {
                adEntries.get(i);
            }
            for (int i=0; i<offerEntries.size();i++) {
                offerEntries.get(i);
            }
        }
    }

    /**
     * Copies Umeng online parameters into AdSettings. Each group is parsed from JSON, and a field
     * is written only when its value is present and non-empty, so missing keys keep whatever was
     * set before. Groups are applied in a fixed order, and later groups can overwrite earlier
     * ones.
     */
    static void loadAdConfig(Application application) {
        Map adCtrl = JsonParser.parse(
                MobclickAgent.getConfigParams(application, "ad_ctrl"));
        if (adCtrl != null && adCtrl.size()>0) {
            if (adCtrl.get("tag")!=null) {
                String tagStr = (String)adCtrl.get("tag");
                // Only the whole string is trimmed before splitting on commas. Spaces around
                // single tags stay until countMatches trims them.
                tagStr = tagStr.trim();
                AdSettings.tags = TextUtils.split(tagStr, ",");
            }

            if (adCtrl.get("ad_delay")!=null) {
                String delays = (String)adCtrl.get("ad_delay");
                try {
                    // The value is read as seconds and stored as milliseconds, so "3" gives 3000.
                    // A value that does not parse prints a stack trace and leaves adDelay
                    // unchanged.
                    AdSettings.adDelay = Integer.parseInt(delays)*1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // cn_ad_ids is applied before ad_ids. When both give the same key, the ad_ids value wins.
        Map cnAdIds = JsonParser.parse(
                MobclickAgent.getConfigParams(application, "cn_ad_ids"));
        if (cnAdIds!=null && cnAdIds.size()>0) {
            if (!TextUtils.isEmpty((String)cnAdIds.get("admob"))) {
                AdSettings.admobBannerId = (String)cnAdIds.get("admob");
            }
            if (!TextUtils.isEmpty((String)cnAdIds.get("admob_full"))) {
                AdSettings.admobInterstitialId = (String) cnAdIds.get("admob_full");
            }
            if (!TextUtils.isEmpty((String)cnAdIds.get("inmobi"))) {
                AdSettings.inMobiBannerId = (String)cnAdIds.get("inmobi");
            }
            if (!TextUtils.isEmpty((String)cnAdIds.get("inmobi_full"))) {
                AdSettings.inMobiInterstitialId = (String)cnAdIds.get("inmobi_full");
            }
            if (!TextUtils.isEmpty((String)cnAdIds.get("appflood"))) {
                // The key lists are split on commas without trimming, so "a, b" yields "a" and "
                // b".
                AdSettings.appFloodKeys = ((String)cnAdIds.get("appflood")).split(",");
            }
            if (!TextUtils.isEmpty((String)cnAdIds.get("chartboost"))) {
                AdSettings.chartboostKeys = ((String)cnAdIds.get("chartboost")).split(",");
            }

            if (!TextUtils.isEmpty((String)cnAdIds.get("mq_appid"))) {
                AdSettings.qqAppId = (String)cnAdIds.get("mq_appid");
            }
            if (!TextUtils.isEmpty((String)cnAdIds.get("mq"))) {
                AdSettings.qqBannerPosId = (String)cnAdIds.get("mq");
            }
            if (!TextUtils.isEmpty((String)cnAdIds.get("mq_full"))) {
                AdSettings.qqInterstitialPosId = (String) cnAdIds.get("mq_full");
            }
        }

        // Uses the same key names as cn_ad_ids. Because it runs second, any non-empty value here
        // replaces the one just taken from cn_ad_ids.
        Map adIds = JsonParser.parse(
                MobclickAgent.getConfigParams(application, "ad_ids"));
        if (adIds!=null && adIds.size()>0) {
            if (!TextUtils.isEmpty((String)adIds.get("admob"))) {
                AdSettings.admobBannerId = (String)adIds.get("admob");
            }
            if (!TextUtils.isEmpty((String)adIds.get("admob_full"))) {
                AdSettings.admobInterstitialId = (String)adIds.get("admob_full");
            }
            if (!TextUtils.isEmpty((String)adIds.get("inmobi"))) {
                AdSettings.inMobiBannerId = (String)adIds.get("inmobi");
            }
            if (!TextUtils.isEmpty((String)adIds.get("inmobi_full"))) {
                AdSettings.inMobiInterstitialId = (String)adIds.get("inmobi_full");
            }
            if (!TextUtils.isEmpty((String)adIds.get("appflood"))) {
                AdSettings.appFloodKeys = ((String)adIds.get("appflood")).split(",");
            }
            if (!TextUtils.isEmpty((String)adIds.get("chartboost"))) {
                AdSettings.chartboostKeys = ((String)adIds.get("chartboost")).split(",");
            }

            if (!TextUtils.isEmpty((String)adIds.get("mq_appid"))) {
                AdSettings.qqAppId = (String)adIds.get("mq_appid");
            }
            if (!TextUtils.isEmpty((String)adIds.get("mq"))) {
                AdSettings.qqBannerPosId = (String)adIds.get("mq");
            }
            if (!TextUtils.isEmpty((String)adIds.get("mq_full"))) {
                AdSettings.qqInterstitialPosId = (String)adIds.get("mq_full");
            }

        }

        Map opCtrl = JsonParser.parse(
                MobclickAgent.getConfigParams(application, "op_ctrl"));
        if (opCtrl!=null && opCtrl.size() >0) {
            // The JSON key "mybanner" fills splashAdType and "exit" fills exitDialogType.
            if (!TextUtils.isEmpty((String)opCtrl.get("mybanner"))) {
                AdSettings.splashAdType = (String)opCtrl.get("mybanner");
            }
            if (!TextUtils.isEmpty((String)opCtrl.get("exit"))) {
                AdSettings.exitDialogType = (String) opCtrl.get("exit");
            }
        }

        Map cnBannerCtrl = JsonParser.parse(
                MobclickAgent.getConfigParams(application, "cn_b_ctrl"));
        if (cnBannerCtrl!=null && cnBannerCtrl.size() > 0) {
            // bannerSet chooses where pickBannerNetwork reads its list. "0" means banner_ctrl, "2"
            // means choosing by China locale, and any other value means choosing by locale plus
            // Play Store presence.
            if (!TextUtils.isEmpty((String)cnBannerCtrl.get("set"))) {
                AdSettings.bannerSet = (String)cnBannerCtrl.get("set");
            }
        }

        Map cnNgsCtrl = JsonParser.parse(
                MobclickAgent.getConfigParams(application, "cn_ngs_ctrl"));
        if (cnNgsCtrl!=null && cnNgsCtrl.size() > 0) {
            // ngsSetting acts the same way for pickAdNetwork, choosing between ngs_ctrl and
            // cn_ngs_ctrl.
            if (!TextUtils.isEmpty((String)cnNgsCtrl.get("set"))) {
                AdSettings.ngsSetting = (String)cnNgsCtrl.get("set");
            }
        }

    }

    /**
     * Drops ads and offers whose locale rules reject the current default locale. The two lists are
     * filtered separately, each under its own lock.
     */
    private void filterByLocale() {
        synchronized (adEntries) {
            Iterator it = adEntries.iterator();
            while (it.hasNext()) {
                AdEntry entry = (AdEntry)it.next();
                boolean remove = false;
                // A non-empty include list wins, and the exclude list is then ignored. The entry
                // stays only if some listed locale equals the device locale, ignoring case. For
                // example, "en_us,de_DE" keeps an entry on an en_US device.
                if (!TextUtils.isEmpty(entry.includeLocales)) {
                    remove = true;
                    String[] ss = entry.includeLocales.split(",");
                    // Locale.toString gives forms such as "en_US" or just "en", so "en" in a list
                    // does not match an en_US device.
                    String locale = Locale.getDefault().toString();
                    for (String s : ss) {
                        if (!TextUtils.isEmpty(s)) {
                            if (s.equalsIgnoreCase(locale)) {
                                remove = false;
                            }
                        }

                    }
                }else if (!TextUtils.isEmpty(entry.excludeLocales)) {
                    // Applies only when no include list is given. The entry is removed if any
                    // listed locale matches, and kept otherwise. Entries with neither list are
                    // always kept.
                    remove = false;
                    String[] ss = entry.excludeLocales.split(",");
                    String locale = Locale.getDefault().toString();
                    for (String s : ss) {
                        if (!TextUtils.isEmpty(s)) {
                            if (s.equalsIgnoreCase(locale)) {
                                remove = true;
                            }
                        }

                    }
                }
                if (remove) {
                    it.remove();
                }
            }
        }
        // Offers follow the same include-then-exclude rules, read from AdContent's own locale
        // fields.
        synchronized (offerEntries) {
            Iterator it = offerEntries.iterator();
            while (it.hasNext()) {
                AdContent entry = (AdContent)it.next();
                boolean remove = false;
                if (!TextUtils.isEmpty(entry.includeLocales)) {
                    remove = true;
                    String[] ss = entry.includeLocales.split(",");
                    String locale = Locale.getDefault().toString();
                    for (String s : ss) {
                        if (!TextUtils.isEmpty(s)) {
                            if (s.equalsIgnoreCase(locale)) {
                                remove = false;
                            }
                        }

                    }
                }else if (!TextUtils.isEmpty(entry.excludeLocales)) {
                    remove = false;
                    String[] ss = entry.excludeLocales.split(",");
                    String locale = Locale.getDefault().toString();
                    for (String s : ss) {
                        if (!TextUtils.isEmpty(s)) {
                            if (s.equalsIgnoreCase(locale)) {
                                remove = true;
                            }
                        }

                    }
                }
                if (remove) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public static AdApplication getInstance() {
        return instance;
    }

    public static int getStoreType() {
        return storeType;
    }

    /**
     * Picks an offer by weight from adEntries, skipping any entry whose package name is in
     * excludedPackages. Returns null when adEntries is empty, when nothing survives filtering,
     * or when the chosen offer's package is "empty".
     */
    public final AdContent pickOfferExcluding(List excludedPackages) {
        // skip is reset for each entry and set when the entry's package appears in
        // excludedPackages.
        boolean skip = false;
        if ((this.adEntries == null) || (this.adEntries.size() <= 0)) {
            return null;
        }
        // Pruning and locale filtering change the shared lists before the draw, so later calls see
        // the shortened lists too.
        pruneInstalled(1);
        filterByLocale();
        List<AdEntry> filteredAds = new ArrayList<AdEntry>();
        for (AdEntry adEntry : (List<AdEntry>) this.adEntries) {
            skip = false;
            // excludedPackages must not be null, because iterating it would throw. An entry with a
            // null packageName is never excluded.
            for (String exclude : (List<String>) excludedPackages) {
                if (adEntry.packageName ==null || !adEntry.packageName.equals(exclude)) {
                    continue;
                }
                skip = true;
                break;
            }
            if (!skip) {
                filteredAds.add(adEntry);
            }
        }

        // Offers are filtered by their own package names into a separate list. The drawn index
        // from filteredAds is then used on this list.
        List<AdContent> filteredOffers = new ArrayList<AdContent>();
        for (AdContent adContent : (List<AdContent>) offerEntries) {
            skip = false;
            for (String exclude : (List<String>) excludedPackages) {
                if (adContent.packageName ==null || !adContent.packageName.equals(exclude)) {
                    continue;
                }
                skip = true;
                break;
            }
            if (!skip) {
                filteredOffers.add(adContent);
            }
        }

        // weighted pick over the ads; the offer at the same index is returned
        double sum = 0.0D;
        // For example, with filtered weights 1 and 3, sum is 4. A roll of 2.5 is not reached after
        // the first weight (1) but is reached after the second (4), so selected becomes 1 and the
        // offer at index 1 is used.
        for (int i = 0; i < filteredAds.size(); i++) {
            sum += filteredAds.get(i).weight;
        }
        double roll = new Random().nextDouble() * sum;
        int selected = -1;
        double accum = 0.0D;
        for (AdEntry adEntry : filteredAds) {
            selected++;
            accum += adEntry.weight;
            if (accum >= roll) {
                break;
            }
        }
        // An index outside filteredOffers, or -1 when no ads survive, yields null. So does an
        // offer whose package is "empty".
        if ((selected >= 0) && (selected < filteredOffers.size())) {
            AdContent adContent = filteredOffers.get(selected);
            if (!"empty".equals(adContent.packageName)) {
                return adContent;
            }
        }
        return null;
    }

    /**
     * Runs the task on the shared five-thread pool. The call returns at once, and the task's
     * result is not reported back here.
     */
    public final void runInBackground(Runnable task) {
        executor.execute(task);
    }

    /**
     * Builds a cache path in GameApplication.cacheDir from a hash. A download is queued only when
     * no file exists at that path yet.
     */
    public final void cacheImage(String url) {
        if ((url == null) || (url.trim().length() == 0)) {
            return;
        }
        String cachePath = GameApplication.cacheDir + File.separator + "img-" + url.hashCode();
        int lastIndex = url.lastIndexOf('/');
        if (lastIndex > 0) {
            String fileName = url.substring(lastIndex + 1);
            cachePath = GameApplication.cacheDir + File.separator + "img-" + fileName.hashCode();
        }

        File cacheFile = new File(cachePath);
        if (!cacheFile.exists()) {
            runInBackground(new ImageDownloadTask(this, cachePath, url));
        }
    }

    /**
     * Queues a PreloadTask for the URL on the pool without checking whether it was already loaded.
     */
    public final void preloadAsset(String url) {
        runInBackground(new PreloadTask(this, url));
    }

    /**
     * Reads a file from the app's private files directory as UTF-8. A null or empty name, or a
     * file that cannot be opened, gives "".
     */
    public final String readFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }

        File file = getFileStreamPath(fileName);
        if (file == null) {
            return "";
        }

        try {
            Scanner scanner = new Scanner(file, "UTF-8");
            StringBuilder builder = new StringBuilder();
            // nextLine drops line endings, so the lines are joined with no separator. "a\nb" comes
            // back as "ab".
            while (scanner.hasNextLine()) {
                builder.append(scanner.nextLine());
            }
            String str = builder.toString();
            scanner.close();
            return str;
        } catch (FileNotFoundException e) {
            return "";
        }
    }

    public final void deleteCachedFiles() {
        // Deletes each comma-separated name that configStore lists, relative to getFilesDir. A
        // name that is not there, or a failed delete, is skipped quietly.
        if (this.cleanupEnabled) {
            String names = configStore.getCachedFileNames();
            if (names != null) {
                for (String name : names.split(",")) {
                    try {
                        File file = new File(getFilesDir(), name);
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Chooses the en or cn server config the same way as getServerVersion. Then it either applies
     * the online parameters now or downloads the config zip in the background.
     */
    public final void updateFromServer() {
        Map enConfig = JsonParser.parse(
                MobclickAgent.getConfigParams(AdApplication.this, "en_server"));
        Map config = null;
        if (Locale.CHINA.equals(Locale.getDefault())) {
            config = JsonParser.parse(
                    MobclickAgent.getConfigParams(AdApplication.this, "cn_server"));
            String useGp = (String)config.get("use_gp");
            boolean useCnServer = false;
            if (useGp != null) {
                useCnServer = "true".equals(useGp) || "on".equals(useGp) || "1".equals(useGp);
            }
            if (!useCnServer) {
                config = enConfig;
            }
        } else {
            config = enConfig;
        }

        if (config != null) {
            String url = (String)config.get("zip");
            String version = (String)config.get("version");
            // With no zip URL, loadAdConfig runs right away on the calling thread. Otherwise
            // ZipDownloadTask gets the URL and version and runs on the pool.
            if (TextUtils.isEmpty(url)) {
                loadAdConfig(instance);
            } else {
                runInBackground(new ZipDownloadTask(this, url, version));
            }
        }
    }

    /**
     * Applies the same include-then-exclude locale rules as filterByLocale, but to appEntries and
     * promoEntries. Each list is filtered separately, so the pair stays aligned only when partner
     * entries share the same locale rules.
     */
    public final void filterLocaleEntries() {
        synchronized (appEntries) {
            Iterator it = appEntries.iterator();
            while (it.hasNext()) {
                AdEntry entry = (AdEntry)it.next();
                boolean remove = false;
                if (!TextUtils.isEmpty(entry.includeLocales)) {
                    remove = true;
                    String[] ss = entry.includeLocales.split(",");
                    String locale = Locale.getDefault().toString();
                    for (String s : ss) {
                        if (!TextUtils.isEmpty(s)) {
                            if (s.equalsIgnoreCase(locale)) {
                                remove = false;
                            }
                        }

                    }
                }else if (!TextUtils.isEmpty(entry.excludeLocales)) {
                    remove = false;
                    String[] ss = entry.excludeLocales.split(",");
                    String locale = Locale.getDefault().toString();
                    for (String s : ss) {
                        if (!TextUtils.isEmpty(s)) {
                            if (s.equalsIgnoreCase(locale)) {
                                remove = true;
                            }
                        }

                    }
                }
                if (remove) {
                    it.remove();
                }
            }
        }
        synchronized (promoEntries) {
            Iterator it = promoEntries.iterator();
            while (it.hasNext()) {
                PromoEntry entry = (PromoEntry)it.next();
                boolean remove = false;
                if (!TextUtils.isEmpty(entry.includeLocales)) {
                    remove = true;
                    String[] ss = entry.includeLocales.split(",");
                    String locale = Locale.getDefault().toString();
                    for (String s : ss) {
                        if (!TextUtils.isEmpty(s)) {
                            if (s.equalsIgnoreCase(locale)) {
                                remove = false;
                            }
                        }

                    }
                }else if (!TextUtils.isEmpty(entry.excludeLocales)) {
                    remove = false;
                    String[] ss = entry.excludeLocales.split(",");
                    String locale = Locale.getDefault().toString();
                    for (String s : ss) {
                        if (!TextUtils.isEmpty(s)) {
                            if (s.equalsIgnoreCase(locale)) {
                                remove = true;
                            }
                        }

                    }
                }
                if (remove) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Scores each app entry by how many tags match its keywords and scales its weight by (score +
     * 1). It copies the score onto the promo at the same index, which needs promoEntries to be at
     * least as long as appEntries.
     */
    public final void applyPriorities() {
        if (AdSettings.tags != null && AdSettings.tags.length > 0) {
            for (int i=0;i<AdSettings.tags.length;i++) {
                for (int j=0;j<appEntries.size();j++) {
                    AdEntry adEntry = (AdEntry)appEntries.get(j);
                    // The outer loop repeats the same work once per tag. Because baseWeight is
                    // captured only in the first pass, the extra passes give the same result. For
                    // example, weight 2 with one matching tag becomes (1+1)*2 = 4 however many
                    // tags there are.
                    adEntry.score = countMatches(AdSettings.tags, adEntry.keywords);
                    ((PromoEntry)promoEntries.get(j)).score = ((AdEntry)appEntries.get(j)).score;
                    // baseWeight keeps the weight from before this call, so each pass multiplies
                    // from it rather than from an already scaled value.
                    if (i == 0) {
                        ((AdEntry)appEntries.get(j)).baseWeight = ((AdEntry)appEntries.get(j)).weight;
                    }
                    ((AdEntry)appEntries.get(j)).weight
                            = (((AdEntry)appEntries.get(j)).score + 1)*((AdEntry)appEntries.get(j)).baseWeight;
                }
            }
            // Both lists are sorted with their own comparators. They stay aligned only if the two
            // comparators order partner entries the same way.
            Collections.sort(appEntries, new AdEntryScoreComparator(this));
            Collections.sort(promoEntries, new PromoEntryScoreComparator(this));
        }

    }

    /**
     * Chooses the source parameter from ngsSetting and the region checks, parses it into weighted
     * networks and draws one by weight. It returns null when AdSettings.dynamicAdList is false.
     */
    public final String pickAdNetwork() {
        List<AdEntry> networks = null;
        // "0" always uses ngs_ctrl, and "2" uses cn_ngs_ctrl only for a China locale. Any other
        // value uses cn_ngs_ctrl only when the locale is China and the Play Store is missing.
        if (AdSettings.ngsSetting.equalsIgnoreCase("0")) {
            NgsParser parser = new NgsParser();
            String config = MobclickAgent.getConfigParams(this, "ngs_ctrl");
            networks = parser.parse(config);
            DebugLog.log("nE", "setting:");
        } else if (AdSettings.ngsSetting.equalsIgnoreCase("2")) {
            if (regionDetector.isChinaLocale()) {
                NgsParser parser = new NgsParser();
                String config = MobclickAgent.getConfigParams(this, "cn_ngs_ctrl");
                networks = parser.parse(config);
                DebugLog.log("nC", "setting:");
            } else {
                NgsParser parser = new NgsParser();
                String config = MobclickAgent.getConfigParams(this, "ngs_ctrl");
                networks = parser.parse(config);
                DebugLog.log("nE", "setting:");
            }
        } else {
            if (!regionDetector.isPlayStoreInstalled() && regionDetector.isChinaLocale()) {
                NgsParser parser = new NgsParser();
                String config = MobclickAgent.getConfigParams(this, "cn_ngs_ctrl");
                networks = parser.parse(config);
                DebugLog.log("nC", "setting:");
            } else {
                NgsParser parser = new NgsParser();
                String config = MobclickAgent.getConfigParams(this, "ngs_ctrl");
                networks = parser.parse(config);
                DebugLog.log("nE", "setting:");
            }
        }

        if (AdSettings.dynamicAdList) {
            // The ordered network list is built only on the first call, while it is null. Later
            // calls keep it and only remove -1 weights again.
            if(AdSettings.adNetworkList == null) {
                AdSettings.adNetworkList = new ArrayList<AdEntry>();
                for (int index = 0; index < networks.size(); index++) {
                    // This is an insertion sort into descending weight order. Each network goes
                    // before the first entry with a strictly lower weight, or at the end, so ties
                    // keep their parsed order. For example, weights 2, 5, 5 give [5, 5, 2].
                    if(AdSettings.adNetworkList.size()!=0) {
                        int size = AdSettings.adNetworkList.size();
                        for (int j=0; j<AdSettings.adNetworkList.size();j++) {
                            if(networks.get(index).weight>AdSettings.adNetworkList.get(j).weight) {
                                AdSettings.adNetworkList.add(j, networks.get(index));
                                break;
                            }
                        }
                        // An unchanged size means no lower weight was found, so the entry is
                        // appended.
                        if(size==AdSettings.adNetworkList.size()) {
                            AdSettings.adNetworkList.add(networks.get(index));
                        }
                    } else {
                        AdSettings.adNetworkList.add(networks.get(index));
                    }
                }

                // For each ad_ids key that is present, the matching network name is added with a
                // new default entry if it is missing. The check compares names ignoring case.
                boolean isExist = false;
                Map adIds = JsonParser.parse(
                        MobclickAgent.getConfigParams(this, "ad_ids"));
                if (adIds !=null && adIds.size()>0) {
                    if (!TextUtils.isEmpty((String)adIds.get("admob_full"))) {
                        isExist = false;
                        for(AdEntry entry : AdSettings.adNetworkList) {
                            if(entry.networkName.equalsIgnoreCase("admob")) {
                                isExist=true;
                            }
                        }
                        if(!isExist) {
                            AdEntry admobEntry = new AdEntry();
                            admobEntry.networkName="admob";
                            AdSettings.adNetworkList.add(admobEntry);
                        }
                    }
                    if (!TextUtils.isEmpty((String)adIds.get("inmobi_full"))) {
                        isExist = false;
                        for(AdEntry entry : AdSettings.adNetworkList) {
                            if(entry.networkName.equalsIgnoreCase("inmobi")) {
                                isExist=true;
                            }
                        }
                        if(!isExist) {
                            AdEntry inmobiEntry = new AdEntry();
                            inmobiEntry.networkName="inmobi";
                            AdSettings.adNetworkList.add(inmobiEntry);
                        }
                    }
                    if (!TextUtils.isEmpty((String)adIds.get("appflood"))) {
                        isExist = false;
                        for(AdEntry entry : AdSettings.adNetworkList) {
                            if(entry.networkName.equalsIgnoreCase("appflood")) {
                                isExist=true;
                            }
                        }
                        if(!isExist) {
                            AdEntry appfloodEntry = new AdEntry();
                            appfloodEntry.networkName="appflood";
                            AdSettings.adNetworkList.add(appfloodEntry);
                        }
                    }
                    if (!TextUtils.isEmpty((String)adIds.get("chartboost"))) {
                        isExist = false;
                        for(AdEntry entry : AdSettings.adNetworkList) {
                            if(entry.networkName.equalsIgnoreCase("chartboost")) {
                                isExist=true;
                            }
                        }
                        if(!isExist) {
                            AdEntry chartboostEntry = new AdEntry();
                            chartboostEntry.networkName="chartboost";
                            AdSettings.adNetworkList.add(chartboostEntry);
                        }
                    }
                    if (!TextUtils.isEmpty((String)adIds.get("mq_full"))) {
                        isExist = false;
                        for(AdEntry entry : AdSettings.adNetworkList) {
                            if(entry.networkName.equalsIgnoreCase("mq")) {
                                isExist=true;
                            }
                        }
                        if(!isExist) {
                            AdEntry mqEntry = new AdEntry();
                            mqEntry.networkName="mq";
                            AdSettings.adNetworkList.add(mqEntry);
                        }
                    }
                    //add airpush if missing
                    isExist = false;
                    // An "airpush" entry is added whenever ad_ids parsed non-empty and none
                    // exists, even without an airpush key.
                    for(AdEntry entry : AdSettings.adNetworkList) {
                        if(entry.networkName.equalsIgnoreCase("airpush")) {
                            isExist=true;
                        }
                    }
                    if(!isExist) {
                        AdEntry airpushEntry = new AdEntry();
                        airpushEntry.networkName="airpush";
                        AdSettings.adNetworkList.add(airpushEntry);
                    }
                }
            }

            // remove networks with weight -1
            for (int i=0;i<AdSettings.adNetworkList.size();i++) {
                // After a removal the next entry shifts into index i, so i is stepped back to
                // check that slot again.
                if(AdSettings.adNetworkList.get(i).weight == -1) {
                    AdSettings.adNetworkList.remove(i);
                    i--;
                }
            }

            // The draw runs over the freshly parsed networks, not the sorted list. Only positive
            // weights go into the sum, but the running total adds every weight.
            String adNet = "";
            if (networks != null && networks.size()>0) {
                double sum = 0;
                for (int index = 0; index < networks.size(); index++) {
                    if (networks.get(index).weight > 0) {
                        sum += networks.get(index).weight;
                    }
                }
                // The roll lies in [0, sum). The first network whose running total reaches it is
                // chosen. With weights 3 and 1, a roll of 2.9 picks the first and 3.5 picks the
                // second.
                double roll = sum*new Random().nextDouble();
                double accum = 0;
                for (AdEntry entry : networks) {
                    accum += entry.weight;
                    if (accum >= roll) {
                        adNet = entry.networkName;
                        break;
                    }
                }

            }
            // When the draw picks nothing, the highest-weighted entry of the sorted list is used.
            // If that list is empty, the result is "admob" when AdSettings.admobFallback is set
            // and "self" otherwise.
            if (TextUtils.isEmpty(adNet)) {
                if(AdSettings.adNetworkList !=null && AdSettings.adNetworkList.size() !=0) {
                    adNet = AdSettings.adNetworkList.get(0).networkName;
                } else {
                    if (AdSettings.admobFallback) {
                        adNet = "admob";
                    } else {
                        adNet = "self";
                    }
                }
            }
            return adNet;
        }
        return null;
    }

    /**
     * Works like pickAdNetwork, but for banners, with bannerSet and the banner_ctrl/cn_b_ctrl
     * parameters. It returns null only when parsing gives no list.
     */
    public final String pickBannerNetwork() {
        List<AdEntry> networks = null;
        if (AdSettings.bannerSet.equalsIgnoreCase("0")) {
            NgsParser parser = new NgsParser();
            String config = MobclickAgent.getConfigParams(this, "banner_ctrl");
            networks = parser.parse(config);
            DebugLog.log("bE", "setting:");
        } else if (AdSettings.bannerSet.equalsIgnoreCase("2")) {
            if (regionDetector.isChinaLocale()) {
                NgsParser parser = new NgsParser();
                String config = MobclickAgent.getConfigParams(this, "cn_b_ctrl");
                networks = parser.parse(config);
                DebugLog.log("bC", "setting:");
            } else {
                NgsParser parser = new NgsParser();
                String config = MobclickAgent.getConfigParams(this, "banner_ctrl");
                networks = parser.parse(config);
                DebugLog.log("bE", "setting:");
            }
        } else {
            if (!regionDetector.isPlayStoreInstalled() && regionDetector.isChinaLocale()) {
                NgsParser parser = new NgsParser();
                String config = MobclickAgent.getConfigParams(this, "cn_b_ctrl");
                networks = parser.parse(config);
                DebugLog.log("bC", "setting:");
            } else {
                NgsParser parser = new NgsParser();
                String config = MobclickAgent.getConfigParams(this, "banner_ctrl");
                networks = parser.parse(config);
                DebugLog.log("bE", "setting:");
            }
        }

        if (networks != null) {
            // Unlike the ad network list, the banner list is rebuilt in descending weight order on
            // every call.
            AdSettings.bannerList = new ArrayList<AdEntry>();
            for (int index = 0; index < networks.size(); index++) {
                if(AdSettings.bannerList.size()!=0) {
                    int size = AdSettings.bannerList.size();
                    for (int j=0; j<AdSettings.bannerList.size();j++) {
                        if(networks.get(index).weight>AdSettings.bannerList.get(j).weight) {
                            AdSettings.bannerList.add(j, networks.get(index));
                            break;
                        }
                    }
                    if(size==AdSettings.bannerList.size()) {
                        AdSettings.bannerList.add(networks.get(index));
                    }
                } else {
                    AdSettings.bannerList.add(networks.get(index));
                }
            }

            // remove networks with weight -1
            for (int i=0;i<AdSettings.bannerList.size();i++) {
                if(AdSettings.bannerList.get(i).weight == -1) {
                    AdSettings.bannerList.remove(i);
                    i--;
                }
            }

            String adNet = "";
            if (networks != null && networks.size()>0) {
                double sum = 0;
                for (int index = 0; index < networks.size(); index++) {
                    if (networks.get(index).weight > 0) {
                        sum += networks.get(index).weight;
                    }
                }
                double roll = sum*new Random().nextDouble();
                double accum = 0;
                for (AdEntry entry : networks) {
                    accum += entry.weight;
                    if (accum >= roll) {
                        adNet = entry.networkName;
                        break;
                    }
                }

            }
            // With no draw result and an empty banner list, adNet stays "" unless
            // bannerAdmobFallback supplies "admob".
            if (TextUtils.isEmpty(adNet)) {
                if(AdSettings.bannerList !=null && AdSettings.bannerList.size() != 0) {
                    adNet = AdSettings.bannerList.get(0).networkName;
                } else {
                    if (AdSettings.bannerAdmobFallback) {
                        adNet = "admob";
                    }
                }
            }

            return adNet;
        }
        return null;
    }

    /**
     * Draws a promotion using the weights in appEntries, which applyPriorities may have scaled,
     * and returns the promo at the same index. It does no pruning or locale filtering of its own.
     */
    public final PromoEntry pickPromo() {
        if ((this.appEntries == null) || (this.appEntries.size() <= 0)) {
            return null;
        }

        double sum = 0;
        for (int i = 0; i < this.appEntries.size(); i++) {
            sum += ((AdEntry)this.appEntries.get(i)).weight;
        }
        double roll = new Random().nextDouble() * sum;
        double accum = 0.0D;
        int selected = -1;
        for (AdEntry adEntry : (List<AdEntry>) this.appEntries) {
            selected++;
            accum += adEntry.weight;
            if (accum >= roll) {
                break;
            }
        }
        if ((selected >= 0) && (selected < this.promoEntries.size())) {
            PromoEntry promo = (PromoEntry)this.promoEntries.get(selected);
            // A promo whose package is "empty" means nothing is shown, so null is returned.
            if ("empty".equals(promo.packageName)) {
                return null;
            }
            // A promo without an icon URL is never returned, so callers can rely on iconUrl being
            // non-null.
            if (promo.iconUrl != null) {
                return promo;
            }
        }
        return null;
    }

    /**
     * Prunes installed packages and applies locale rules before the draw. It then returns the
     * offer at the drawn index, unless that index is past the end of offerEntries or the offer's
     * package is "empty".
     */
    public final AdContent pickOffer() {
        if ((this.adEntries == null) || (this.adEntries.size() <= 0)) {
            return null;
        }
        pruneInstalled(1);
        filterByLocale();
        double sum = 0;
        for (int i = 0; i < this.adEntries.size(); i++) {
            sum += ((AdEntry)this.adEntries.get(i)).weight;
        }
        // For example, with weights 2, 2 and 4, sum is 8. A roll of 5 passes 2 and 4 and is
        // reached at 8, so index 2 is chosen.
        double randomWeight = new Random().nextDouble() * sum;
        int selectedIndex = -1;
        double acc = 0.0D;
        for (AdEntry entry : (List<AdEntry>) this.adEntries) {
            selectedIndex++;
            acc += entry.weight;
            if (acc >= randomWeight) {
                break;
            }
        }
        if ((selectedIndex >= 0) && (selectedIndex < this.offerEntries.size())) {
            AdContent adContent = (AdContent)this.offerEntries.get(selectedIndex);
            if ("empty".equals(adContent.packageName)) {
                return null;
            }
            return adContent;
        }
        return null;
    }

    @Override
    public void onCreate() {
        boolean needUpdate = true;
        super.onCreate();
        // The instance is stored first, so regionDetector and the later loadAdConfig calls can
        // reach this object.
        instance = this;

        configStore = new AppConfigStore(this.getApplicationContext());
        regionDetector = new DeviceInfo(instance);
        DebugLog.loadDebugFlag();

        PackageManager pm = getPackageManager();
        // Checks run in a fixed order, Google Play, then two Amazon packages, then two Nook
        // packages, and stop at the first installed one. A device with both Google Play and Amazon
        // packages counts as Google Play.
        if(storeType == STORE_TYPE_UNKNOWN) {
            try{
                ApplicationInfo applicationInfo = pm.getApplicationInfo("com.android.vending", 0);
                if (applicationInfo !=null) {
                    storeType = STORE_TYPE_GOOGLEPLAY;
                }

            }catch(NameNotFoundException e){

            }
        }

        if(storeType == STORE_TYPE_UNKNOWN) {
            try{
                ApplicationInfo applicationInfo = pm.getApplicationInfo(
                        "com.amazon.cloud9", 0);
                if (applicationInfo !=null) {
                    storeType = STORE_TYPE_AMAZON;
                }

            }catch(NameNotFoundException e){

            }
        }

        if(storeType == STORE_TYPE_UNKNOWN) {
            try{
                ApplicationInfo applicationInfo = pm.getApplicationInfo(
                        "com.amazon.email", 0);
                if (applicationInfo !=null) {
                    storeType = STORE_TYPE_AMAZON;
                }

            }catch(NameNotFoundException e){

            }
        }

        if(storeType == STORE_TYPE_UNKNOWN) {
            try{
                ApplicationInfo applicationInfo = pm.getApplicationInfo(
                        "com.bn.nook.shop", 0);
                if (applicationInfo !=null) {
                    storeType = STORE_TYPE_BARNESNOBLE;
                }

            } catch(NameNotFoundException e){

            }
        }

        if(storeType == STORE_TYPE_UNKNOWN) {
            try{
                ApplicationInfo applicationInfo = pm.getApplicationInfo(
                        "com.nook.connectivity.service", 0);
                if (applicationInfo !=null) {
                    storeType = STORE_TYPE_BARNESNOBLE;
                }

            }catch(NameNotFoundException e){

            }
        }

        // A stored version of "0.0" always leaves needUpdate true. Otherwise a missing server
        // version, or one equal to the stored value, clears it. For example, stored "1.2" against
        // server "1.2" is ready now, while server "1.3" is not.
        String version = configStore.getVersion();
        if (!"0.0".equals(version)) {
            String serverVersion = getServerVersion();
            if (serverVersion == null || version.equals(serverVersion)) {
                needUpdate = false;
            }
        }

        // onConfigReady is called here only when no update is needed and the application context
        // is a GameApplication. Otherwise it is left to the update path.
        if (!needUpdate) {
            if (getApplicationContext() instanceof GameApplication) {
                ((GameApplication)getApplicationContext()).onConfigReady();
            }
        }

        // Registered after the version check so ConfigReceiver can handle online parameters that
        // arrive later.
        MobclickAgent.setOnlineConfigureListener(new ConfigReceiver(AdApplication.this));

    }

    @Override
    public void onTerminate() {
        // Stops the pool from taking new tasks. Tasks already queued may still run, and failures
        // while shutting down are ignored.
        super.onTerminate();
        try {
            executor.shutdown();
        } catch (Exception e) {

        }
    }

    /**
     * Both getters return the objects built in onCreate, so they are null if called before it.
     */
    public final AppConfigStore getConfigStore() {
        return configStore;
    }

    public final DeviceInfo getRegionDetector() {
        return regionDetector;
    }

}
