/*
 * Contract for the PIN settings screen. It extends IViewModel directly rather than the PIN-entry
 * base and mixes in the biometric and footer delegates. It exposes the chosen PinTimeout, the PIN
 * code state and the biometric state as LiveData, with commands to load, change or disable them.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.pinsettings.api.domain.data.PinTimeout
import com.meldalor.pinsettings.impl.ui.delegate.IBiometricVMDelegate
import com.meldalor.pinsettings.impl.ui.state.BiometricState
import com.meldalor.pinsettings.impl.ui.state.PinCodeState

interface IPinSettingsViewModel : IViewModel, IBiometricVMDelegate,
    IFooterVMDelegate {
    val timeout: LiveData<PinTimeout>
    val pinCodeState: LiveData<PinCodeState>
    val biometricState: LiveData<BiometricState>

    fun setPinTimeout(timeout: PinTimeout)

    fun loadState()
    fun updateBiometricsInfo()

    fun disablePin()

    fun enableFingerprint(enable: Boolean)
}
