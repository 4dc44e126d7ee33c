/*
 * Supplies coupon items as RxJava streams of bundles and of accepted or unaccepted items, with
 * one-shot Single lookups of blocked and removed bundles.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.CouponItemBundle

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ICouponItemsProvider {

    val rxCouponItemBundles: Observable<List<CouponItemBundle>>

    val rxUserAcceptedCouponItems: Observable<List<CouponItem>>

    val rxLastAcceptedCouponItems: Observable<List<CouponItem>>

    val allBlockedCouponItems: Single<List<CouponItemBundle>>

    val allRemovedCouponItems: Single<List<CouponItemBundle>>

    val rxUnacceptedCouponItems: Observable<List<CouponItem>>

    fun trackCouponChanges(): Completable

    /**
     * Use-site variance accepts an event adapter typed for a supertype of E or a subtype of Q, and
     * a quote adapter typed for a supertype of Q.
     */
    fun <E, Q> createCouponItemUpdater(
            eventAdapter: IEventAdapter<in E, out Q>,
            quoteAdapter: IQuoteAdapter<in Q>
    ): ICouponItemUpdater<E, Q>
}
