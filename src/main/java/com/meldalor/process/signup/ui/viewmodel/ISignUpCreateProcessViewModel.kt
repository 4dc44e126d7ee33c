/*
 * Contract for the create-process page view model. It exposes backend bindings for the page's text
 * inputs, its agreement toggle and its captcha, and offers calls that replace the whole page
 * state, submit the form and show a screen chosen by a type string. The advert information passed
 * to submit is optional and may be null.
 */
package com.meldalor.process.signup.ui.viewmodel

import com.meldalor.process.core.ui.binding.captcha.backend.IBackendCaptcha
import com.meldalor.process.core.ui.binding.compoundbutton.backend.IBackendCompoundButton
import com.meldalor.process.core.ui.binding.text.backend.IBackendTextView
import com.meldalor.process.signup.ui.view.data.SignUpViewState

interface ISignUpCreateProcessViewModel : IBaseSignUpViewModel<SignUpViewState.CreateProcessViewState> {

    val nameField: IBackendTextView

    val emailField: IBackendTextView

    val phoneField: IBackendTextView

    val passwordField: IBackendTextView

    val promoField: IBackendTextView

    val agreementField: IBackendCompoundButton

    val captchaField: IBackendCaptcha

    fun updateState(state: SignUpViewState.CreateProcessViewState)

    fun submit(advertInfo: String?)

    fun showScreenByType(type: String)
}
