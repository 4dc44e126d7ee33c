/*
 * Declares one call that builds a CouponItem from an event of type E, a quote of type Q, a
 * BetSource and a nullable combo flag.
 */
package com.meldalor.betting.api.domain.usecase.adapter

import com.meldalor.coupon.api.domain.data.BetSource
import com.meldalor.coupon.api.domain.data.CouponItem

interface ICouponItemCreator<E, Q> {

    fun createCouponItem(event: E, quote: Q, source: BetSource, isCombo: Boolean?): CouponItem
}
