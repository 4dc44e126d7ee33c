/*
 * Holds one block entry from a line update: an event id, the block state as its raw string, and
 * the ids of the affected factors.
 */
package com.meldalor.sdk.tablet.line.response;

import android.util.Log;

import com.meldalor.core.util.GeneralUtils;

import java.util.Collections;
import java.util.List;

public class JsBlock {

    private int eventId;
    private String state;
    private List<Integer> factors;

    public int getEventId() {
        return eventId;
    }

    /**
     * Matches the raw string against each State's jsValue. A string that matches none is logged
     * and read as UNBLOCKED, so callers never get null.
     */
    public State getState() {
        for (State s : State.values()) {
            if (GeneralUtils.equals(state, s.jsValue)) {
                return s;
            }
        }

        Log.w("Meldalor", "Unknown state: \"" + state + "\"");
        return State.UNBLOCKED;
    }

    public List<Integer> getFactors() {
        return factors == null ? Collections.emptyList() : factors;
    }

    public enum State {

        PARTIAL("partial"),
        BLOCKED("blocked"),
        UNBLOCKED("unblocked");

        final String jsValue;

        State(String jsValue) {
            this.jsValue = jsValue;
        }
    }
}
