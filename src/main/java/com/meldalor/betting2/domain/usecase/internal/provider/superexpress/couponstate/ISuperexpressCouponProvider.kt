/*
 * Contract for a stream of superexpress coupons built from the current bet inputs.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.superexpress.couponstate

import com.meldalor.sdk.superexpress.model.SuperexpressCoupon

import io.reactivex.Observable

interface ISuperexpressCouponProvider {
    val rxCoupon: Observable<SuperexpressCoupon>
}
