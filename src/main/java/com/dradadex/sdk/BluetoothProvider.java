package com.dradadex.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whether the device has a Bluetooth adapter and whether it is on.
 */
class BluetoothProvider extends DataProvider {
    BluetoothProvider(Context context) {
        super(Dradadex.Type.BLUETOOTH, context);
    }

    @Override
    protected JSONObject collectFingerprint() throws JSONException {
        JSONObject data = new JSONObject();
        BluetoothManager manager = (BluetoothManager) getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        data.put("available", adapter != null);
        SafeJson.putSafely("enabled", data, () -> adapter != null && adapter.isEnabled());
        return data;
    }
}
