/*
 * Closed set of PIN setup outcomes; each is a payload-free singleton, so receivers simply match on
 * type.
 */
package com.meldalor.process.core.ui.event

sealed class PinCodeSetupEvent {
    object CurrentPinAccepted : PinCodeSetupEvent()
    object NewUnconfirmedPinAccepted : PinCodeSetupEvent()
    object WrongCurrentPin : PinCodeSetupEvent()
    object WrongConfirmationPin : PinCodeSetupEvent()
    object PinCodeSetUpComplete : PinCodeSetupEvent()
}
