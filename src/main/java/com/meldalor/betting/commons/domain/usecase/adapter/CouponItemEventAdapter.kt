/*
 * Lets an existing CouponItem play the role of an event by reading its event-side fields directly.
 * Code written against IEventAdapter can therefore consume items that are already on the coupon.
 */
package com.meldalor.betting.commons.domain.usecase.adapter

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.EventQuotes

class CouponItemEventAdapter : IEventAdapter<CouponItem, CouponItem> {

    override fun getLineType(event: CouponItem): LineType? =
        event.lineType

    override fun getDisciplineId(event: CouponItem): Int? =
        event.disciplineID

    override fun getRootEventId(event: CouponItem): Int? =
        event.rootEventID

    override fun getEventId(event: CouponItem): Int =
        event.eventID

    override fun getScore(event: CouponItem): Pair<Int?, Int?>? =
        event.score

    /**
     * Always returns a pair of nulls, ignoring the item. An item rebuilt through CouponItemCreator
     * with this adapter therefore loses any special score.
     */
    override fun getSpecialScore(event: CouponItem): Pair<String?, String?>? =
        null to null

    override fun isScoreHiddenFromUser(event: CouponItem): Boolean =
        event.isScoreHiddenFromUser

    override fun getEventStartTimeMillis(event: CouponItem): Long? =
        event.startTimeMillis

    override fun getLiveTimer(event: CouponItem): LiveTimer? =
        event.liveTimer

    override fun isBlocked(event: CouponItem): Boolean? =
        event.isEventBlocked

    override fun isFinished(event: CouponItem): Boolean? =
        event.isEventFinished

    /**
     * Always null, because an item carries no quote list of its own.
     */
    override fun getQuotes(event: CouponItem): EventQuotes<CouponItem>? =
        null
}
