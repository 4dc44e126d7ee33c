package com.dradadex.sdk;

import android.content.Context;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Operating system version, locale and time zone of the device.
 */
class OsProvider extends DataProvider {
    OsProvider(Context context) {
        super(Dradadex.Type.OS, context);
    }

    @Override
    protected JSONObject collectFingerprint() throws JSONException {
        JSONObject data = new JSONObject();
        data.put("name", "Android");
        data.put("version", Build.VERSION.RELEASE);
        data.put("sdkInt", Build.VERSION.SDK_INT);
        data.put("incremental", Build.VERSION.INCREMENTAL);
        data.put("securityPatch", Build.VERSION.SECURITY_PATCH);
        data.put("fingerprint", Build.FINGERPRINT);
        data.put("locale", Locale.getDefault().toString());
        data.put("timezone", TimeZone.getDefault().getID());
        return data;
    }
}
