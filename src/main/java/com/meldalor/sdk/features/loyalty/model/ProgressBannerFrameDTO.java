/*
 * Wraps one progress banner frame as a raw string-keyed map, with string getters for its kind,
 * url, click url and params. createKeyValuesMap flattens the stored list of key/value entries into
 * one lookup map.
 */
package com.meldalor.sdk.features.loyalty.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgressBannerFrameDTO extends HashMap<String, Object> {

    private static String KEY_KIND = "kind";

    private static String KEY_URL = "url";

    private static String KEY_CLICK_URL = "clickUrl";

    private static String KEY_PARAMS = "params";

    private static String KEY_KEY_VALUES = "keyValues";

    public String getKind() {
        return (String) get(KEY_KIND);
    }

    public String getUrl() {
        return (String) get(KEY_URL);
    }

    public String getClickUrl() {
        return (String) get(KEY_CLICK_URL);
    }

    public String getParams() {
        return (String) get(KEY_PARAMS);
    }

    public <T> T getItemByKey(String key) {
        return (T) this.get(key);
    }

    public Object getRawItemByKey(String key) {
        return this.get(key);
    }

    /**
     * Each list element is a map holding key and value entries. An entry whose key is not a string
     * is skipped, and a later duplicate key overwrites an earlier one. For example,
     * [{key:a,value:1},{key:a,value:2},{key:5,value:3}] gives {a=2}. A missing list gives an
     * immutable empty map; otherwise the result is a new mutable HashMap.
     */
    public Map<String, Object> createKeyValuesMap() {
        final Object rawKeyValuesList = this.get(KEY_KEY_VALUES);
        if (rawKeyValuesList == null) {
            return Collections.<String, Object> emptyMap();
        }
        @SuppressWarnings("unchecked")
        final List<Map<String, Object>> keyValuesList = (List<Map<String, Object>>) rawKeyValuesList;
        final Map<String, Object> result = new HashMap<>();
        for (Map<String, Object> keyValue : keyValuesList) {
            Object key = keyValue.get("key");
            Object value = keyValue.get("value");
            if (key instanceof String) {
                result.put((String) key, value);
            }
        }
        return result;
    }

}
