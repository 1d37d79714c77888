package com.norladex.star.json;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads a JSON object into a map of strings. Nested values stay as their JSON text. Null, empty
 * or malformed input gives an empty map.
 */
public final class JsonParser {

	public static Map parse(String json) {
		Map map = new HashMap();
		if (json == null || json.trim().length() == 0) {
			return map;
		}
		try {
			JSONObject object = new JSONObject(json);
			for (Iterator keys = object.keys(); keys.hasNext();) {
				String key = (String) keys.next();
				map.put(key, object.getString(key));
			}
		} catch (JSONException e) {
			map.clear();
		}
		return map;
	}
}
