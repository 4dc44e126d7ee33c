/*
 * Contract exposing the current bet coupon as a stream, plus a Completable that tracks its
 * changes.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.sdk.bet.model.Coupon

import io.reactivex.Completable
import io.reactivex.Observable

interface ICouponProvider {

    val rxCoupon: Observable<Coupon>

    fun trackCouponChanges(): Completable
}
