/*
 * Contract for a mode-bar state stream, plus a setter that registers the callback receiving
 * requested bet state actions.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate

import com.meldalor.betting2.domain.data.CouponModeBarState
import com.meldalor.betting2.domain.usecase.BetStateAction

import io.reactivex.Observable

internal interface ICouponModeBarStateProvider {
    val rxCouponModeBarState: Observable<CouponModeBarState>

    fun setOnActionsRequestedListener(onActionsRequestedListener: (List<BetStateAction>) -> Unit)
}
