package com.dradadex.sdk;

import android.hardware.SensorEvent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One three-axis sensor value with the time it was read.
 */
class SensorReading {
    private final float x;
    private final float y;
    private final float z;
    private final long timestamp;

    SensorReading(SensorEvent event) {
        this.x = event.values[0];
        this.y = event.values[1];
        this.z = event.values[2];
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * A reading is a duplicate when no axis moved by more than the configured accuracy threshold.
     */
    boolean isDuplicate(SensorReading other) {
        double threshold = Double.parseDouble(SdkConfig.getConfig(ConfigurationKey.SENSORS_ACCURACY_THRESHOLD));
        return Math.abs(x - other.x) <= threshold
                && Math.abs(y - other.y) <= threshold
                && Math.abs(z - other.z) <= threshold;
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject()
                .put("x", SdkUtils.roundToFourPlaces(x))
                .put("y", SdkUtils.roundToFourPlaces(y))
                .put("z", SdkUtils.roundToFourPlaces(z))
                .put("t", timestamp);
    }
}
