/*
 * Decides what to push, if anything: the campaign from the op_push parameter of
 * MobclickAgent.getConfigParams or, when that campaign's package is installed, a local AdContent
 * from GameApplication. parseOpPushConfig turns the JSON into a PushInfo. selectPush checks it
 * against PushHistory and limits repeats of one id by the time since the last push of any id.
 */
package com.norladex.star.ads.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.norladex.star.AdApplication;
import com.norladex.star.AdContent;
import com.norladex.star.GameApplication;
import com.norladex.star.json.JsonParser;
import com.norladex.star.util.BannerUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * push计划
 * 
 */
public final class PushPlanner {
	protected SharedPreferences preferences = null;
	private Context context;

	public PushPlanner(Context context) {
		this.context = context;
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context
				.getApplicationContext());
	}

	/**
	 * 解析运营后台push配置
	 * 
	 * @return
	 */
	public final PushInfo parseOpPushConfig() {
		PushInfo push = new PushInfo();
		String content = MobclickAgent.getConfigParams(context, "op_push");
		Map map = JsonParser.parse(content);
		if (map != null && map.size() > 0) {
			// The id is copied whatever the type, but the other fields are copied only when type
			// is op, ignoring case.
			if (!TextUtils.isEmpty((CharSequence) map.get("id"))) {
				push.id = (String) map.get("id");
			}
			if (!TextUtils.isEmpty((CharSequence) map.get("type"))) {
				push.type = (String) map.get("type");
				if (push.type.equalsIgnoreCase("op")) {
					if (!TextUtils.isEmpty((CharSequence) map.get("pname")))
						push.packageName = (String) map.get("pname");
					if (!TextUtils.isEmpty((CharSequence) map.get("action")))
						push.action = (String) map.get("action");
					if (!TextUtils.isEmpty((CharSequence) map.get("icon")))
						push.icon = (String) map.get("icon");
					if (!TextUtils.isEmpty((CharSequence) map.get("img")))
						push.img = (String) map.get("img");
					if (!TextUtils.isEmpty((CharSequence) map.get("title")))
						push.title = (String) map.get("title");
					if (!TextUtils.isEmpty((CharSequence) map.get("message")))
						push.message = (String) map.get("message");
				}
			}
		}
		return push;
	}

	/**
	 * 选择本次进行push的具体内容
	 * 
	 * @return
	 */
	public final PushInfo selectPush() {
		// 1. 解析服务器端配置
		PushInfo pushconfig = parseOpPushConfig();
		// 2. 取最近推出信息,判断本次push是否进行
		PushHistory history = new PushHistory(context);
		List ids = history.loadRecentIds();
		long pushLast = System.currentTimeMillis() - history.getLastPushTime();
		int pushCount = 0;
		String id;
		// Counts history entries equal to the config id, ignoring case; the counter update sits in
		// the loop header and runs after each next().
		for (Iterator ids_iterator = ids.iterator(); ids_iterator.hasNext(); pushCount = id
				.equalsIgnoreCase(pushconfig.id) ? 1 + pushCount : pushCount)
			id = (String) ids_iterator.next();
		// An installed target package sets the count to -1, which sends selection to the local
		// content branch.
		if (BannerUtils.isInstalled(AdApplication.getInstance(), pushconfig.packageName))
			pushCount = -1;
		PushInfo result;
		// Without an op_push config (no id) there is nothing to push.
		if (pushCount == 0)
			result = pushconfig.id == null ? null : pushconfig;
		else if (pushCount > 0) {
			// For example, with history ids a, A and b and config id a, pushCount is 2, so the
			// campaign shows again only if the last push was over 432000000 ms (five days) ago.
			// One earlier send needs 259200000 ms (three days), and three or more never show.
			if (pushCount == 1) {
				if (pushLast > 259200000L)
					result = pushconfig;
				else
					result = null;
			} else if (pushCount == 2) {
				if (pushLast > 432000000L)
					result = pushconfig;
				else
					result = null;
			} else
				result = null;
		} else {
			AdContent bean = null;
			// Local content is offered only when the last push is more than 43200000 ms (twelve
			// hours) old.
			if (pushLast > 43200000L)
				bean = GameApplication.getInstance().getPushContent();
			if (bean != null) {
				// The local id is the time in units of 100000 ms, cut to int; for example,
				// 1700000000000 ms gives 17000000, so two pushes in the same slot share an id.
				int i = (int) (System.currentTimeMillis() / 100000L);
				PushInfo localPush = new PushInfo();
				localPush.id = new StringBuilder(String.valueOf(i)).toString();
				localPush.icon = bean.icon;
				localPush.message = bean.message;
				localPush.packageName = bean.packageName;
				localPush.title = bean.title;
				localPush.img = bean.img;
				if (bean.actions.length > 0)
					localPush.action = bean.actions[0];
				result = localPush;
			} else
				result = null;
		}
		return result;
	}
}
