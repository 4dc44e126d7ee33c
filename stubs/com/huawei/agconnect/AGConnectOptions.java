// Stand-in for Huawei AppGallery Connect's AGConnectOptions (com.huawei.agconnect, agconnect-core),
// which no reachable registry serves: values of agconnect-services.json by "/"-separated path.
package com.huawei.agconnect;

import org.json.JSONObject;

public class AGConnectOptions {
    private final JSONObject json;

    AGConnectOptions(JSONObject json) {
        this.json = json;
    }

    public String getString(String path) {
        String[] keys = path.split("/");
        JSONObject node = json;
        for (int i = 0; i < keys.length - 1; i++) {
            node = node.optJSONObject(keys[i]);
            if (node == null) return null;
        }
        return node.has(keys[keys.length - 1]) ? node.optString(keys[keys.length - 1]) : null;
    }
}
