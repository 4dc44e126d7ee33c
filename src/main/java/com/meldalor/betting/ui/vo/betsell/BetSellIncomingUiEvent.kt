/*
 * Models the two events a coupon-sell UI receives: confirming a sale with marker, price and kind,
 * or closing it.
 */
package com.meldalor.betting.ui.vo.betsell

import com.meldalor.history.domain.model.CouponKind

sealed class BetSellIncomingUiEvent {
    data class OnCouponSellConfirmClicked(
        val marker: String,
        val price: Double,
        val couponKind: CouponKind,
    ) : BetSellIncomingUiEvent()

    object CloseCouponSell : BetSellIncomingUiEvent()
}
