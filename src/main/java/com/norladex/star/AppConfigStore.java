package com.norladex.star;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the state of the remote config and of the app's use across launches: the config version
 * and the files its zip brought, the first and the last time the app was shown, and the start of
 * the silence period before pushes.
 */
public final class AppConfigStore {

    private final SharedPreferences prefs;

    public AppConfigStore(Context context) {
        prefs = context.getSharedPreferences("norladex_config", Context.MODE_PRIVATE);
    }

    /** "0.0" while no config has been stored. */
    public String getVersion() {
        return prefs.getString("version", "0.0");
    }

    /** Comma-separated names of the config files in the files directory, or null. */
    public String getCachedFileNames() {
        return prefs.getString("files", null);
    }

    public void setConfig(String version, String fileNames) {
        prefs.edit().putString("version", version == null ? "0.0" : version)
                .putString("files", fileNames).commit();
    }

    /** Records that the app is shown now; the first call also records the first launch. */
    public void refresh() {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit().putLong("last_show", now);
        if (getFirstLaunchTime() <= 0) {
            editor.putLong("first_launch", now);
        }
        editor.commit();
    }

    public long getFirstLaunchTime() {
        return prefs.getLong("first_launch", 0);
    }

    public long getLastShowTime() {
        return prefs.getLong("last_show", 0);
    }

    /** -1 until markSilenceStart. */
    public long getSilenceStart() {
        return prefs.getLong("silence_start", -1);
    }

    public void markSilenceStart() {
        prefs.edit().putLong("silence_start", System.currentTimeMillis()).commit();
    }

    /** market:// links go straight to the Play Store when it is the device's store. */
    public boolean useGooglePlay() {
        return AdApplication.getStoreType() == AdApplication.STORE_TYPE_GOOGLEPLAY;
    }
}
