package com.dradadex.sdk;

import android.content.Context;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Processor count, supported ABIs and hardware name.
 */
class CpuProvider extends DataProvider {
    CpuProvider(Context context) {
        super(Dradadex.Type.CPU, context);
    }

    @Override
    protected JSONObject collectFingerprint() throws JSONException {
        JSONObject data = new JSONObject();
        data.put("cores", Runtime.getRuntime().availableProcessors());
        data.put("abis", new JSONArray(Build.SUPPORTED_ABIS));
        data.put("hardware", Build.HARDWARE);
        data.put("board", Build.BOARD);
        return data;
    }
}
