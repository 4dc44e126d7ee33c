/*
 * Contract for the PIN setup screen that adds setup state and event streams to the base PIN
 * contract. It takes an optional PinCodeSetupPayload and can request sign-out.
 */
package com.meldalor.pinsettings.impl.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.pinsettings.api.ui.data.PinCodeSetupPayload
import com.meldalor.pinsettings.commons.ui.event.PinCodeSetupEvent
import com.meldalor.pinsettings.commons.ui.state.PinCodeSetupState

interface IPinCodeSetupViewModel : IBasePinCodeViewModel {
    val state: LiveData<PinCodeSetupState>
    val event: LiveData<PinCodeSetupEvent>
    fun initializeWithPayload(payload: PinCodeSetupPayload?)

    fun signOut()
}
