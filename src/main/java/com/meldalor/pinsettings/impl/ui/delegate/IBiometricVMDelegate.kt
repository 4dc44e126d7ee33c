/*
 * Contract for the view-model side. handleBiometricResult takes prompt results, and biometricEvent
 * exposes the resulting events as read-only LiveData.
 */
package com.meldalor.pinsettings.impl.ui.delegate

import androidx.lifecycle.LiveData
import com.meldalor.pinsettings.commons.ui.event.BiometricLockEvent
import com.meldalor.pinsettings.commons.utils.data.BiometricPromptResult

interface IBiometricVMDelegate {

    val biometricEvent: LiveData<BiometricLockEvent>

    fun handleBiometricResult(result: BiometricPromptResult)
}
