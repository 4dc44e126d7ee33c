/*
 * Settings do not extend the PIN-entry contract; PIN and fingerprint switches, fingerprint
 * availability and the timeout are read as LiveData and changed through the listed calls.
 */
package com.meldalor.pinsettings.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.pinsettings.domain.data.PinTimeout

interface IPinSettingsViewModel : IViewModel {
    val isPinEnabled: LiveData<Boolean>
    val isFingerprintEnabled: LiveData<Boolean>
    val isFingerprintAvailable: LiveData<Boolean>
    val timeout: LiveData<PinTimeout>
    fun setPinTimeout(timeout: PinTimeout)
    fun enableFingerprint(enable: Boolean)
    fun disablePin()
    fun loadPinState()
}
