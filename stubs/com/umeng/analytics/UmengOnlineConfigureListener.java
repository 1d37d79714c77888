// Stand-in for the Umeng analytics listener that receives the online parameters.
package com.umeng.analytics;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
