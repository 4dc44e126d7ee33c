/*
 * Reads coupon fields from an event of any type E; most getters may return null, which
 * CouponItemCreator replaces with defaults.
 */
package com.meldalor.betting.domain.usecase.betplace.core.adapter

import com.meldalor.betting.domain.data.EventQuotes
import com.meldalor.coupon.ui.vo.LiveTimer
import com.meldalor.sdk.line.model.LineType

interface IEventAdapter<in E, out Q> {

    fun getLineType(event: E): LineType?
    fun getDisciplineId(event: E): Int?
    fun getRootEventId(event: E): Int?
    fun getEventId(event: E): Int
    fun getScore(event: E): Pair<Int?, Int?>?
    fun isScoreHiddenFromUser(event: E): Boolean
    fun getEventStartTimeMillis(event: E): Long?
    fun getLiveTimer(event: E): LiveTimer?
    fun getQuotes(event: E): EventQuotes<Q>?
    fun isBlocked(event: E): Boolean?
    fun isFinished(event: E): Boolean?
}
