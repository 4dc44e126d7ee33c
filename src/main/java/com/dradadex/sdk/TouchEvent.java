/*
 * Holds one touch as immutable values. fromMotionEvent maps the motion action to "down", "move" or
 * "up" and records wall-clock time and truncated coordinates. toJsonArray serializes the event as
 * [time, x, y], and TouchEventProvider groups events by getAction.
 */
package com.dradadex.sdk;

import android.view.MotionEvent;

import org.json.JSONArray;

/**
 * Represents a single touch event recorded in {@link TouchListenerView}
 */
class TouchEvent {

    private final long timestampMillis;
    private final int x;
    private final int y;
    private final String action;

    private TouchEvent(long timestampMillis, int x, int y, String action) {
        this.timestampMillis = timestampMillis;
        this.x = x;
        this.y = y;
        this.action = action;
    }

    /**
     * Returns null for any other action, so callers must check. The time is taken at conversion,
     * not from the MotionEvent's own timestamp.
     */
    public static TouchEvent fromMotionEvent(MotionEvent motionEvent) {
        final String name = actionName(motionEvent.getAction());
        if (name == null) return null;

        final long now = System.currentTimeMillis();
        // The casts truncate toward zero, so 12.9 becomes 12.
        final int x = (int) motionEvent.getX();
        final int y = (int) motionEvent.getY();
        return new TouchEvent(now, x, y, name);
    }

    public JSONArray toJsonArray() {
        return new JSONArray()
                .put(timestampMillis)
                .put(x)
                .put(y);
    }

    public String getAction() {
        return action;
    }

    /**
     * getAction is compared without masking, so multi-touch actions that carry pointer bits match
     * none of these and are dropped. CANCEL counts as "up", so an aborted gesture still closes its
     * sequence.
     */
    private static String actionName(int action) {
        if (action == MotionEvent.ACTION_DOWN) {
            return "down";
        } else if (action == MotionEvent.ACTION_MOVE) {
            return "move";
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            return "up";
        } else {
            return null;
        }
    }
}
