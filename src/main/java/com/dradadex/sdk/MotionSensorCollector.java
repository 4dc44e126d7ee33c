/*
 * Keeps one listener registered for the default accelerometer and gyroscope while the app is
 * visible, and unregistered in the background. Each three-value reading that differs from the
 * previous reading of its sensor is queued as JSON. collectTracking drains both queues into one
 * payload. The fingerprint side lists every sensor on the device with its static properties.
 */
package com.dradadex.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dradadex.sdk.AppVisibilityTracker.AppVisibility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects accelerometer and gyroscope values.
 * Sensor access is lifecycle-gated (see onLifecycleChanged).
 */
public class MotionSensorCollector extends DataProvider {
    private final SensorManager sensorManager;
    private final SensorEventListener sensorListener;
    /**
     * Guards startSensors so that repeated foreground or start calls don't register the listener
     * twice.
     */
    private boolean sensorsRegistered = false;

    /**
     * Last queued reading for each sensor type, used to drop consecutive duplicates.
     */
    private SensorReading lastAccelerometerEvent = null;
    private SensorReading lastGyroscopeEvent = null;
    /**
     * Readings wait here until collectTracking drains them.
     */
    private final BoundedQueue<JSONObject> accelerometerData = new BoundedQueue<>();
    private final BoundedQueue<JSONObject> gyroscopeData = new BoundedQueue<>();

    MotionSensorCollector(Context context) {
        super(Dradadex.Type.MOTION, context);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                try {
                    handleSensorEvent(event);
                } catch (Exception e) {
                    DradadexLogger.logDebugException("Cannot process sensor event", e);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
    }

    private void startSensors() {
        if (sensorsRegistered) return;
        // SENSORS_INTERVAL is in seconds and registerListener takes microseconds, so "2" gives
        // 2,000,000 µs. The period is only a hint, so the system may deliver events at a different
        // rate.
        int samplingUs = Integer.parseInt(SdkConfig.getConfig(ConfigurationKey.SENSORS_INTERVAL)) * 1000 * 1000;

        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorListener, accelerometer, samplingUs);

        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(sensorListener, gyroscope, samplingUs);
        sensorsRegistered = true;
    }

    private void stopSensors() {
        // Unregistering by listener alone removes it from both sensors.
        sensorManager.unregisterListener(sensorListener);
        sensorsRegistered = false;
    }

    /**
     * Both arrays can be empty when no new readings have arrived since the last snapshot.
     */
    @Override
    protected JSONObject collectTracking() throws JSONException {
        ArrayList<JSONObject> accelerometer = accelerometerData.drain();
        ArrayList<JSONObject> gyroscope = gyroscopeData.drain();

        JSONObject dataJson = new JSONObject();
        dataJson.put("accelerometer", new JSONArray(accelerometer));
        dataJson.put("gyroscope", new JSONArray(gyroscope));
        return dataJson;
    }

    @Override
    void start() {
        startSensors();
    }

    @Override
    protected JSONArray collectFingerprint() {
        List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);

        JSONArray sensors = new JSONArray();
        for (Sensor s : sensorList) {
            // A sensor that fails to serialize is logged and left out, so the array may be shorter
            // than the device's sensor list.
            try {
                JSONObject sensor = new JSONObject();
                sensor.put("name", s.getName());
                sensor.put("vendor", s.getVendor());
                sensor.put("version", s.getVersion());
                sensor.put("type", s.getType());
                sensor.put("power", s.getPower());
                sensor.put("minDelay", s.getMinDelay());
                sensor.put("maxRange", SdkUtils.roundToFourPlaces(s.getMaximumRange()));
                sensor.put("resolution", s.getResolution());
                sensors.put(sensor);
            } catch (JSONException e) {
                DradadexLogger.logDebugException("Cannot gather sensor info for sensor " + s.getName(), e);
            }
        }

        return sensors;
    }

    @Override
    void onLifecycleChanged(AppVisibility newLifecycleState) {
        if (newLifecycleState == AppVisibility.BACKGROUND) {
            stopSensors();
        } else {
            startSensors();
        }
    }

    private void handleSensorEvent(SensorEvent event) throws JSONException {
        // Events without exactly three values are ignored. A reading equal to the previous one of
        // its type, as judged by SensorReading.isDuplicate, is not queued.
        if (event.values.length != 3) return;
        SensorReading reading = new SensorReading(event);

        int type = event.sensor.getType();

        if (type == Sensor.TYPE_ACCELEROMETER) {
            if (lastAccelerometerEvent == null || !lastAccelerometerEvent.isDuplicate(reading)) {
                lastAccelerometerEvent = reading;
                accelerometerData.offer(reading.toJson());
            }
        }

        if (type == Sensor.TYPE_GYROSCOPE) {
            if (lastGyroscopeEvent == null || !lastGyroscopeEvent.isDuplicate(reading)) {
                lastGyroscopeEvent = reading;
                gyroscopeData.offer(reading.toJson());
            }
        }
    }
}
