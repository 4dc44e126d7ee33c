/*
 * Counts started and resumed activities through the Application lifecycle callbacks and derives
 * from them whether the app is foreground-visible or in the background. Every count change runs
 * updateAppState, which writes AppVisibilityTracker and notifies DradadexCore only when the
 * derived state differs from the stored one. On the first start seen for an activity, it wraps the
 * activity's content root in a PositionedLayout with a transparent full-size touch view laid over
 * it. Exceptions inside the callbacks are logged, not thrown.
 */
package com.dradadex.sdk;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dradadex.sdk.AppVisibilityTracker.AppVisibility;

import java.util.ArrayList;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityLifecycleTracker instance = new ActivityLifecycleTracker();
    /**
     * Holds the toString keys of activities that already have the overlay. Nothing removes
     * entries, so a key stays for the life of the process.
     */
    private final ArrayList<String> startedActivities = new ArrayList<>();

    private int startedCount = 0;
    private int resumedCount = 0;

    private ActivityLifecycleTracker() {}

    public static ActivityLifecycleTracker getInstance() {
        return instance;
    }

    /**
     * The app counts as visible while either count is above zero. Example: going from activity A
     * to B, A pauses (resumed 0, started 1), B starts (started 2), then A stops (started 1), so
     * the state stays FOREGROUND_VISIBLE and no change is reported.
     */
    private void updateAppState() {
        AppVisibility oldAppState = AppVisibilityTracker.getState();
        AppVisibility newAppState = (resumedCount > 0) || (startedCount > 0)
                ? AppVisibility.FOREGROUND_VISIBLE
                : AppVisibility.BACKGROUND;

        // Comparing first means callbacks with no net change don't notify DradadexCore again.
        if (oldAppState != newAppState) {
            AppVisibilityTracker.setState(newAppState);
            DradadexCore.getInstance().onLifecycleChanged(newAppState);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            resumedCount--;
            updateAppState();
            DradadexCore.getInstance().onActivityStarted(activity);
        } catch (Exception e) {
            DradadexLogger.logDebugException("onActivityPaused", e);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            resumedCount++;
            updateAppState();
            DradadexCore.getInstance().onActivityPaused(activity);
        } catch (Exception e) {
            DradadexLogger.logDebugException("onActivityResumed", e);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            String actKey = activity.toString();
            // Activities are keyed by their toString. The overlay is installed once per key, so
            // reaching this point again for the same activity only counts it as started.
            if (startedActivities.contains(actKey)) {
                startedCount++;
                updateAppState();
                return;
            }
            startedActivities.add(actKey);

            FrameLayout content = activity.findViewById(android.R.id.content);
            PositionedLayout positionedLayout = new PositionedLayout(activity);
            View actRoot = content.getChildAt(0);

            LinearLayout touchView = (LinearLayout) activity.getLayoutInflater()
                    .inflate(R.layout.touch_listener_layout, positionedLayout, false);
            touchView.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            touchView.setLayoutParams(params);

            // With no existing root, the key is still recorded, so this activity never gets the
            // overlay on a later start.
            if (actRoot != null) {
                // The root must be detached from content first, since a view can have only one
                // parent. Its position is then reset to the origin inside the new wrapper.
                content.removeView(actRoot);
                actRoot.setX(0);
                actRoot.setY(0);
                positionedLayout.addView(actRoot);
                // Because it is added after the root, the touch view is drawn above it.
                positionedLayout.addView(touchView);
                content.addView(positionedLayout);
            }

            // Every start increments the started count, and onActivityStopped decrements it.
            startedCount++;
            updateAppState();
            DradadexCore.getInstance().onActivityStopped(activity);
        } catch (Exception e) {
            DradadexLogger.logDebugException("onActivityStarted", e);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            startedCount--;
            updateAppState();
        } catch (Exception e) {
            DradadexLogger.logDebugException("onActivityStopped", e);
        }
    }
}
