/*
 * Builds the stream set used before the coupon itself is shown: a mode-bar state derived from the
 * use case's coupon item bundles, express aggregate quote and bet type, wrapped in
 * BetStateStreams.ReadyForCoupon.
 */
package com.meldalor.betting.commons.domain.usecase.internal.statestream

import com.meldalor.betting.api.domain.data.BetStateStreams
import com.meldalor.betting.api.domain.usecase.BetStateAction
import com.meldalor.betting.api.domain.usecase.ICouponStateUC
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.widgetstate.ICouponModeBarStateProvider
import com.meldalor.betting.commons.domain.usecase.internal.provider.regular.widgetstate.CouponModeBarStateProvider

internal class ReadyForCouponStateStreamProvider(couponStateUC: ICouponStateUC) {

    private val couponModeBarStateProvider: ICouponModeBarStateProvider = CouponModeBarStateProvider(
        rxCouponItemBundles = couponStateUC.couponItemsProvider.rxCouponItemBundles,
        rxExpressCoefficient = couponStateUC.couponExpressQuoteProvider.rxExpressAggregateQuote,
        rxBetType = couponStateUC.rxBetType
    )

    fun create(): BetStateStreams.ReadyForCoupon = BetStateStreams.ReadyForCoupon(
        rxCouponModeBarState = couponModeBarStateProvider.rxCouponModeBarState
    )

    /**
     * Passes the listener to the same mode-bar provider whose stream create() exposes, so the
     * caller receives the list of BetStateAction values that the bar requests.
     */
    fun setOnActionsRequestedListener(onActionsRequestedListener: (List<BetStateAction>) -> Unit) {
        couponModeBarStateProvider.setOnActionsRequestedListener(onActionsRequestedListener)
    }
}
