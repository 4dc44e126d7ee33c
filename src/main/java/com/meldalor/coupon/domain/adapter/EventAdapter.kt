/*
 * Adapts a slip Bet to the betting module's event view. Event data is read from the bet's event
 * and blocking state from its factor. Most getters go through evaluateUnlessRemoved, so once the
 * event is flagged removed they return null instead of its fields. The event id, the score-hidden
 * flag and the finished flag are read regardless.
 */
package com.meldalor.coupon.domain.adapter

import com.meldalor.betting.domain.data.EventQuotes
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.slip_info.model.Bet

class EventAdapter: IEventAdapter<Bet, Bet> {
    override fun getEventId(event: Bet): Int = event.event.id

    override fun getRootEventId(event: Bet): Int? {
        return evaluateUnlessRemoved(event.event) { it.rootId }
    }

    override fun getLineType(event: Bet): LineType? {
        return evaluateUnlessRemoved(event.event) { it.lineType }
    }

    override fun getDisciplineId(event: Bet): Int? {
        return evaluateUnlessRemoved(event.event) { it.disciplineId }
    }

    override fun getScore(event: Bet): Pair<Int, Int?>? {
        // The score text is split on colons and parts that are not numbers are dropped. So "2:1"
        // gives 2 to 1, "3" or "3:x" gives 3 to null, and "a:b" or "1:2:3" gives null.
        return evaluateUnlessRemoved(event.event) { it.score }?.let { score ->
            score
                .split(":")
                .mapNotNull { it.trim().toIntOrNull() }
                .let { scores ->
                    when (scores.size) {
                        1 -> scores[0] to null
                        2 -> scores[0] to scores[1]
                        else -> null
                    }
                }
        }
    }

    override fun isScoreHiddenFromUser(event: Bet): Boolean {
        return event.event.isDontShowScore
    }

    override fun getEventStartTimeMillis(event: Bet): Long? {
        // The timestamp is kept in seconds, so 1700 becomes 1700000 milliseconds.
        return evaluateUnlessRemoved(event.event) { it.startTimestampSeconds * 1000L }
    }

    override fun getLiveTimer(event: Bet): LiveTimer? {
        return evaluateUnlessRemoved(event.event) {
            // A null timer value yields null rather than a LiveTimer.
            it.timerMillis?.let { timer ->
                LiveTimer.getInstance(
                    timer,
                    it.timerDirection,
                    it.timerTimestampMillis
                )
            }
        }
    }

    // Returns false only for a present, unblocked factor; null otherwise
    override fun isBlocked(event: Bet): Boolean? {
        val factor = event.factor
        // A null isBlocked on the factor counts as not blocked.
        if (!factor.isRemoved && !(factor.isBlocked ?: false)) {
            return false
        }
        return null
    }

    override fun isFinished(event: Bet): Boolean? {
        // Finished means only that the event was removed, and the result is never null.
        return event.event.isRemoved
    }

    override fun getQuotes(event: Bet): EventQuotes<Bet> {
        // The bet itself is the only quote listed for the event.
        return EventQuotes(listOf(event), false)
    }

    private fun <T> evaluateUnlessRemoved(
        event: Bet.Event,
        block: (Bet.Event) -> T
    ): T? {
        return if (event.isRemoved) null else block(event)
    }
}
