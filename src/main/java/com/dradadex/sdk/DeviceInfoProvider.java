/*
 * Builds a JSON snapshot of the device for the DEVICE data type: boot time, Bluetooth adapter
 * name, telephony and SIM details, storage and memory figures, JVM runtime values and a root flag.
 * collectFingerprint reads each value in turn and hands most of them to SafeJson.putSafely as a
 * supplier. The telephony suppliers all share one TelephonyManager taken from the provider's
 * context. Some keys are added only on newer API levels.
 */
package com.dradadex.sdk;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfoProvider extends DataProvider {
    DeviceInfoProvider(Context context) {
        super(Dradadex.Type.DEVICE, context);
    }

    /**
     * Returns null when getDefaultAdapter finds no Bluetooth adapter, otherwise the adapter's
     * user-visible name.
     */
    private static String getBluetoothName() throws NullPointerException, SecurityException {
        String res = null;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            res = mBluetoothAdapter.getName();
        }
        return res;
    }

    /**
     * Wraps getPhoneCount in a string; it is called only behind the API 23 (M) check in
     * collectFingerprint.
     */
    private static String getPhoneCountString(TelephonyManager tm) throws
            NullPointerException, SecurityException {
        return String.valueOf(tm.getPhoneCount());
    }

    /**
     * Phone type and SIM state are int constants from TelephonyManager, stored here as their
     * decimal text rather than as names.
     */
    private static String getPhoneTypeString(TelephonyManager tm) throws NullPointerException, SecurityException {
        return String.valueOf(tm.getPhoneType());
    }

    private static String getSimStateString(TelephonyManager tm) throws NullPointerException, SecurityException {
        return String.valueOf(tm.getSimState());
    }

    /**
     * hasIccCard becomes the text "true" or "false", not a JSON boolean.
     */
    private static String getHasIccCardString(TelephonyManager tm) throws NullPointerException, SecurityException {
        return String.valueOf(tm.hasIccCard());
    }

    /**
     * Measures the data partition from Environment.getDataDirectory and returns its total size in
     * bytes as a decimal string.
     */
    private static String getTotalStorageBytes() throws NullPointerException, SecurityException {
        StatFs statfs = new StatFs(Environment.getDataDirectory().getPath());
        return String.valueOf(statfs.getTotalBytes());
    }

    /**
     * getFreeBytes counts every free block, including blocks reserved from normal apps, so it can
     * exceed what an app can actually write.
     */
    private static String getFreeStorageBytes() throws NullPointerException, SecurityException {
        StatFs statfs = new StatFs(Environment.getDataDirectory().getPath());
        return String.valueOf(statfs.getFreeBytes());
    }

    /**
     * Reads the java.vm.version system property, which is null if the property is unset.
     */
    private static String getJvmVersion() throws NullPointerException, SecurityException {
        return System.getProperty("java.vm.version");
    }

    @Override
    public JSONObject collectFingerprint() throws JSONException {
        JSONObject data = new JSONObject();

        // Wall-clock time at which the device booted
        long bootTimestamp = System.currentTimeMillis() - (android.os.SystemClock.elapsedRealtime());
        // Example: a clock of 1,700,000,000,000 ms with elapsedRealtime at 3,600,000 ms (one hour
        // up) gives 1,699,996,400,000. The two clocks are read in separate calls, so the result
        // can differ by a few ms between runs.
        data.put("boot_t_ms", bootTimestamp);

        SafeJson.putSafely("bluetoothDevice", data, DeviceInfoProvider::getBluetoothName);

        // The lambdas below capture tm, so if getSystemService returned null, each tm call throws
        // inside its own supplier rather than on this line.
        final TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        SafeJson.putSafely("network_country_iso", data, () -> tm.getNetworkCountryIso());
        SafeJson.putSafely("network_operator", data, () -> tm.getNetworkOperator());
        SafeJson.putSafely("network_operator_name", data, () -> tm.getNetworkOperatorName());
        // phone_type, sim_state and icc_card are stored as text, while the other telephony keys
        // hold whatever string the manager returns.
        SafeJson.putSafely("phone_type", data, () -> DeviceInfoProvider.getPhoneTypeString(tm));
        SafeJson.putSafely("sim_country_iso", data, () -> tm.getSimCountryIso());
        SafeJson.putSafely("sim_operator", data, () -> tm.getSimOperator());
        SafeJson.putSafely("sim_operator_name", data, () -> tm.getSimOperatorName());

        SafeJson.putSafely("sim_state", data, () -> DeviceInfoProvider.getSimStateString(tm));
        SafeJson.putSafely("icc_card", data, () -> DeviceInfoProvider.getHasIccCardString(tm));

        // StatFs.getTotalBytes and getFreeBytes need API 18, so older devices omit totalBytes and
        // freeBytes entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            SafeJson.putSafely("totalBytes", data, DeviceInfoProvider::getTotalStorageBytes);
            SafeJson.putSafely("freeBytes", data, DeviceInfoProvider::getFreeStorageBytes);
        }

        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();

        // Memory uses a plain try: any exception, including one from a null ActivityManager,
        // leaves totalMemory and availMem out. If only the second put fails, totalMemory alone
        // remains.
        try {
            activityManager.getMemoryInfo(info);
            data.put("totalMemory", info.totalMem);
            data.put("availMem", info.availMem);
        } catch (Exception ignore) {
        }

        final Runtime runtime = Runtime.getRuntime();
        // Apart from the processor count, these are byte counts for this process's JVM heap, not
        // for device RAM.
        SafeJson.putSafely("availableProcessorsJVM", data, runtime::availableProcessors);
        SafeJson.putSafely("freeMemoryJVM", data, runtime::freeMemory);
        SafeJson.putSafely("maxMemoryJVM", data, runtime::maxMemory);
        SafeJson.putSafely("totalMemoryJVM", data, runtime::totalMemory);

        SafeJson.putSafely("java_vm_version", data, DeviceInfoProvider::getJvmVersion);

        // getPhoneCount needs API 23, so phones_count is absent below Marshmallow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SafeJson.putSafely("phones_count", data, () -> DeviceInfoProvider.getPhoneCountString(tm));
        }

        // rooted is put directly, outside putSafely, so any exception from RootDetector.isRooted
        // propagates out of collectFingerprint.
        data.put("rooted", RootDetector.isRooted());

        return data;
    }
}
