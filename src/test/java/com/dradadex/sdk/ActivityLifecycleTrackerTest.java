package com.dradadex.sdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.dradadex.sdk.AppVisibilityTracker.AppVisibility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's visibility as the SDK sees it from the activities' callbacks: visible while an activity is started. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityLifecycleTrackerTest {

    @Test
    public void anActivityBackFromTheBackgroundStaysVisibleWhilePausedUnderADialog() {
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened, left for another app, opened again.
        tracker.onActivityStarted(activity);
        tracker.onActivityResumed(activity);
        tracker.onActivityPaused(activity);
        tracker.onActivityStopped(activity);
        assertEquals(AppVisibility.BACKGROUND, AppVisibilityTracker.getState());
        tracker.onActivityStarted(activity);
        tracker.onActivityResumed(activity);

        // A dialog of the system (a permission request) pauses it; it still shows.
        tracker.onActivityPaused(activity);
        assertEquals(AppVisibility.FOREGROUND_VISIBLE, AppVisibilityTracker.getState());
    }
}
