/*
 * Defines the closed set of actions a bet-placing screen can send to its handler, so a `when` over
 * it must cover every case. Actions without data are singleton objects, and those carrying a quote
 * ID, item, bonus bet or stake are data classes compared by value. Nested sealed groups let a
 * handler match all subscription toggles or all stake updates through their shared abstract
 * properties.
 */
package com.meldalor.betting.ui.event

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.betting.domain.data.BonusBet
import com.meldalor.core.domain.Amount
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.sdk.line.model.LineType

sealed class InternalBetPlaceUIEvent {
    object SignIn : InternalBetPlaceUIEvent()
    object SignUp : InternalBetPlaceUIEvent()
    object MakeDeposit : InternalBetPlaceUIEvent()
    data class AcceptChanges(val couponItemCompositeQuoteID: CompositeQuoteID) : InternalBetPlaceUIEvent()
    object AcceptAllChanges : InternalBetPlaceUIEvent()
    data class RemoveItemFromCart(val couponItemCompositeQuoteID: CompositeQuoteID) : InternalBetPlaceUIEvent()
    object RemoveAllBlockedItemsFromCart : InternalBetPlaceUIEvent()
    object RemoveAllFinishedItemsFromCart : InternalBetPlaceUIEvent()
    object HideBetWidget : InternalBetPlaceUIEvent()
    object PlaceBet : InternalBetPlaceUIEvent()
    object ShowCustomKeyboard : InternalBetPlaceUIEvent()
    /**
     * Every field is nullable, so a handler must cope with any of the three being absent.
     */
    data class TerminatePlaceBetProcess(
        val eventIdToSubscribe: Int?,
        val eventLineType: LineType?,
        val markerToSubscribe: String?,
    ) : InternalBetPlaceUIEvent()

    data class CouponEvent(val event: CouponUIEvent) : InternalBetPlaceUIEvent()
    data class AddToCart(val item: CouponItem) : InternalBetPlaceUIEvent()
    data class ShareCoupon(val params: String) : InternalBetPlaceUIEvent()
    data class SelectBonusBet(val bonusBet: BonusBet) : InternalBetPlaceUIEvent()

    sealed class Subscribe : InternalBetPlaceUIEvent() {

        /**
         * Both subscription kinds share this flag, so code can read it after matching only on
         * Subscribe.
         */
        abstract val isEnabled: Boolean

        data class EventSubscription(
            override val isEnabled: Boolean,
        ) : Subscribe()

        data class CouponSubscription(
            override val isEnabled: Boolean,
        ) : Subscribe()
    }

    sealed class UpdateStake : InternalBetPlaceUIEvent() {

        abstract val stake: Amount?
        abstract val source: BetInputSource

        data class ManualStakeInput(
            override val stake: Amount?,
        ) : UpdateStake() {

            /**
             * This is declared in the body rather than the constructor, so it is left out of
             * equals, hashCode and toString. Equality therefore rests on the stake alone.
             */
            override val source: BetInputSource
                get() = BetInputSource.Manual
        }

        data class FastBetStakeInput(
            override val stake: Amount?,
        ) : UpdateStake() {

            override val source: BetInputSource
                get() = BetInputSource.FastBet
        }

        /**
         * Unlike the other two, this stake cannot be null and the source is passed in, so both
         * take part in equality.
         */
        data class SelectStakeOption(
            override val stake: Amount,
            override val source: BetInputSource,
        ) : UpdateStake()
    }
}
