/*
 * Contract for the SMS code step: a backend-bound digit code field, cancel and submit actions, and
 * updateState to receive this step's screen state.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.viewmodel

import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState
import com.meldalor.process.commons.ui.binding.codeconfirm.backend.IBackendDigitalCode

interface IPhoneChangeSendSmsCodeViewModel : ITsupisBasePhoneChangeViewModel<PhoneChangeViewState.SendSmsCodeViewState> {

    val codeField: IBackendDigitalCode

    fun cancelProcess()
    fun submit()

    fun updateState(state: PhoneChangeViewState.SendSmsCodeViewState)
}
