/*
 * Translates each BiometricPromptResult into a BiometricLockEvent and posts it on a LiveData that
 * the view delegate observes. postValue lets the prompt callback come from any thread.
 */
package com.meldalor.pinsettings.impl.ui.delegate

import androidx.lifecycle.MutableLiveData
import com.meldalor.pinsettings.commons.ui.event.BiometricLockEvent
import com.meldalor.pinsettings.commons.utils.data.BiometricPromptResult
import javax.inject.Inject

class BiometricVMDelegate @Inject constructor() : IBiometricVMDelegate {

    override val biometricEvent = MutableLiveData<BiometricLockEvent>()

    override fun handleBiometricResult(result: BiometricPromptResult) {
        // UnknownError posts nothing, so observers get no event and the view delegate's showing
        // flag stays set.
        when (result) {
            is BiometricPromptResult.AuthenticationSucceeded -> {
                // postValue delivers on the main thread, and if several posts arrive before
                // dispatch, only the last one reaches observers.
                biometricEvent.postValue(BiometricLockEvent.BiometricAuthenticationSucceeded)
            }
            is BiometricPromptResult.AuthenticationFailed -> {
                biometricEvent.postValue(BiometricLockEvent.BiometricAuthenticationFailed)
            }
            is BiometricPromptResult.Lockout -> {
                biometricEvent.postValue(BiometricLockEvent.BiometricLockout)
            }
            is BiometricPromptResult.PermanentLockout -> {
                biometricEvent.postValue(BiometricLockEvent.BiometricPermanentLockout)
            }
            is BiometricPromptResult.UnknownError -> Unit
        }
    }
}
