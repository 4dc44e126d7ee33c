package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.update.EventUpdate
import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.coupon.domain.data.CouponItem

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class CouponItemAdapterUtilsCreateUnacceptedCouponItemsObservableClosure2(
    private val rxEventUpdates: Observable<List<EventUpdate>>,
    private val rxQuoteUpdates: Observable<List<QuoteUpdate>>,
    private val eventAdapter: IEventAdapter,
    private val quoteAdapter: IQuoteAdapter
) : Function<List<CouponItem>, Observable<List<CouponItem>>> {
    /**
     * Each new unaccepted list starts its own accumulation over the same shared event and quote
     * update streams. Changes accumulated for an earlier list are not carried over.
     */
    override fun apply(newUnacceptedCouponItems: List<CouponItem>): Observable<List<CouponItem>> =
        CouponItemAdapterUtils.createCouponItemsChangesAccumObservable(
            couponItems = newUnacceptedCouponItems,
            rxEventUpdates = rxEventUpdates,
            rxQuoteUpdates = rxQuoteUpdates,
            eventAdapter = eventAdapter,
            quoteAdapter = quoteAdapter
        )
}
