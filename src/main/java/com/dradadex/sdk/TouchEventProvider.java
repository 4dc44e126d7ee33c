/*
 * Buffers touch events and reports them in tracking collections. start registers this provider
 * with TouchListenerView, and onTouchEvent converts each MotionEvent into a 512-element queue that
 * drops its oldest event when full. collectTracking drains the queue into JSON arrays under
 * "down", "move" and "up". The base class returns null for fingerprints, so touches appear only in
 * tracking data.
 */
package com.dradadex.sdk;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects captured touch events (see {@link TouchListenerView}).
 */
class TouchEventProvider extends DataProvider {

    private final BoundedQueue<TouchEvent> touchEvents = new BoundedQueue<>();

    TouchEventProvider(Context context) {
        super(Dradadex.Type.TOUCH_EVENT, context);
    }

    @Override
    void start() {
        TouchListenerView.setTouchEventListener(this);
    }

    @Override
    void stop() {
        TouchListenerView.clearTouchEventListener();
    }

    @Override
    protected JSONObject collectTracking() throws JSONException {
        // Draining empties the buffer, so each event is reported once. With no events, the result
        // still has three empty arrays.
        ArrayList<TouchEvent> events = touchEvents.drain();

        JSONArray down = new JSONArray();
        JSONArray move = new JSONArray();
        JSONArray up = new JSONArray();

        for (TouchEvent event : events) {
            String action = event.getAction();

            if (action.equals("down")) {
                down.put(event.toJsonArray());
            }

            if (action.equals("move")) {
                move.put(event.toJsonArray());
            }

            if (action.equals("up")) {
                up.put(event.toJsonArray());
            }
        }

        JSONObject result = new JSONObject();
        result.put("down", down);
        result.put("move", move);
        result.put("up", up);
        return result;
    }

    public void onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) return;

        TouchEvent event = TouchEvent.fromMotionEvent(motionEvent);
        if (event == null) return;

        touchEvents.offer(event);

        if (event.getAction().equals("up")) {
            // A touch-up triggers a tracking tick, which onTrackingTick throttles by its minimum
            // interval. The resulting collection drains this same buffer.
            DradadexCore.getInstance().onTrackingTick();
        }
    }
}
