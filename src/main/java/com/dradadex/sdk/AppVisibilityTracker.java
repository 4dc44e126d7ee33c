/*
 * Keeps one process-wide visibility value in a static field; getState returns null until setState
 * is first called.
 */
package com.dradadex.sdk;

class AppVisibilityTracker {
    private static AppVisibility state;

    public static AppVisibility getState() {
        return state;
    }

    public static void setState(AppVisibility state) {
        AppVisibilityTracker.state = state;
    }

    enum AppVisibility {
        FOREGROUND_VISIBLE,
        BACKGROUND
    }
}
