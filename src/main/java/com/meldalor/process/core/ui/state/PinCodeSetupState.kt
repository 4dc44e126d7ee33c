/*
 * Three ordered steps of a PIN change: current, new, then confirmation.
 */
package com.meldalor.process.core.ui.state

sealed class PinCodeSetupState {
    object WaitingForCurrentPin : PinCodeSetupState()
    object WaitingForNewPin : PinCodeSetupState()
    object WaitingForNewPinConfirmation : PinCodeSetupState()
}
