/*
 * Passes each event update, quote update, item alteration and registration call on to every
 * wrapped updater, in the order they were given to the constructor, so several adapters can be
 * driven as one.
 */
package com.meldalor.betting.domain.usecase.betplace.core.adapter

import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.coupon.domain.data.CouponItem

/**
 * Составной апдейтер
 */
class CompositeCouponItemUpdater<E, Q>(
        vararg private val updaters: ICouponItemUpdater<E, Q>
) : ICouponItemUpdater<E, Q> {

    /**
     * Every argument, the predicate included, goes to each child unchanged; with no updaters,
     * every call does nothing.
     */
    override fun updateEvents(events: List<E>, allowPartialUpdate: Boolean, couponItemPredicate: (CouponItem) -> Boolean) {
        updaters.forEach { it.updateEvents(events, allowPartialUpdate, couponItemPredicate) }
    }

    override fun updateQuotes(quoteUpdates: List<QuoteUpdate<Q>>, allowPartialUpdate: Boolean, couponItemPredicate: (CouponItem) -> Boolean) {
        updaters.forEach { it.updateQuotes(quoteUpdates, allowPartialUpdate, couponItemPredicate) }
    }

    override fun alterCouponItems(mapper: (CouponItem) -> CouponItem, couponItemPredicate: (CouponItem) -> Boolean) {
        updaters.forEach { it.alterCouponItems(mapper, couponItemPredicate) }
    }

    override fun register() {
        updaters.forEach { it.register() }
    }

    override fun unregister() {
        updaters.forEach { it.unregister() }
    }
}
