package com.norladex.star;

import com.appflood.AppFlood.AFRequestDelegate;

import org.json.JSONException;
import org.json.JSONObject;

final class AppFloodRequestListener implements AFRequestDelegate 
{

    AppFloodRequestListener()
    {
    }

    @Override
    public void onFinish(JSONObject jsonobject)
    {
        try {
			// Only a "result" equal to "true", in any case, sets appFloodLoaded. A missing key
			// is printed and ignored.
			if(jsonobject.getString("result").equalsIgnoreCase("true"))
			{
			    AdHelper.appFloodLoaded = true;
			    return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
}
