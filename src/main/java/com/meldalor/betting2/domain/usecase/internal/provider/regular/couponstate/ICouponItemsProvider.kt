/*
 * Contract for a source of coupon item bundles and of item lists split by acceptance state. It
 * also gives one-shot snapshots of blocked and removed bundles, a tracking Completable, and a
 * factory for typed item updaters.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ICouponItemsProvider {

    val rxCouponItemBundles: Observable<List<CouponItemBundle>>

    val rxUnacceptedCouponItems: Observable<List<CouponItem>>
    val rxUserAcceptedCouponItems: Observable<List<CouponItem>>
    val rxLastAcceptedCouponItems: Observable<List<CouponItem>>

    /**
     * A Single yields one snapshot and does not follow later changes.
     */
    val allBlockedCouponItems: Single<List<CouponItemBundle>>
    val allRemovedCouponItems: Single<List<CouponItemBundle>>

    fun trackCouponChanges(): Completable

    /**
     * Q must be non-null, and the returned updater uses the same event and quote types as both
     * adapters.
     */
    fun <E, Q : Any> createCouponItemUpdater(
        eventAdapter: IEventAdapter<E, Q>,
        quoteAdapter: IQuoteAdapter<Q>
    ): ICouponItemUpdater<E, Q>
}
