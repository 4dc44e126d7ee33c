/*
 * Lets the bet-placement core read a CouponItem as an event, with the same item type filling both
 * the event and quote type parameters. Each getter reads one CouponItem field directly.
 */
package com.meldalor.betting.domain.adapter

import com.meldalor.betting.domain.data.EventQuotes
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.sdk.line.model.LineType

class CouponItemEventAdapter : IEventAdapter<CouponItem, CouponItem> {

    override fun getLineType(event: CouponItem): LineType = event.lineType

    override fun getDisciplineId(event: CouponItem): Int? = event.disciplineID

    override fun getRootEventId(event: CouponItem): Int? = event.rootEventID

    override fun getEventId(event: CouponItem): Int = event.eventID

    override fun getScore(event: CouponItem): Pair<Int?, Int?>? = event.score

    override fun isScoreHiddenFromUser(event: CouponItem): Boolean = event.isScoreHiddenFromUser

    override fun getEventStartTimeMillis(event: CouponItem): Long? = event.startTimeMillis

    override fun getLiveTimer(event: CouponItem): LiveTimer? = event.liveTimer

    /**
     * Returns null for every item, so callers using this adapter never receive EventQuotes and
     * have to handle its absence.
     */
    override fun getQuotes(event: CouponItem): EventQuotes<CouponItem>? = null

    override fun isBlocked(event: CouponItem): Boolean? = event.isEventBlocked

    override fun isFinished(event: CouponItem): Boolean? = event.isEventFinished

}
