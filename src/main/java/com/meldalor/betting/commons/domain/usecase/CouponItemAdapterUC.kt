/*
 * Wires event and quote adapters into a coupon item creator and updater. The creator is built as
 * soon as the object is, from both adapters. The updater is built on first read by betUC and
 * registered right after it is created.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.IBetUC
import com.meldalor.betting.api.domain.usecase.ICouponItemAdapterUC
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemCreator
import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.betting.commons.domain.usecase.adapter.CouponItemCreator
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter

internal class CouponItemAdapterUC<E : Any, Q : Any>(
    private val betUC: IBetUC,
    eventAdapter: IEventAdapter<E, Q>,
    quoteAdapter: IQuoteAdapter<Q>
) : ICouponItemAdapterUC<E, Q> {

    private val eventAdapter = eventAdapter
    private val quoteAdapter = quoteAdapter
    /**
     * Built eagerly with the same two adapters that the lazy updater later receives.
     */
    override val couponItemCreator: ICouponItemCreator<E, Q> = CouponItemCreator(eventAdapter, quoteAdapter)

    /**
     * Kotlin's default lazy is synchronized, so the updater is created and registered at most
     * once, and never if it is not read.
     */
    override val couponItemUpdater: ICouponItemUpdater<E, Q> by lazy {
        betUC.createCouponItemUpdater(this.eventAdapter, this.quoteAdapter).also { it.register() }
    }
}
