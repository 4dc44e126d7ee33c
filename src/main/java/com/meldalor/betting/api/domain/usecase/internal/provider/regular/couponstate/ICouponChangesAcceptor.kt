/*
 * Accepts coupon changes, all at once or per CompositeQuoteID, and exposes an auto-accept stream
 * as a Completable.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.core.api.domain.CompositeQuoteID

import io.reactivex.Completable

interface ICouponChangesAcceptor {

    val rxCouponAutoacceptStream: Completable

    fun acceptAllChanges(): Completable

    fun acceptSingleChange(id: CompositeQuoteID): Completable
}
