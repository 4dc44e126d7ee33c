/*
 * Contract for the PIN lock screen that combines the base PIN contract with IBiometricVMDelegate.
 * It exposes lock events and biometric lock state, plus commands for unlocking, sign-out and
 * biometric control.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.pinsettings.commons.ui.event.PinLockEvent
import com.meldalor.pinsettings.impl.ui.delegate.IBiometricVMDelegate
import com.meldalor.pinsettings.impl.ui.state.BiometricLockState

interface IPinLockViewModel : IBasePinCodeViewModel, IBiometricVMDelegate {
    val event: LiveData<PinLockEvent>
    val biometricsState: LiveData<BiometricLockState>

    fun markAsUnlock()
    fun updateBiometricsLockTimeout()

    fun signOut()

    fun checkDisablePin()

    fun tryToEnableBiometrics()

    fun disableBiometrics()
}
