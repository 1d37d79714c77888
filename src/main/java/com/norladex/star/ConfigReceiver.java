package com.norladex.star;

import com.umeng.analytics.UmengOnlineConfigureListener;

import org.json.JSONObject;

final class ConfigReceiver implements UmengOnlineConfigureListener {

	final AdApplication owner;

	ConfigReceiver(AdApplication application) {
		owner = application;
	}

    /**
     * Version "0.0" always triggers a refresh. Any other version refreshes, and sets
     * cleanupEnabled, only when the server version is known and differs, e.g. "1.2" against "1.3".
     * Otherwise the stored config is current and is reported ready.
     */
    @Override
    public void onDataReceived(JSONObject object)
    {
        boolean needUpdate = true;
        String currentVersion = owner.getConfigStore().getVersion();
        owner.cleanupEnabled = false;
        if(!"0.0".equals(currentVersion))
        {
            String serverVersion = owner.getServerVersion();
            if(serverVersion != null && !currentVersion.equals(serverVersion))
            {
                owner.cleanupEnabled = true;
            }
            else
            {
                needUpdate = false;
            }
        }
        if(needUpdate)
        {
            owner.deleteCachedFiles();
            owner.updateFromServer();
        }
        else if(owner instanceof GameApplication)
        {
            ((GameApplication)owner).onConfigReady();
        }
    }
}
