/*
 * Closed set of internal events for the superexpress autobet feature: loading data, toggling the
 * autobet subscription and editing a coupon's bets.
 */
package com.meldalor.superexpress.domain.autobet.event

import com.meldalor.sdk.superexpress.model.SuperexpressAutobet

sealed class InternalSuperexpressAutobetEvent {

    data class LoadData(val isShowLoadingState: Boolean) : InternalSuperexpressAutobetEvent()

    data class AutobetSwitchSubscription(val isEnabled: Boolean) : InternalSuperexpressAutobetEvent()

    data class EditAutobetCoupon(val couponId: String, val bets: List<SuperexpressAutobet>) : InternalSuperexpressAutobetEvent()
}
