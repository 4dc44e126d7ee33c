/*
 * Contract for the SMS code page view model: a digit-code input binding, plus calls to replace its
 * state, submit the code or cancel.
 */
package com.meldalor.process.signup.ui.viewmodel

import com.meldalor.process.core.ui.binding.codeconfirm.backend.IBackendDigitalCode
import com.meldalor.process.signup.ui.view.data.SignUpViewState

interface ISignUpSendSmsCodeViewModel : IBaseSignUpViewModel<SignUpViewState.SendSmsCodeViewState> {

    val codeField: IBackendDigitalCode

    fun updateState(state: SignUpViewState.SendSmsCodeViewState)

    fun submit()

    fun cancel()
}
