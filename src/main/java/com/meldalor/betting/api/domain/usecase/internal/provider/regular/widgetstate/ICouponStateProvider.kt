package com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting.api.domain.data.CouponState

import io.reactivex.Observable

/**
 * Source of the overall coupon state.
 */
interface ICouponStateProvider {
    /**
     * Emits with the [CouponState] on every coupon state update.
     */
    val rxCouponState: Observable<CouponState>
}
