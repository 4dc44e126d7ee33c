/*
 * Wraps the private "DradadexSPref" preferences. String lists are stored as string sets, and the
 * time of the last fingerprint send is kept as a long.
 */
package com.dradadex.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceStore {
    private final SharedPreferences sPref;

    public PreferenceStore(Context context) {
        sPref = context.getSharedPreferences("DradadexSPref", Context.MODE_PRIVATE);
    }

    /**
     * Returns a mutable copy, and an absent key gives an empty list. The order follows the stored
     * set, not insertion order.
     */
    public ArrayList<String> getStringSet(String prefName) {
        return new ArrayList<>(sPref.getStringSet(prefName, new HashSet<>()));
    }

    /**
     * Entries that are not valid JSON are skipped.
     */
    public JSONArray getFingerprintHistory() {
        ArrayList<String> fpHistoryStrings = DradadexCore.getFingerprintHelper().getStringSet("fp_history");
        JSONArray fpHistory = new JSONArray();
        for (String s : fpHistoryStrings) {
            try {
                fpHistory.put(new JSONObject(s));
            } catch (JSONException ignored) {}
        }
        return fpHistory;
    }

    /**
     * -1 means that no fingerprint time has been stored.
     */
    public long getLastFingerprintTime() {
        return sPref.getLong("last_fp_t", -1);
    }

    public void updateLastFingerprintTime() {
        sPref.edit().putLong("last_fp_t", System.currentTimeMillis()).apply();
    }

    public void putStringSet(String key, ArrayList<String> value) {
        sPref.edit().putStringSet(key, new HashSet<>(value)).apply();
    }
}
