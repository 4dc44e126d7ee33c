package com.meldalor.coupon.api.domain.adapter

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.coupon.api.domain.data.EventQuotes

/**
 * Lets the coupon logic read events of any type E whose quotes are of type Q.
 */
interface IEventAdapter<E, Q> {

    fun getEventId(event: E): Int

    /**
     * Null when the start time is unknown.
     */
    fun getEventStartTimeMillis(event: E): Long?

    fun getScore(event: E): Pair<Int?, Int?>?

    fun getLiveTimer(event: E): LiveTimer?

    fun isScoreHiddenFromUser(event: E): Boolean

    /**
     * Nullable getters return null when the source event lacks that field.
     */
    fun getLineType(event: E): LineType?

    fun getSpecialScore(event: E): Pair<String?, String?>?

    fun isBlocked(event: E): Boolean?

    fun isFinished(event: E): Boolean?

    fun getDisciplineId(event: E): Int?

    fun getRootEventId(event: E): Int?

    /**
     * All possible Quotes of this event. Each [Q] from the [EventQuotes]
     * should be adapted using the [IQuoteAdapter].
     */
    fun getQuotes(event: E): EventQuotes<Q>?
}
