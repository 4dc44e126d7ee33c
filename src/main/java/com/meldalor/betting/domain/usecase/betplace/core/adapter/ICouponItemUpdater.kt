/*
 * Contract for pushing event and quote updates or item rewrites, plus registration with an owner.
 */
package com.meldalor.betting.domain.usecase.betplace.core.adapter

import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.coupon.domain.data.CouponItem

interface ICouponItemUpdater<E, Q> {
    /**
     * By default allowPartialUpdate is true and the predicate matches every item; the predicate
     * limits which items a call applies to.
     */
    fun updateEvents(
            events: List<E>,
            allowPartialUpdate: Boolean = true,
            couponItemPredicate: (CouponItem) -> Boolean = { true }
    )

    fun updateQuotes(
            quoteUpdates: List<QuoteUpdate<Q>>,
            allowPartialUpdate: Boolean = true,
            couponItemPredicate: (CouponItem) -> Boolean = { true }
    )

    fun alterCouponItems(
            mapper: (CouponItem) -> CouponItem,
            couponItemPredicate: (CouponItem) -> Boolean = { true }
    )

    fun register()
    fun unregister()
}
