/*
 * Contract for a source that streams combined coupon states as an Observable.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting2.domain.data.CouponState

import io.reactivex.Observable

internal interface ICouponStateProvider {
    val rxCouponState: Observable<CouponState>
}
