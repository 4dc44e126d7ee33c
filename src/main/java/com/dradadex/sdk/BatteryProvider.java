package com.dradadex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Battery level, charging state and power source, read from the sticky battery broadcast; null
 * when the system does not report one.
 */
class BatteryProvider extends DataProvider {
    BatteryProvider(Context context) {
        super(Dradadex.Type.BATTERY, context);
    }

    private JSONObject readBattery() throws JSONException {
        Intent battery = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) return null;
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        JSONObject data = new JSONObject();
        data.put("level", level >= 0 && scale > 0 ? SdkUtils.roundToFourPlaces((float) level / scale) : null);
        data.put("isCharging", status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
        data.put("plugged", battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
        data.put("temperature", battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1));
        return data;
    }

    @Override
    protected JSONObject collectFingerprint() throws JSONException {
        return readBattery();
    }

    @Override
    protected JSONObject collectTracking() throws JSONException {
        return readBattery();
    }
}
