package com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting.api.domain.data.CouponModeBarState
import com.meldalor.betting.api.domain.usecase.BetStateAction

import io.reactivex.Observable

/**
 * Source of the coupon mode bar state and of the actions it requests.
 */
interface ICouponModeBarStateProvider {
    /**
     * Emits with the [CouponModeBarState] on every coupon state update.
     */
    val rxCouponModeBarState: Observable<CouponModeBarState>

    /**
     * Don't forget to clear the listeners!
     */
    fun setOnActionsRequestedListener(onActionsRequestedListener: (List<BetStateAction>) -> Unit)
}
