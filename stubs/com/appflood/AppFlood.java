// Stand-in for the AppFlood ad SDK: it has no ad to give, so every preload reports a failed
// result on the main looper and showing does nothing.
package com.appflood;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class AppFlood {

    public interface AFEventDelegate {
        void onClick(JSONObject data);
        void onClose(JSONObject data);
        void onFinished(boolean success, int code);
    }

    public interface AFRequestDelegate {
        void onFinish(JSONObject result);
    }

    public static void initialize(Activity activity, String appKey, String secretKey, int adType) {
    }

    public static void setEventDelegate(AFEventDelegate delegate) {
    }

    public static void preload(int adType, final AFRequestDelegate delegate) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    delegate.onFinish(new JSONObject().put("result", "false"));
                } catch (JSONException e) {
                }
            }
        });
    }

    public static void showFullScreen(Activity activity) {
    }

    public static void destroy() {
    }
}
