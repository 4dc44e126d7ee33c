/*
 * Sealed hierarchy of UI events for bet placement, grouped into subscription toggles,
 * parameterless navigation and widget actions, and sharing, so a `when` over it must cover every
 * case.
 */
package com.meldalor.betting.ui.event

import com.meldalor.sdk.line.model.LineType

sealed class ExternalBetPlaceUIEvent {

    sealed class Subscribe: ExternalBetPlaceUIEvent() {
        /**
         * isEnabled carries both turning on and turning off in one event type.
         */
        data class EventSubscription(
            val isEnabled: Boolean,
            val eventID: Int,
            val lineType: LineType
        ): Subscribe()

        data class CouponSubscription(
            val isEnabled: Boolean,
            val marker: String
        ): Subscribe()
    }

    object SignIn: ExternalBetPlaceUIEvent()
    object SignUp: ExternalBetPlaceUIEvent()
    object MakeDeposit: ExternalBetPlaceUIEvent()
    object HideBetWidget: ExternalBetPlaceUIEvent()
    object HideKeyboard: ExternalBetPlaceUIEvent()

    sealed class Share : ExternalBetPlaceUIEvent() {
        data class ShareCoupon(val params: String) : Share()
    }
}
