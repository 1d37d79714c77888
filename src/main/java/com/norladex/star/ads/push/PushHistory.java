/*
 * Reads the push history kept in the slen properties file under the data directory, where each key
 * is a send time in milliseconds and each value is a push id. Loading returns the ids, keeps the
 * newest parseable time for getLastPushTime, and empties the file once that newest push is more
 * than ten days old.
 */
package com.norladex.star.ads.push;

import android.content.Context;

import com.norladex.star.GameApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * push历史记录
 * 
 */
public final class PushHistory {
	private long lastPushTime = 0L; // 最近推送的时间
	private List recentPushIds = new ArrayList();

	public PushHistory(Context context) {
		this.recentPushIds = loadRecentIds();
	}

	/**
	 * 从硬盘读取push历史
	 * 
	 * @return
	 */
	public final List loadRecentIds() {
		List pushIds = new ArrayList();
		File file = new File(new StringBuilder(String.valueOf(GameApplication.dataDir))
		.append(File.separator).append("slen").toString());
		try {
			if (file.exists()) {
				InputStream is = new FileInputStream(file);
				Properties pphistory = new Properties();
				pphistory.load(is);
				is.close();
				Set keysets = pphistory.keySet();
				lastPushTime = 0L;
				if (keysets != null && keysets.size() > 0) {
					Iterator s = keysets.iterator();
					while (s.hasNext()) {
						Object skey = s.next();
						long time = 0L;
						try {
							// A key that is not a number adds no time, but its id is still
							// returned.
							time = Long.parseLong(skey.toString());
							if (this.lastPushTime < time)
								this.lastPushTime = time;
						} catch (Exception exception) {
						}
						pushIds.add(pphistory.getProperty(skey.toString()));
					}
				}
				long timelong = System.currentTimeMillis()
						- this.lastPushTime;
				// 864000000 ms is ten days. With no parseable key, lastPushTime stays 0, so any
				// existing history is cleared.
				if (timelong > 864000000L) {
					pphistory.clear();
					pushIds.clear();
				}
				// The file is written back even when nothing was cleared.
				FileOutputStream history = new FileOutputStream(file);
				pphistory.save(history, "");
				history.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return pushIds;
	}

	/**
	 * 获取最近的push时间
	 * 
	 * @return
	 */
	public final long getLastPushTime() {
		return this.lastPushTime;
	}
}
