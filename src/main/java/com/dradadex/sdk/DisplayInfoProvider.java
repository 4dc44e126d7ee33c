/*
 * Reports screen size, density and the brightness setting for the DISPLAY_INFO type. The metrics
 * are read once, in the constructor, so collectFingerprint reports the display as it was at
 * construction. Brightness is read afresh on each call.
 */
package com.dradadex.sdk;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import org.json.JSONException;
import org.json.JSONObject;

class DisplayInfoProvider extends DataProvider {
    /**
     * If no WindowManager is available, these metrics stay at their zero field values and the
     * output shows "0x0".
     */
    private final DisplayMetrics displayMetrics = new DisplayMetrics();


    DisplayInfoProvider(Context context) {
        super(Dradadex.Type.DISPLAY_INFO, context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(wm != null) {
            Display display = wm.getDefaultDisplay();
            display.getMetrics(displayMetrics);
        }
    }

    /**
     * Example: a setting of 128 gives "0.5019607843137255". A missing setting gives null, and
     * putting null removes the brightness key.
     */
    private String readBrightness() {
        try {
            return String.valueOf(brightnessToFraction(
                    Integer.valueOf(Settings.System.getInt(getContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS))
            ));
        } catch (Settings.SettingNotFoundException e) {
            return null;
        }
    }

    @Override
    public JSONObject collectFingerprint() throws JSONException {
        JSONObject data = new JSONObject();
        data.put("screenResolution", displayMetrics.widthPixels + "x" + displayMetrics.heightPixels);
        data.put("densityDpi", displayMetrics.densityDpi);
        data.put("density", displayMetrics.density);
        data.put("scaledDensity", displayMetrics.scaledDensity);
        data.put("xdpi", displayMetrics.xdpi);
        data.put("ydpi", displayMetrics.ydpi);
        // This value comes from the app's manifest, not from the display, and it is 0 when unset.
        data.put("compatibleWidthLimitDp", getContext().getApplicationInfo().compatibleWidthLimitDp);
        data.put("brightness", readBrightness());
        return data;
    }

    // Screen brightness setting ranges from 0 to 255
    static double brightnessToFraction(Integer brightness) {
        // Example: 255 gives 1.0 and 0 gives 0.0. A null argument throws NullPointerException on
        // unboxing.
        return (double) brightness / 255;
    }
}
