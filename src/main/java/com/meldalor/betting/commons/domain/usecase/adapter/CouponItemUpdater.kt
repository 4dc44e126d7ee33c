/*
 * Fans every ICouponItemUpdater call out to the updaters given at construction, so several of them
 * can be driven as one.
 */
package com.meldalor.betting.commons.domain.usecase.adapter

import com.meldalor.betting.api.domain.data.QuoteUpdate
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.coupon.api.domain.data.CouponItem

/**
 * Updaters are called in argument order. With none, every call does nothing, and an exception from
 * one stops the updaters after it.
 */
class CouponItemUpdater<E, Q>(
    private vararg val updaters: ICouponItemUpdater<E, Q>
) : ICouponItemUpdater<E, Q> {

    override fun updateEvents(
        events: List<E>,
        allowPartialUpdate: Boolean,
        couponItemPredicate: (CouponItem) -> Boolean
    ) {
        updaters.forEach {
            it.updateEvents(events, allowPartialUpdate, couponItemPredicate)
        }
    }

    override fun updateQuotes(
        quoteUpdates: List<QuoteUpdate<Q>>,
        allowPartialUpdate: Boolean,
        couponItemPredicate: (CouponItem) -> Boolean
    ) {
        updaters.forEach {
            it.updateQuotes(quoteUpdates, allowPartialUpdate, couponItemPredicate)
        }
    }

    override fun alterCouponItems(
        mapper: (CouponItem) -> CouponItem,
        couponItemPredicate: (CouponItem) -> Boolean
    ) {
        updaters.forEach { it.alterCouponItems(mapper, couponItemPredicate) }
    }

    override fun register() {
        updaters.forEach {
            it.register()
        }
    }

    /**
     * Unregisters in the same order as register, not in reverse.
     */
    override fun unregister() {
        updaters.forEach {
            it.unregister()
        }
    }
}
