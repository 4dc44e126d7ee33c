/*
 * Creates one coupon item from an event, a quote and the bet source.
 */
package com.meldalor.betting.domain.usecase.betplace.core.adapter

import com.meldalor.betting2.domain.data.BetSource
import com.meldalor.coupon.domain.data.CouponItem

interface ICouponItemCreator<E, Q> {
    fun createCouponItem(event: E, quote: Q, source: BetSource): CouponItem
}
