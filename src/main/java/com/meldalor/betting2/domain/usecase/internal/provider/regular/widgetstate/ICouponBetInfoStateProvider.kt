/*
 * Contract for a source that streams coupon bet info states as an Observable.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting2.domain.data.CouponBetInfoState

import io.reactivex.Observable

internal interface ICouponBetInfoStateProvider {
    val rxCouponBetInfoState: Observable<CouponBetInfoState>
}
