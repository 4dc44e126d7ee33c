/*
 * Parameterless singleton events for the superexpress bet widget; because the class is sealed, a
 * `when` over them is exhaustive without an else branch.
 */
package com.meldalor.betting.ui.event

sealed class ExternalSuperexpressBetPlaceUIEvent {
    object SignIn: ExternalSuperexpressBetPlaceUIEvent()
    object SignUp: ExternalSuperexpressBetPlaceUIEvent()
    object MakeDeposit: ExternalSuperexpressBetPlaceUIEvent()
    object HideBetWidget: ExternalSuperexpressBetPlaceUIEvent()
    object OnBetSuccess: ExternalSuperexpressBetPlaceUIEvent()
}
