/*
 * Declares how existing coupon items change, from new events, quote updates or a mapping function,
 * alongside register and unregister calls; each change call takes a predicate that limits which
 * items are touched, and by default it accepts every item.
 */
package com.meldalor.betting.api.domain.usecase.adapter

import com.meldalor.betting.api.domain.data.QuoteUpdate
import com.meldalor.coupon.api.domain.data.CouponItem

interface ICouponItemUpdater<E, Q> {

    fun register()

    fun unregister()

    fun updateEvents(
        events: List<E>,
        allowPartialUpdate: Boolean = true,
        couponItemPredicate: (item: CouponItem) -> Boolean = { true }
    )

    fun updateQuotes(
        quoteUpdates: List<QuoteUpdate<Q>>,
        allowPartialUpdate: Boolean = true,
        couponItemPredicate: (item: CouponItem) -> Boolean = { true }
    )

    /**
     * Unlike the two update calls, this one takes no allowPartialUpdate flag.
     */
    fun alterCouponItems(
        mapper: (item: CouponItem) -> CouponItem,
        couponItemPredicate: (item: CouponItem) -> Boolean = { true }
    )
}
