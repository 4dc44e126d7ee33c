/*
 * Small stateless helpers for permission checks, seconds-to-millis parsing, random floats,
 * JSON-array-to-set conversion and decimal rounding.
 */
package com.dradadex.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

final class SdkUtils {
    public static boolean hasPermission(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static int parseSecondsToMillis(String seconds) {
        // Throws NumberFormatException on non-integer text. Large inputs overflow: "3000000" gives
        // 3,000,000,000, which wraps to -1294967296.
        return  Integer.parseInt(seconds) * 1000;
    }

    public static float randomInRange(float from, float to) {
        // Math.random lies in [0, 1), so for example from 2 to 4 gives a value between 2 and just
        // under 4.
        return (float) (from + Math.random() * (to - from));
    }

    public static Set<String> toStringSet(JSONArray array) throws JSONException {
        // Duplicates collapse and order is lost; a JSONException from any element aborts the whole
        // conversion.
        Set<String> result = new HashSet<>();

        for (int i = 0; i < array.length(); i++) {
            result.add(array.getString(i));
        }

        return result;
    }

    public static double roundToFourPlaces(float value) {
        return roundToPlaces(value, 4);
    }

    public static double roundToPlaces(float value, int places) {
        // Example: 3.14159f at 4 places scales by 10000 to about 31415.9, rounds to 31416, then
        // divides back to 3.1416, a double close to but not exactly that decimal.
        double scale = Math.pow(10, places);

        return Math.round(value * scale) / scale;
    }
}
