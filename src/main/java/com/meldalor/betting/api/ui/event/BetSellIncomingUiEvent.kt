/*
 * Events for the bet sell flow: close it, or confirm a coupon chosen by marker, price and kind.
 */
package com.meldalor.betting.api.ui.event

import com.meldalor.coupon.api.domain.data.CouponKind

sealed class BetSellIncomingUiEvent {

    object CloseCouponSell : BetSellIncomingUiEvent()

    data class OnCouponSellConfirmClicked(
        val marker: String,
        val price: Double,
        val couponKind: CouponKind
    ) : BetSellIncomingUiEvent()
}
