/*
 * Contract for accepting coupon item changes, either all at once or per quote ID, plus an
 * auto-accept stream.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.data.dto.CompositeQuoteID

import io.reactivex.Completable

interface ICouponChangesAcceptor {

    fun acceptAllChanges(): Completable

    fun acceptSingleChange(couponItemID: CompositeQuoteID): Completable

    val rxCouponAutoacceptStream: Completable
}
