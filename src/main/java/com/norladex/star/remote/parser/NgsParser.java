package com.norladex.star.remote.parser;

import com.norladex.star.config.AdEntry;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads a network list such as {"set":"1","admob":"3","self":"1"}: each key other than "set"
 * names a network and its value is the weight (-1 takes it out). Entries keep the config's order;
 * a weight that is not a number drops the entry. Null or malformed input gives an empty list.
 */
public final class NgsParser {

	public List<AdEntry> parse(String json) {
		List<AdEntry> networks = new ArrayList<AdEntry>();
		try {
			JSONObject object = new JSONObject(json == null ? "{}" : json);
			for (Iterator keys = object.keys(); keys.hasNext();) {
				String key = (String) keys.next();
				if (!"set".equals(key)) {
					try {
						AdEntry entry = new AdEntry();
						entry.networkName = key;
						entry.weight = Double.parseDouble(object.getString(key));
						networks.add(entry);
					} catch (NumberFormatException e) {
					}
				}
			}
		} catch (JSONException e) {
			networks.clear();
		}
		return networks;
	}
}
