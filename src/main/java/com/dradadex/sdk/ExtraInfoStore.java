/*
 * Process-wide map of string extras in which a repeated key overwrites the earlier value. toJson
 * copies the map into a JSONObject that InnerDataCollector attaches to tracking payloads when it
 * is non-empty.
 */
package com.dradadex.sdk;

import java.util.HashMap;

import org.json.JSONObject;

class ExtraInfoStore {
	private final static ExtraInfoStore instance = new ExtraInfoStore();
	private final HashMap<String, String> extras = new HashMap<>();

	private ExtraInfoStore() {}

	public static ExtraInfoStore getInstance() { return instance; }

	public void put(String key, String value) {
		extras.put(key, value);
	}

	public JSONObject toJson() {
		return new JSONObject(extras);
	}
}
