/*
 * Contract for the page collecting a new phone number and password to start the change:
 * acceptCreateProcess submits them and updateState applies incoming state.
 */
package com.meldalor.process.phonechange.ui.viewmodel

import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeViewState

interface IPhoneChangeCreateProcessViewModel :
    IBasePhoneChangeViewModel<PhoneChangeViewState.CreateProcessViewState> {
    val currentPhoneField: IBackendTextView
    val phoneField: IBackendTextView
    val passwordField: IBackendTextView
    fun acceptCreateProcess()
    fun updateState(state: PhoneChangeViewState.CreateProcessViewState)
}
