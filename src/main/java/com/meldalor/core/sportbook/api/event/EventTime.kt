/*
 * Describes when a sportsbook event takes place as a sealed hierarchy, so a when expression can
 * cover every state: empty, upcoming, live with or without a timer, finished, or not started with
 * a comment. The nullable start timestamp is held in the base class. Upcoming and
 * Live.WithoutTimer require a non-null one, while Empty always passes null.
 */
package com.meldalor.core.sportbook.api.event

sealed class EventTime(
    val startTimeTimestampMillis: Long?
) {

    /**
     * A single object, so every empty time is the same instance and carries no start timestamp.
     */
    object Empty : EventTime(startTimeTimestampMillis = null)

    class Upcoming(
        startTimeTimestampMillis: Long
    ) : EventTime(startTimeTimestampMillis)

    sealed class Live(
        startTimeTimestampMillis: Long?
    ) : EventTime(startTimeTimestampMillis) {

        abstract val extraTime: String?
        abstract val timeout: String?

        class WithTimer(
            val timerMillis: Long,
            val timerDirection: TimerDirection,
            val timerTimestampMillis: Long?,
            startTimeTimestampMillis: Long?,
            override val extraTime: String?,
            override val timeout: String?
        ) : Live(startTimeTimestampMillis)

        class WithoutTimer(
            startTimeTimestampMillis: Long,
            override val extraTime: String?,
            override val timeout: String?
        ) : Live(startTimeTimestampMillis)
    }

    class Finished(startTimeTimestampMillis: Long?) : EventTime(startTimeTimestampMillis)

    class NotStarted(
        val comment: String,
        startTimeTimestampMillis: Long?
    ) : EventTime(startTimeTimestampMillis)
}
