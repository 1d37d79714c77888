package com.norladex.star;

import android.text.TextUtils;

import com.norladex.star.config.AdEntry;
import com.norladex.star.config.PromotedApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The game's application. It fills the entry lists from the config files the config zip brought
 * (apps.json and offers.json, each a JSON array) and names the directories the framework keeps
 * its files in.
 */
public class GameApplication extends AdApplication {

    /** Downloaded pictures, named "img-" plus a hash of their URL. */
    public static String cacheDir;
    /** The same directory as cacheDir. */
    public static String imageCacheDir;
    /** Holds the history of pushed offers ("cfg"). */
    public static String storageDir;
    /** Holds the history of status-bar pushes ("slen"). */
    public static String dataDir;

    private final List apps = Collections.synchronizedList(new ArrayList());
    private final Map moreApps = Collections.synchronizedMap(new LinkedHashMap());

    public static GameApplication getInstance() {
        return (GameApplication) AdApplication.getInstance();
    }

    @Override
    public void onCreate() {
        cacheDir = getCacheDir().getPath();
        imageCacheDir = cacheDir;
        storageDir = getFilesDir().getPath();
        dataDir = storageDir;
        super.onCreate();
    }

    /**
     * Refills the entry lists from the config files, applies the ad settings from the online
     * parameters and caches the pictures the dialogs, banners and pushes show. An app with a
     * picture ("img") is also a promo.
     */
    public synchronized void onConfigReady() {
        apps.clear();
        moreApps.clear();
        appEntries.clear();
        promoEntries.clear();
        adEntries.clear();
        offerEntries.clear();
        try {
            JSONArray list = new JSONArray(readFile("apps.json"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                PromotedApp app = new PromotedApp();
                app.packageName = o.optString("pname", null);
                app.title = o.optString("title", null);
                app.description = o.optString("desc", null);
                app.iconUrl = o.optString("icon", null);
                app.url = o.optString("url", null);
                apps.add(app);
                String category = o.optString("category", "Games");
                if (!moreApps.containsKey(category)) {
                    moreApps.put(category, new ArrayList());
                }
                ((List) moreApps.get(category)).add(app);
                cacheImage(app.iconUrl);
                if (o.has("img")) {
                    AdEntry entry = readEntry(o);
                    PromoEntry promo = new PromoEntry();
                    promo.packageName = entry.packageName;
                    promo.keywords = entry.keywords;
                    promo.includeLocales = entry.includeLocales;
                    promo.excludeLocales = entry.excludeLocales;
                    promo.iconUrl = app.iconUrl;
                    promo.imageUrl = o.getString("img");
                    promo.clickUrl = app.url;
                    promo.url = app.url;
                    promo.title = app.title;
                    appEntries.add(entry);
                    promoEntries.add(promo);
                    cacheImage(promo.imageUrl);
                }
            }
        } catch (JSONException e) {
        }
        try {
            JSONArray list = new JSONArray(readFile("offers.json"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                AdEntry entry = readEntry(o);
                AdContent offer = new AdContent();
                offer.packageName = entry.packageName;
                offer.includeLocales = entry.includeLocales;
                offer.excludeLocales = entry.excludeLocales;
                offer.icon = o.optString("icon", null);
                offer.img = o.optString("img", null);
                offer.title = o.optString("title", null);
                offer.message = o.optString("message", null);
                JSONArray actions = o.optJSONArray("actions");
                offer.actions = new String[actions == null ? 0 : actions.length()];
                for (int j = 0; j < offer.actions.length; j++) {
                    offer.actions[j] = actions.getString(j);
                }
                adEntries.add(entry);
                offerEntries.add(offer);
                cacheImage(offer.icon);
                cacheImage(offer.img);
            }
        } catch (JSONException e) {
        }
        filterLocaleEntries();
        applyPriorities();
        loadAdConfig(this);
        AdSettings.splashReady = true;
    }

    private static AdEntry readEntry(JSONObject o) {
        AdEntry entry = new AdEntry();
        entry.packageName = o.optString("pname", null);
        entry.weight = o.optDouble("weight", 1);
        entry.baseWeight = entry.weight;
        entry.includeLocales = o.optString("include", null);
        entry.excludeLocales = o.optString("exclude", null);
        String keywords = o.optString("keywords", null);
        entry.keywords = keywords == null ? null : TextUtils.split(keywords, ",");
        return entry;
    }

    /** The promoted apps, as PromotedApp records. */
    public List getApps() {
        return apps;
    }

    /** A copy of the promoted apps that the caller may prune. */
    public List getRecommendedApps() {
        return new ArrayList(apps);
    }

    /** Category name to its apps, in the order of the config. */
    public Map getMoreApps() {
        return moreApps;
    }

    public Collection getMoreAppsCategories() {
        return moreApps.keySet();
    }

    /** The launch ad's promo. */
    public PromoEntry getPromoEntry() {
        return pickPromo();
    }

    /** The exit dialog's promo. */
    public PromoEntry getSplashEntry() {
        return pickPromo();
    }

    /** An offer for the status bar. */
    public AdContent getPushContent() {
        return pickOffer();
    }

    /** Knows the first launch time. */
    public AppConfigStore getUsageStats() {
        return configStore;
    }

    /** Knows whether market links go to the Play Store. */
    public AppConfigStore getStoreSettings() {
        return configStore;
    }
}
