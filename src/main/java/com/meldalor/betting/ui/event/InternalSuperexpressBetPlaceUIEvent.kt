/*
 * Superexpress bet widget events: parameterless singleton actions plus UpdateStake, which pairs a
 * stake with its input source so handlers read both through the base type.
 */
package com.meldalor.betting.ui.event

import com.meldalor.betting.domain.data.BetInputSource
import com.meldalor.core.domain.Amount

sealed class InternalSuperexpressBetPlaceUIEvent {
    object SignIn: InternalSuperexpressBetPlaceUIEvent()
    object SignUp: InternalSuperexpressBetPlaceUIEvent()
    object MakeDeposit: InternalSuperexpressBetPlaceUIEvent()
    object HideBetWidget: InternalSuperexpressBetPlaceUIEvent()
    object PlaceBet: InternalSuperexpressBetPlaceUIEvent()
    object ShowCustomKeyboard: InternalSuperexpressBetPlaceUIEvent()
    object TerminatePlaceBetProcess: InternalSuperexpressBetPlaceUIEvent()

    sealed class UpdateStake : InternalSuperexpressBetPlaceUIEvent() {
        /**
         * Nullable so that manual input can carry no amount; SelectStakeOption narrows it to
         * non-null.
         */
        abstract val stake: Amount?
        abstract val source: BetInputSource

        data class ManualStakeInput(
            override val stake: Amount?,
        ) : UpdateStake() {
            /**
             * Declared in the body, so manual input always reports Manual and this property is
             * left out of the generated equals and toString.
             */
            override val source: BetInputSource get() = BetInputSource.Manual
        }

        data class SelectStakeOption(
            override val stake: Amount,
            override val source: BetInputSource,
        ) : UpdateStake()
    }
}
