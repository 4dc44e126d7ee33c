/*
 * Names each comment fragment kind that getCommentWithout can strip.
 */
package com.meldalor.core.sportbook.api.event

enum class EventCommentType {
    RED_CARDS,
    PERIOD,
    EXTERNAL_URL,
    TIMEOUT,
    OVERTIME,
    SETS,
    SCORES,
    EVENT_FINISHED,
    EVENT_SUSPEND,
    EVENT_NOT_STARTED,
    PREVIOUS_MATCH
}
