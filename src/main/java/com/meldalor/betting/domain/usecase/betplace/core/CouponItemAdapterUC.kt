/*
 * Bundles a coupon item creator and a coupon item updater that are built from one pair of event
 * and quote adapters. The creator is built when the object is constructed. The updater is obtained
 * from betUC on first access and is registered right away.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.domain.usecase.betplace.core.adapter.CouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter

@Deprecated(
    message = "Use adapter from betting2 instead",
    replaceWith = ReplaceWith("CouponItemAdapterUC", "com.meldalor.betting2.domain.usecase.CouponItemAdapterUC")
)
class CouponItemAdapterUC<E, Q>(
    private val betUC: IBetUC,
    eventAdapter: IEventAdapter<in E, out Q>,
    quoteAdapter: IQuoteAdapter<in Q>
) : ICouponItemAdapterUC<E, Q> {

    /**
     * The unchecked casts drop the in/out variance of the parameters, so the adapters can be
     * handed on where exact E and Q types are expected.
     */
    @Suppress("UNCHECKED_CAST")
    private val eventAdapter: IEventAdapter<E, Q> = eventAdapter as IEventAdapter<E, Q>

    @Suppress("UNCHECKED_CAST")
    private val quoteAdapter: IQuoteAdapter<Q> = quoteAdapter as IQuoteAdapter<Q>

    /**
     * In this initializer the names refer to the constructor parameters, not to the cast fields,
     * because parameters shadow properties.
     */
    override val couponItemCreator: ICouponItemCreator<E, Q> = CouponItemCreator(eventAdapter, quoteAdapter)

    /**
     * Because the updater is lazy, createCouponItemUpdater and register run once, on the first
     * read. If the updater is never read, they do not run at all.
     */
    override val couponItemUpdater: ICouponItemUpdater<E, Q> by lazy {
        betUC.createCouponItemUpdater(this.eventAdapter, this.quoteAdapter).apply {
            register()
        }
    }
}
