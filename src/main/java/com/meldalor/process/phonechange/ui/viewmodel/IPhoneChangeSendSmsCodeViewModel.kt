/*
 * Contract for the SMS-code page: it exposes the code entry field, submit and cancel actions, and
 * updateState for applying incoming state.
 */
package com.meldalor.process.phonechange.ui.viewmodel

import com.meldalor.process.core.ui.binding.codeconfirm.backend.IBackendDigitalCode
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeViewState

interface IPhoneChangeSendSmsCodeViewModel :
    IBasePhoneChangeViewModel<PhoneChangeViewState.SendSmsCodeViewState> {
    val codeField: IBackendDigitalCode
    fun cancel()
    fun submit()
    fun updateState(state: PhoneChangeViewState.SendSmsCodeViewState)
}
