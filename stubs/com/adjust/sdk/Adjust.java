// Stand-in for the Adjust SDK (com.adjust.sdk.Adjust), which no reachable registry serves: keeps
// the config, logs the calls and reports no attribution.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {}

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.d("Adjust", "started in " + adjustConfig.environment);
    }

    public static void onResume() {}

    public static void onPause() {}

    public static void appWillOpenUrl(Uri url, Context context) {
        Log.d("Adjust", "opened " + url);
    }

    public static void trackEvent(AdjustEvent event) {
        Log.d("Adjust", "event " + event.eventToken);
    }

    public static AdjustAttribution getAttribution() {
        return null;
    }
}
