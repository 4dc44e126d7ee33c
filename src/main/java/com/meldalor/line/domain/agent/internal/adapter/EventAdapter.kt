/*
 * Adapts an Event to the IEventAdapter contract by reading each value straight from the event's
 * own getters, adding defaults where a value can be missing. The adapter holds no state, so any
 * call can be made in any order. It supplies no quotes.
 */
package com.meldalor.line.domain.agent.internal.adapter

import com.meldalor.betting.domain.data.EventQuotes
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.tablet.line.response.JsCustomFactor
import com.meldalor.utils.asKotlinPair

class EventAdapter : IEventAdapter<Event, JsCustomFactor> {

    /**
     * An event without a line type is treated as UPCOMING rather than null.
     */
    override fun getLineType(event: Event): LineType = event.getLineType() ?: LineType.UPCOMING

    override fun getDisciplineId(event: Event): Int? = event.getSportKind()

    // A parent id of 0 means the event itself is the root
    override fun getRootEventId(event: Event): Int? = if (event.getParentId() == 0) event.getId() else event.getParentId()

    override fun getEventId(event: Event): Int = event.getId()

    override fun getScore(event: Event): Pair<Int?, Int?> {
        // A missing score becomes a pair of nulls, so callers always get a pair back.
        return event.getScore() ?.asKotlinPair() ?: (null to null)
    }

    override fun isScoreHiddenFromUser(event: Event): Boolean = event.isDontShowScore()

    override fun getEventStartTimeMillis(event: Event): Long? = event.getStartTimestampMillis()

    /**
     * A timer is built only when timer seconds are present: 90 seconds becomes 90000 ms, with
     * direction and timestamp copied from the event and no system timestamp.
     */
    override fun getLiveTimer(event: Event): LiveTimer? = event.getTimerSeconds()?.let {
        LiveTimer(
            timerMillis = MILLISECOND_PER_SECOND * it.toLong(),
            timerDirection = event.getTimerDirection(),
            timerTimestampMillis = event.getTimerTimestampMillis(),
            systemTimestampMillis = null
        )
    }

    override fun isBlocked(event: Event): Boolean? = event.isBlocked

    /**
     * The event counts as finished when placing is not active, even if it is not itself marked
     * finished.
     */
    override fun isFinished(event: Event): Boolean? = event.isPlaceNotActive() || event.isFinished()

    /**
     * Quotes are not supplied through this adapter.
     */
    override fun getQuotes(event: Event): EventQuotes<JsCustomFactor>? = null

    private companion object {

        private const val MILLISECOND_PER_SECOND = 1000
    }
}
