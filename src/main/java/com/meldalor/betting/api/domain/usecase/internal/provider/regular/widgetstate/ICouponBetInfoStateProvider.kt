package com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting.api.domain.data.CouponBetInfoState

import io.reactivex.Observable

/**
 * Source of the bet info for the whole coupon.
 */
interface ICouponBetInfoStateProvider {
    /**
     * Emits with the [CouponBetInfoState] on every coupon state update.
     */
    val rxCouponBetInfoState: Observable<CouponBetInfoState>
}
