/*
 * Sealed hierarchy of coupon history UI events, so a when over it can cover every case without an
 * else branch; four carry a coupon marker string, OnEventClicked carries an int event id and
 * OnCouponSellChangeToggle carries a BetSellChangeOption.
 */
package com.meldalor.history.api.ui.event

import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.meldalor.coupon.api.domain.data.CouponKind

sealed class CouponHistoryIncomingUiEvent {

    data class OnCouponSubscribeToggle(
        val marker: String,
        val isSubscribed: Boolean
    ) :
        CouponHistoryIncomingUiEvent()

    data class OnEventClicked(val eventId: Int) : CouponHistoryIncomingUiEvent()

    data class ToggleBets(val marker: String) : CouponHistoryIncomingUiEvent()

    data class CreateTicket(val marker: String) : CouponHistoryIncomingUiEvent()

    data class OnCouponSellClicked(
        val marker: String,
        val price: Double,
        val couponKind: CouponKind
    ) :
        CouponHistoryIncomingUiEvent()

    data class OnCouponSellChangeToggle(
        val change: BetSellChangeOption
    ) : CouponHistoryIncomingUiEvent()
}
