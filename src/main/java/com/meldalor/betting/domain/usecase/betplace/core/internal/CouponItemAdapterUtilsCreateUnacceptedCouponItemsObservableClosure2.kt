/*
 * Maps each new list of unaccepted coupon items to an observable of that list as event and quote
 * updates change it. It does this by passing the captured update streams and adapters to
 * CouponItemAdapterUtils.createCouponItemsChangesAccumObservable. As an RxJava Function that
 * returns an Observable, it fits operators such as flatMap or switchMap, where each incoming list
 * gets its own stream.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.update.EventsUpdateInfo
import com.meldalor.betting.domain.data.update.QuotesUpdateInfo
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.coupon.domain.data.CouponItem

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class CouponItemAdapterUtilsCreateUnacceptedCouponItemsObservableClosure2<E, Q>(
    private val rxEventUpdates: Observable<EventsUpdateInfo<E>>,
    private val rxQuoteUpdates: Observable<QuotesUpdateInfo<Q>>,
    private val eventAdapter: IEventAdapter<in E, out Q>,
    private val quoteAdapter: IQuoteAdapter<in Q>
) : Function<List<CouponItem>, Observable<List<CouponItem>>> {
    override fun apply(newUnacceptedCouponItems: List<CouponItem>): Observable<List<CouponItem>> =
        CouponItemAdapterUtils.createCouponItemsChangesAccumObservable(
            sourceCouponItems = newUnacceptedCouponItems,
            rxEventUpdates = rxEventUpdates,
            rxQuoteUpdates = rxQuoteUpdates,
            eventAdapter = eventAdapter,
            quoteAdapter = quoteAdapter
        )
}
