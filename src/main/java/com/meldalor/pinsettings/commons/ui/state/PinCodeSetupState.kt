/*
 * Sealed set of singleton states for PIN code setup, so a when over them can be exhaustive.
 */
package com.meldalor.pinsettings.commons.ui.state

sealed class PinCodeSetupState {

    object WaitingForCurrentPin : PinCodeSetupState()

    object WaitingForNewPin : PinCodeSetupState()

    object WaitingForNewPinConfirmation : PinCodeSetupState()

    object SettingUpNewPin : PinCodeSetupState()
}
