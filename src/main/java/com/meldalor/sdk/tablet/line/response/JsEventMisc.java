/*
 * Holds the live extras of one event: two scores, a comment, a timer direction, timer seconds with
 * the timestamp of their last update, and tv ids. Every field except id may be absent.
 */
package com.meldalor.sdk.tablet.line.response;

import java.util.Collections;
import java.util.List;

public class JsEventMisc {

    private int id;
    private Integer score1;
    private Integer score2;
    private String comment;
    private Integer timerDirection;
    private Long timerSeconds;
    private Long timerUpdateTimestamp;
    private List<Integer> tv;

    public int getId() {
        return id;
    }

    public Integer getScore1() {
        return score1;
    }

    public Integer getScore2() {
        return score2;
    }

    public String getComment() {
        return comment;
    }

    public Integer getTimerDirection() {
        return timerDirection;
    }

    public Long getTimerSeconds() {
        return timerSeconds;
    }

    public Long getTimerUpdateTimestamp() {
        return timerUpdateTimestamp;
    }

    public List<Integer> getTv() {
        // Unlike JsEvent.getTv, a missing list comes back empty rather than null.
        return tv == null ? Collections.emptyList() : tv;
    }

}
