/*
 * Base for the collectors that DradadexCore registers per type. collect routes a collection type
 * to collectFingerprint or collectTracking, and both return null here, so a subclass overrides
 * only what it contributes. The start, stop and lifecycle hooks do nothing unless a subclass
 * overrides them.
 */
package com.dradadex.sdk;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

class DataProvider {

    private final Context context;
    private final Dradadex.Type type;

    DataProvider(Dradadex.Type type, Context context) {
        this.context = context;
        this.type = type;
    }

    void start() {

    }

    void stop() {

    }

    public Object collect(CollectionType type) throws JSONException {
        if (type == CollectionType.FINGERPRINT) return collectFingerprint();
        if (type == CollectionType.TRACKING) return collectTracking();
        // Any other collection type yields null, and gatherData skips null results.
        return null;
    }

    protected final Context getContext() {
        return context;
    }

    protected Object collectFingerprint() throws JSONException {
        return null;
    }

    protected JSONObject collectTracking() throws JSONException {
        return null;
    }

    void onActivityStarted(Activity activity) throws Exception {

    }

    void onActivityStopped(Activity activity) throws Exception {

    }

    void onActivityPaused(Activity activity) throws Exception {

    }

    void onLifecycleChanged(AppVisibilityTracker.AppVisibility visibility) {

    }
}
