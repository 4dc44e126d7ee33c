/*
 * Adapts a WebCouponItem, a flat record of one selection, to the event interface. Only the id,
 * root id and line type come from the item. The other getters return fixed values, so such events
 * are never finished, never hide their score and carry no quotes of their own.
 */
package com.meldalor.coupon.commons.domain.adapter

import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.timer.data.LiveTimer
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.data.EventQuotes
import com.meldalor.coupon.commons.domain.data.WebCouponItem

class WebEventAdapter: IEventAdapter<WebCouponItem, WebCouponItem> {

    override fun getEventId(event: WebCouponItem): Int = event.eventId

    override fun getRootEventId(event: WebCouponItem): Int? = event.rootEventId

    /**
     * Only the exact place value "live" maps to LIVE; any other value maps to UPCOMING.
     */
    override fun getLineType(event: WebCouponItem): LineType? = if (event.place == "live") LineType.LIVE else LineType.UPCOMING

    override fun getDisciplineId(event: WebCouponItem): Int? = null

    override fun getEventStartTimeMillis(event: WebCouponItem): Long? = null

    override fun getLiveTimer(event: WebCouponItem): LiveTimer? = null

    override fun getScore(event: WebCouponItem): Pair<Int, Int?>? = null

    override fun getSpecialScore(event: WebCouponItem): Pair<String, String>? = null

    override fun isScoreHiddenFromUser(event: WebCouponItem): Boolean = false

    override fun isBlocked(event: WebCouponItem): Boolean? = null

    override fun isFinished(event: WebCouponItem): Boolean? = false

    /**
     * Returns an empty quote list, unlike EventAdapter, which wraps the bet itself.
     */
    override fun getQuotes(event: WebCouponItem): EventQuotes<WebCouponItem> = EventQuotes(emptyList(), false)
}
