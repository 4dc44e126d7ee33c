/*
 * Reads event-level data out of a BetDTO for the coupon's generic event interface; each bet
 * carries its own event and factor. Most getters go through evaluateUnlessRemoved and return null
 * once the event is removed. The id, the hidden-score flag and the finished state are read
 * regardless, and isBlocked looks at the factor rather than the event.
 */
package com.meldalor.coupon.commons.domain.adapter

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.data.EventQuotes
import com.meldalor.coupon.commons.network.data.BetDTO

class EventAdapter : IEventAdapter<BetDTO, BetDTO> {

    override fun getEventId(event: BetDTO): Int = event.event.id

    override fun getRootEventId(event: BetDTO): Int? = evaluateUnlessRemoved(event.event) { it.rootId }

    override fun getLineType(event: BetDTO): LineType? = evaluateUnlessRemoved(event.event) { it.lineType }

    override fun getDisciplineId(event: BetDTO): Int? = evaluateUnlessRemoved(event.event) { it.disciplineId }

    /**
     * Seconds are multiplied by 1000 to get milliseconds, e.g. 1500 seconds gives 1500000.
     */
    override fun getEventStartTimeMillis(event: BetDTO): Long? = evaluateUnlessRemoved(event.event) { (it.startTimestampSeconds * 1000L).toLong() }

    /**
     * A timer is built only when timerMillis is present; otherwise the result is null.
     */
    override fun getLiveTimer(event: BetDTO): LiveTimer? = evaluateUnlessRemoved(event.event) { it.timerMillis?.let { timerMillis -> LiveTimer(timerMillis, it.timerDirection, it.timerTimestampMillis, null) } }

    /**
     * Splits the score on ":" and drops parts that are not integers, so "2 : 1" gives 2 to 1,
     * "1:x" gives 1 to null, and three numbers or none give null.
     */
    override fun getScore(event: BetDTO): Pair<Int, Int?>? {
        return evaluateUnlessRemoved(event.event) {
            it.score?.split(":")?.mapNotNull { it.trim().toIntOrNull() }?.let {
                when (it.size) {
                    1 -> it[0] to null
                    2 -> it[0] to it[1]
                    else -> null
                }
            }
        }
    }

    override fun getSpecialScore(event: BetDTO): Pair<String, String>? = null

    override fun isScoreHiddenFromUser(event: BetDTO): Boolean = event.event.isDontShowScore

    // false only for a present, unblocked factor; null otherwise
    override fun isBlocked(event: BetDTO): Boolean? = if (!event.factor.isRemoved() && event.factor.isBlocked != true) false else null

    /**
     * A removed event counts as finished.
     */
    override fun isFinished(event: BetDTO): Boolean? = event.event.isRemoved()

    /**
     * Each bet stands as the only quote of its own event.
     */
    override fun getQuotes(event: BetDTO): EventQuotes<BetDTO> = EventQuotes(listOf(event), false)

    private fun<T> evaluateUnlessRemoved(event: BetDTO.Event, block: (BetDTO.Event) -> T): T? = if (event.isRemoved()) null else block(event)
}
