/*
 * Defines the contract of a bet state manager: the states and events of its state machine, the
 * current state read once or observed over time, event input, and a listener for the action lists
 * it requests.
 */
package com.meldalor.betting.commons.domain.usecase

import com.meldalor.betting.api.domain.usecase.BetStateAction

import io.reactivex.Observable

interface IBetStateManager {

    /**
     * Only Dormant has no previous state, and every other state needs a non-null one, so following
     * prevState always ends at Dormant.
     */
    sealed class State(val prevState: State?) {
        object Dormant: State(null)
        class None(prevState: State): State(prevState)
        class SingleBet(prevState: State): State(prevState)
        class ReadyForCoupon(prevState: State): State(prevState)
        class CouponBet(prevState: State): State(prevState)
        class ReadyForFastBet(prevState: State): State(prevState)
        class FastBet(prevState: State): State(prevState)
    }

    sealed class Event {
        /**
         * Init, BottomSheetHidden and FastBetDisabled carry flags about the coupon and fast bet;
         * every other event is a singleton with no data.
         */
        class Init(val isCouponEmpty: Boolean, val isFastBetEnabled: Boolean) : Event()
        object CouponItemSelected : Event()
        object CouponItemDeselected : Event()
        object CouponItemAddedToCart : Event()
        object CouponCleared : Event()
        object CouponImported : Event()
        class BottomSheetHidden(val isCouponEmpty: Boolean, val isFastBetEnabled: Boolean) : Event()
        object GoToCoupon : Event()
        object FastBetEnabled : Event()
        class FastBetDisabled(val isCouponEmpty: Boolean) : Event()
        object PlaceFastBet : Event()
        object BetSuccessfulResultAcknowledged : Event()
    }

    /**
     * Emits states as they change, while state returns the current one without subscribing.
     */
    val rxState: Observable<IBetStateManager.State>

    val state: IBetStateManager.State

    fun notifyOnEvent(event: IBetStateManager.Event)

    fun setOnActionsRequestedListener(onActionsRequestedListener: (List<BetStateAction>) -> Unit)
}
