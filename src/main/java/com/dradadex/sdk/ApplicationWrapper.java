/*
 * Only in the primary process, hands the application context to DradadexCore and then registers
 * the activity lifecycle tracker; any exception is logged rather than rethrown, so app startup
 * continues.
 */
package com.dradadex.sdk;

import android.app.Application;
import android.util.Log;

import com.dpforge.primaree.ApplicationExtensions;

public class ApplicationWrapper extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Other processes return here and get no context or lifecycle tracking.
        if (!ApplicationExtensions.isPrimaryProcess(this)) {
            return;
        }
        try {
            //init context
            DradadexCore.setContext(getApplicationContext());
            //Register lifecycle tracker
            registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
        } catch (Exception e) {
            Log.e("Dradadex", e.getMessage(), e);
            DradadexLogger.logException("Error in ApplicationWrapper.onCreate()", e);
        }
    }
}
