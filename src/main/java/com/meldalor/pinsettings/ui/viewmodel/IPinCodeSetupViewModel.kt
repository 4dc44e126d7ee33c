/*
 * Adds observable setup state and events to the shared PIN contract; the payload passed to
 * initializeWithPayload may be null.
 */
package com.meldalor.pinsettings.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.pinsettings.ui.data.PinCodeSetupPayload
import com.meldalor.process.core.ui.event.PinCodeSetupEvent
import com.meldalor.process.core.ui.state.PinCodeSetupState

interface IPinCodeSetupViewModel : IBasePinCodeViewModel {

    val state: LiveData<PinCodeSetupState>
    val event: LiveData<PinCodeSetupEvent>

    fun initializeWithPayload(payload: PinCodeSetupPayload?)
}
