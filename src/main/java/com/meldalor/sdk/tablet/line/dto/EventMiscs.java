/*
 * Read-only view over an Event that exposes only its score, comment and timer fields. Each getter
 * calls the wrapped event on every call, so results follow the event rather than a copy taken at
 * construction.
 */
package com.meldalor.sdk.tablet.line.dto;

import androidx.core.util.Pair;

import com.meldalor.sdk.line.helper.EventComment;
import com.meldalor.sdk.line.model.Event;

/**
 * Wrapper for misc data of an {@link Event}
 */
public class EventMiscs {

    private final Event event;

    public EventMiscs(Event event) {
        this.event = event;
    }


    public Pair<Integer, Integer> getScore() {
        return event.getScore();
    }

    public EventComment getComment() {
        return event.getComment();
    }

    public Long getTimerTimestampMillis() {
        return event.getTimerTimestampMillis();
    }

    public Integer getTimerDirection() {
        return event.getTimerDirection();
    }

    public Integer getTimerSeconds() {
        return event.getTimerSeconds();
    }
}
