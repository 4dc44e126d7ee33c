/*
 * Defines the contract of a bet state manager, which takes events through notifyOnEvent, exposes
 * its current state both as a value and as a stream, and reports UI actions to one listener.
 * States form a history chain through prevState. Events carry the coupon and fast bet flags that
 * handlers need to pick the next state.
 */
package com.meldalor.betting2.domain.usecase.internal

import com.meldalor.betting2.domain.usecase.BetStateAction

import io.reactivex.Observable

/**
 * Structure to hold common behaviour for all the bet state management.
 */
interface IBetStateManager {
    val rxState: Observable<State>
    val state: State

    fun setOnActionsRequestedListener(onActionsRequestedListener: (List<BetStateAction>) -> Unit)

    fun notifyOnEvent(event: Event): Unit
    /**
     * Every state except Dormant needs a non-null prevState, so each prevState chain ends at
     * Dormant.
     */
    sealed class State(val prevState: State?) {
        object Dormant : State(null) // начальное состояние
        class None(prevState: State) : State(prevState) // пустой купон
        class SingleBet(prevState: IBetStateManager.State) : State(prevState)
        class ReadyForCoupon(prevState: State) : State(prevState)
        class CouponBet(prevState: State) : State(prevState)
        class ReadyForFastBet(prevState: IBetStateManager.State) : State(prevState) // когда фаст-бет включен
        class FastBet(prevState: IBetStateManager.State) : State(prevState)
    }

    sealed class Event {
        class Init(val isCouponEmpty: Boolean, val isFastBetEnabled: Boolean) : Event()
        object CouponItemSelected : Event()
        object CouponItemDeselected : Event()
        object CouponItemAddedToCart : Event()
        object CouponCleared: Event()
        object CouponImported : Event()
        class BottomSheetHidden(val isCouponEmpty: Boolean, val isFastBetEnabled: Boolean) : Event()
        object GoToCoupon : Event()
        object FastBetEnabled : Event()
        /**
         * Only coupon emptiness is carried, since fast bet is known to be off.
         */
        class FastBetDisabled(val isCouponEmpty: Boolean) : Event()
        object PlaceFastBet : Event()
        object BetSuccessfulResultAcknowledged : Event()
    }
}
