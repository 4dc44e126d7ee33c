/*
 * Sealed set of events that the coupon history UI sends upward. Each case carries only what its
 * handler needs: a coupon marker (plus state, price or kind), an event id, or a sell-change
 * option. An exhaustive when over it must cover all five cases.
 */
package com.meldalor.history.ui.event

import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.history.domain.model.CouponKind

sealed class CouponHistoryIncomingUiEvent {
    data class OnCouponSubscribeToggle(val marker: String, val isSubscribed: Boolean) : CouponHistoryIncomingUiEvent()
    data class OnCouponSellClicked(val marker: String, val price: Double, val couponKind: CouponKind) : CouponHistoryIncomingUiEvent()
    data class ExpandBets(val marker: String) : CouponHistoryIncomingUiEvent()
    data class OnEventClicked(val eventId: Int) : CouponHistoryIncomingUiEvent()
    data class OnCouponSellChangeToggle(val change: BetSellChangeOption) : CouponHistoryIncomingUiEvent()
}
