/*
 * Builds the stream bundle for the ready-for-coupon state, which holds only the coupon mode bar
 * state derived from the coupon item bundles. It also lets a caller receive the bet actions that
 * the bar requests.
 */
package com.meldalor.betting2.domain.usecase.internal.statestream.regular

import com.meldalor.betting2.domain.data.BetStateStreams
import com.meldalor.betting2.domain.usecase.BetStateAction
import com.meldalor.betting2.domain.usecase.ICouponStateUC
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.CouponModeBarStateProvider
import com.meldalor.betting2.domain.usecase.internal.provider.regular.widgetstate.ICouponModeBarStateProvider

internal class ReadyForCouponStateStreamProvider(couponStateUC: ICouponStateUC) {
    private val couponModeBarStateProvider: ICouponModeBarStateProvider

    init {
        couponModeBarStateProvider = CouponModeBarStateProvider(
            rxCouponItemBundles = couponStateUC
                .couponItemsProvider
                .rxCouponItemBundles
        )
    }

    fun create(): BetStateStreams.ReadyForCoupon {
        return BetStateStreams.ReadyForCoupon(
            rxCouponModeBarState = couponModeBarStateProvider
                .rxCouponModeBarState
        )
    }

    /**
     * Forwards the callback unchanged to the mode bar provider, which decides when it fires and
     * with which actions.
     */
    fun setOnActionsRequestedListener(onActionsRequestedListener: (List<BetStateAction>) -> Unit) {
        couponModeBarStateProvider.setOnActionsRequestedListener(onActionsRequestedListener)
    }
}
