/*
 * Bundles a coupon item creator and updater built from one event adapter and one quote adapter.
 * The creator is built eagerly at construction. The updater comes from the bet use case on first
 * access and is registered right then, so it registers once and only if used.
 */
package com.meldalor.betting2.domain.usecase

import com.meldalor.betting.domain.usecase.betplace.core.adapter.CouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemCreator
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter

class CouponItemAdapterUC<E : Any, Q : Any>(
    betUC: IBetUC,
    eventAdapter: IEventAdapter<E, Q>,
    quoteAdapter: IQuoteAdapter<Q>,
) : ICouponItemAdapterUC<E, Q> {

    private val betUC = betUC
    private val eventAdapter = eventAdapter
    private val quoteAdapter = quoteAdapter

    override val couponItemCreator: ICouponItemCreator<E, Q> = CouponItemCreator(
        eventAdapter = eventAdapter,
        quoteAdapter = quoteAdapter
    )

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still create and
     * register one updater.
     */
    override val couponItemUpdater: ICouponItemUpdater<E, Q> by lazy {
        betUC.createCouponItemUpdater(
            eventAdapter = eventAdapter,
            quoteAdapter = quoteAdapter
        ).also {
            it.register()
        }
    }

}
