// Stand-in for Umeng analytics: events and sessions are not recorded. The online parameters are
// read by updateOnlineConfig from the JSON object file named by the system property
// "umeng.online.params" (no property or no file: no parameters), kept for getConfigParams (a
// nested value as its JSON text) and handed to the registered listener on the main looper.
package com.umeng.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MobclickAgent {

    private static final Map<String, String> params = new HashMap<String, String>();
    private static UmengOnlineConfigureListener listener;

    public static void updateOnlineConfig(Context context) {
        JSONObject data = null;
        String path = System.getProperty("umeng.online.params");
        try {
            if (path != null) {
                data = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            data = null;
        }
        synchronized (params) {
            params.clear();
            for (Iterator<String> keys = data == null ? null : data.keys(); keys != null && keys.hasNext();) {
                String key = keys.next();
                params.put(key, data.optString(key));
            }
        }
        final JSONObject received = data;
        final UmengOnlineConfigureListener target = listener;
        if (received != null && target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onDataReceived(received);
                }
            });
        }
    }

    public static String getConfigParams(Context context, String key) {
        synchronized (params) {
            return params.get(key);
        }
    }

    public static void setOnlineConfigureListener(UmengOnlineConfigureListener configureListener) {
        listener = configureListener;
    }

    public static void setSessionContinueMillis(long millis) {
    }

    public static void onError(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
