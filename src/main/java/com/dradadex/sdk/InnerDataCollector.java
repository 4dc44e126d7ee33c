/*
 * Produces the DRADADEX_INNER payloads: a fingerprint with device identifiers and stored
 * fingerprint history, and tracking snapshots covering the time since the previous one. Both start
 * from buildBaseInfo, whose screen size comes from the display metrics that start fills in.
 * Keyboard heights reported by per-activity KeyboardHeightDetector instances are buffered under
 * the object's lock and handed over with the next tracking snapshot.
 */
package com.dradadex.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InnerDataCollector extends DataProvider implements KeyboardHeightDetector.HeightListener {
    /**
     * End of the previous tracking window. The first window starts when this collector is
     * constructed.
     */
    private Long lastTimestamp = System.currentTimeMillis();

    private final DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * Detectors keyed by activity toString. onActivityStopped creates one, and the other two
     * activity callbacks look it up to toggle its registration.
     */
    private final HashMap<String, KeyboardHeightDetector> viewsByActivity = new HashMap<>();
    private final List<JSONObject> keyboardEvents = new ArrayList<>();
    private int trackNumber = 0;

    InnerDataCollector(Context context) {
        super(Dradadex.Type.DRADADEX_INNER, context);
    }

    /**
     * Builds the fields shared by both payloads. Width and height are 0 until start has run, and
     * userId and the two latencies are added only when set.
     */
    private JSONObject buildBaseInfo() throws JSONException {
        JSONObject dataJson = new JSONObject()
                .put("platform", "android")
                .put("is_mobile", true)
                .put("tid", SdkConfig.getSessionId())
                .put("sessionId", SdkConfig.getSessionId())
                .put("applicationId", SdkConfig.getAppId())
                .put("deviceId", DeviceIdentifiers.getDeviceId(getContext()))
                .put("androidId", DeviceIdentifiers.getAndroidId(getContext()))
                .put("mediaDrmId", DeviceIdentifiers.getDrmId())
                .put("gsfId", DeviceIdentifiers.getGservicesId(getContext()))
                .put("deviceHash", DeviceIdentifiers.getHardwareId(getContext()))
                .put("referrer", SdkConfig.getTeam())
                .put("apiuser", SdkConfig.getTeam())
                .put("version", "4.8.1")
                .put("width", displayMetrics.widthPixels)
                .put("height", displayMetrics.heightPixels);

        if (SdkConfig.getUserId() != null) {
            dataJson.put("userId", SdkConfig.getUserId());
        }
        if (ApiClient.getTrackingLatency() != null) {
            dataJson.put("trackingLatency", ApiClient.getTrackingLatency());
        }
        if (ApiClient.getFingerprintLatency() != null) {
            dataJson.put("fpLatency", ApiClient.getFingerprintLatency());
        }

        dataJson.put("_errorCounter", CounterHolder.getInstance().getPrimaryCount());
        return dataJson;
    }

    @Override
    public void onActivityStarted(Activity activity){
        // requireNonNull throws NullPointerException when no detector was stored for this
        // activity.
        Objects.requireNonNull(viewsByActivity.get(activity.toString())).unregister();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Objects.requireNonNull(viewsByActivity.get(activity.toString())).register();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        KeyboardHeightDetector viewVisibility = new KeyboardHeightDetector(activity, this);
        viewsByActivity.put(activity.toString(), viewVisibility);
    }

    @Override
    public void start() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Metrics are read only when a default display exists; otherwise they stay zero.
        if (windowManager.getDefaultDisplay() != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        }
    }

    @Override
    protected Object collectFingerprint() throws JSONException {
        // Adds the stored failed-send count, fp_history and last_fp_t under "system", and repeats
        // the device identifiers there.
        JSONObject dataJson = buildBaseInfo();

        dataJson.put("t", System.currentTimeMillis());

        JSONObject systemInfo = new JSONObject();
        systemInfo.put("fp_count_fail", CounterHolder.getInstance().getSecondaryCount());
        PreferenceStore prefHelper = DradadexCore.getFingerprintHelper();
        systemInfo.put("fp_history", prefHelper.getFingerprintHistory());
        systemInfo.put("last_fp_t", prefHelper.getLastFingerprintTime());
        systemInfo.put("deviceHash", DeviceIdentifiers.getHardwareId(getContext()));
        systemInfo.put("androidId", DeviceIdentifiers.getAndroidId(getContext()));
        systemInfo.put("mediaDrmId", DeviceIdentifiers.getDrmId());
        systemInfo.put("gsfId", DeviceIdentifiers.getGservicesId(getContext()));

        dataJson.put("system", systemInfo);

        return dataJson;
    }

    @Override
    synchronized protected JSONObject collectTracking() throws JSONException {
        JSONObject dataJson = buildBaseInfo();
        dataJson.put("t1", lastTimestamp);
        // t1 and t2 bound the window, and t2 becomes the next t1. Example: snapshots at 1000 and
        // 4000 ms after construction give the windows 0 to 1000 and 1000 to 4000.
        dataJson.put("t2", (lastTimestamp = System.currentTimeMillis()));
        dataJson.put("appState", AppVisibilityTracker.getState().name().toLowerCase(Locale.ROOT));
        // The pre-increment numbers snapshots starting from 1.
        dataJson.put("track_number", ++trackNumber);
        // The buffered events are copied into the array and then cleared, so each keyboard event
        // is sent once.
        dataJson.put("keyboard", new JSONArray(keyboardEvents));
        keyboardEvents.clear();

        JSONObject extras = ExtraInfoStore.getInstance().toJson();
        if (extras.length() > 0) {
            dataJson.put("extra", extras);
        }

        return dataJson;
    }

    @Override
    public void onHeightChanged(int keyboardHeight) throws JSONException {
        JSONObject json = new JSONObject()
                .put("t", System.currentTimeMillis())
                .put("height", keyboardHeight);
        // This runs under the same lock that collectTracking holds.
        synchronized (this) {
            keyboardEvents.add(json);
        }
    }
}
