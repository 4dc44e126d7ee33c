package com.dradadex.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The active connection (type, roaming) and the mobile operator.
 */
class NetworkProvider extends DataProvider {
    NetworkProvider(Context context) {
        super(Dradadex.Type.NETWORK, context);
    }

    @Override
    protected JSONObject collectFingerprint() throws JSONException {
        JSONObject data = new JSONObject();
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        data.put("connected", info != null && info.isConnected());
        data.put("type", info == null ? null : info.getTypeName());
        data.put("subtype", info == null ? null : info.getSubtypeName());
        data.put("roaming", info != null && info.isRoaming());
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            SafeJson.putSafely("operator", data, tm::getNetworkOperatorName);
            SafeJson.putSafely("simOperator", data, tm::getSimOperatorName);
            SafeJson.putSafely("countryIso", data, tm::getNetworkCountryIso);
        }
        return data;
    }
}
