/*
 * When the network is up, refreshes Umeng online config and decides whether to push an ad offer.
 * The "ad_ctrl" parameters give the do_push switch and the ad_delay in seconds. http icon and
 * image URLs from the push plan are cached, and "silence_done" decides whether a push notification
 * is shown after a silence period measured from a stored start. An offer is pushed only when
 * do_push is on and the last show time is older than AdSettings.adDelay. Any exception ends the
 * broadcast silently.
 */
package com.norladex.star;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.norladex.star.ads.push.PushInfo;
import com.norladex.star.ads.push.PushNotifier;
import com.norladex.star.ads.push.PushPlanner;
import com.norladex.star.ads.region.DebugLog;
import com.norladex.star.json.JsonParser;
import com.norladex.star.util.BannerUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class MonitorReceiver extends BroadcastReceiver
{

	static boolean receiverRunning = false;

    // Reads the saved entries; all of them are dropped when the newest key is not within the last minute.
    private static List loadPendingEntries()
    {
        List entriesList = new ArrayList();
        long entryCreationTime = 0L;
        File cfgFile = new File((new StringBuilder(String.valueOf(GameApplication.storageDir))).append(File.separator).append("cfg").toString());
        try
        {
            if(cfgFile.exists())
            {
                InputStream inputstream = new FileInputStream(cfgFile);
                Properties props = new Properties();
                props.load(inputstream);
                inputstream.close();
                Set ks = props.keySet();
                if(ks != null)
                {
                    for(Iterator iterator = ks.iterator(); iterator.hasNext();)
                    {
                        Object keyObj = iterator.next();
                        try
                        {
                            // Keys are read as millisecond timestamps, and a non-numeric key still
                            // adds its value but does not move the newest time. With keys 1000 and
                            // 5000 the newest is 5000, so entries are kept at time 35000 and
                            // cleared at 75000.
                            long parsedTime = Long.parseLong(keyObj.toString());
                            if(entryCreationTime < parsedTime)
                                entryCreationTime = parsedTime;
                        }
                        catch(Exception ex) { }
                        entriesList.add(props.getProperty(keyObj.toString()));
                    }

                }
                long elapsed = System.currentTimeMillis() - entryCreationTime;
                // A newest key in the future, or no numeric key at all (time 0), also clears every
                // entry. The file is rewritten in every case.
                if(elapsed < 0L || elapsed > DateUtils.MINUTE_IN_MILLIS)
                {
                    props.clear();
                    entriesList.clear();
                }
                FileOutputStream outputstream = new FileOutputStream(cfgFile);
                props.save(outputstream, "");
                outputstream.close();
            }
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch(IOException e1)
        {
            e1.printStackTrace();
        }
        return entriesList;
    }

    public MonitorReceiver()
    {
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (!BannerUtils.isNetworkAvailable(context)) {
				DebugLog.log("NET_UN", "setting:");
				return;
			}
			long now = 0L;
			MobclickAgent.updateOnlineConfig(context);
			GameApplication app = GameApplication.getInstance();
			now = System.currentTimeMillis();
			long last = app.getConfigStore().getLastShowTime();
			Map adCtrl = JsonParser.parse(MobclickAgent.getConfigParams(context,
					"ad_ctrl"));

			String doPush = (String) adCtrl.get("do_push");
			boolean show = false;
			if (doPush != null) {
				// Only "true" or "on" in any case, or exactly "1", turns pushing on; any other
				// value or a missing key leaves show false.
				if (("true".equalsIgnoreCase(doPush)) || ("on".equalsIgnoreCase(doPush))
						|| ("1".equals(doPush)))
					show = true;
			} else {
				show = false;
			}
			if ((adCtrl != null) && (adCtrl.size() > 0)) {
				String key = "ad_delay";
				if (adCtrl.get(key) != null) {
					String value = (String) adCtrl.get(key);
					try {
						int delay = Integer.parseInt(value);
						// Seconds become milliseconds, so "30" gives 30000; a value that does not
						// parse keeps the previous AdSettings.adDelay.
						AdSettings.adDelay = (delay * 1000);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			}
			PushInfo pushInfo = new PushPlanner(context).parseOpPushConfig();
			if ((!TextUtils.isEmpty(pushInfo.icon))
					&& (pushInfo.icon.startsWith("http://"))) {
				AdApplication.getInstance().cacheImage(pushInfo.icon);
			}
			if ((!TextUtils.isEmpty(pushInfo.img))
					&& (pushInfo.img.startsWith("http://"))) {
				AdApplication.getInstance().cacheImage(pushInfo.img);
			}

			Map silenceDone = JsonParser.parse(MobclickAgent.getConfigParams(context,
					"silence_done"));
			// The default silence period is 10 days, 864000000 ms. A numeric slen_day replaces it,
			// so "3" gives 259200000 ms.
			long until = 10 * 24 * 3600 * 1000l;
			if (silenceDone.get("slen_day") != null) {
				String key = "slen_day";
				if (silenceDone.get(key) != null) {
					String value = (String) silenceDone.get(key);
					try {
						int days = Integer.parseInt(value);
						until = days * 24 * 3600 * 1000l;
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			}

			long when = AdApplication.getInstance().getConfigStore().getSilenceStart();
			// A stored -1 records a new silence start instead of being checked. Otherwise, once
			// the period has passed, a notification is shown only when "push" is present and is
			// not "0".
			if (when != -1) {
				if ((System.currentTimeMillis() - when) > until) {
					if ((silenceDone.get("push") != null)
							&& (!((String) silenceDone.get("push"))
									.equalsIgnoreCase("0"))) {
						new PushNotifier(context).showNotification();
					}
				}
			} else {
				AdApplication.getInstance().getConfigStore().markSilenceStart();
			}

			if (show) {
				// A last show time of 0 or less never pushes. With adDelay 30000, an offer goes
				// out only when more than 30 seconds have passed since that time.
				if ((last > 0L) && (now - last > AdSettings.adDelay)) {
					AdContent content = null;
					// With no recent cfg entries any offer may be picked; otherwise the recent
					// entries are passed so they are excluded.
					List<String> history = loadPendingEntries();
					if ((history == null) || (history.size() <= 0))
						content = app.pickOffer();
					else
						content = app.pickOfferExcluding(history);
					if (content != null) {
						new ContentPusher(app).push(content);
					} else {
						DebugLog.log("DP_FILTER", "setting:");
					}
				} else {
					DebugLog.log("DP_DELAY", "setting:");
				}
			} else {
				DebugLog.log("DP_OFF", "setting:");
			}
		} catch (Exception e) {
			return;
		}
	}

}
