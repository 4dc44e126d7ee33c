/*
 * Sealed set of singleton outcomes for PIN code setup; being sealed, a when over them needs no
 * else branch.
 */
package com.meldalor.pinsettings.commons.ui.event

sealed class PinCodeSetupEvent {

    object CurrentPinAccepted : PinCodeSetupEvent()

    object NewUnconfirmedPinAccepted : PinCodeSetupEvent()

    object WrongCurrentPin : PinCodeSetupEvent()

    object WrongConfirmationPin : PinCodeSetupEvent()

    object PinCodeSetUpComplete : PinCodeSetupEvent()

    object SignedOut : PinCodeSetupEvent()
}
