/*
 * Collects sign-up form input and hands it to the orchestrator as either a plain or a
 * captcha-bearing create-process request. The captcha field starts hidden and optional.
 * updateState shows it and makes it required when the state is WithCaptcha, and hides it again for
 * Default. submit uses that mandatory flag to choose the request type, so a captcha request is
 * only sent after a WithCaptcha state has arrived. A WrongCaptcha error from the orchestrator
 * resets the captcha through the delegate and fetches a new one.
 */
package com.meldalor.process.signup.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.compoundbutton.backend.BackendCompoundButton
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.core.ui.viewmodel.delegate.CaptchaDelegate
import com.meldalor.process.signup.ui.view.data.SignUpProcessError
import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel
import com.meldalor.tsupis.registration.model.reg_super.CreateProcess
import com.meldalor.tsupis.registration.model.reg_super.CreateProcessWithCaptcha
import com.meldalor.utils.applyUiSchedulers
import io.reactivex.rxkotlin.addTo

class SignUpCreateProcessViewModel(
    rx: RxEnvironment,
    orchestrator: ISignUpOrchestratorViewModel
) : BaseSignUpViewModel<SignUpViewState.CreateProcessViewState>(rx, orchestrator), ISignUpCreateProcessViewModel {

    override fun getViewStateTag(): String = "createProcess"

    /**
     * The lambda gives the delegate a way to empty the captcha field's text; captchaField itself
     * comes from this delegate.
     */
    private val captchaDelegate: CaptchaDelegate = CaptchaDelegate(rx, { captchaField.syncTextWithBackend("") })
    override val nameField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, true)
    override val phoneField = BackendTextView(VerificationUtils::verifyPhone, true, true)
    override val emailField = BackendTextView(VerificationUtils::verifyEmail, true, true)
    override val passwordField = BackendTextView(VerificationUtils::verifyPassword, true, true)
    override val captchaField = captchaDelegate.field
    override val agreementField = BackendCompoundButton(VerificationUtils::verifyAgreement, true, true)
    override val promoField = BackendTextView(VerificationUtils::verifyNotEmptyIfMandatory, true, false)

    /**
     * Every input field is listed for validation, including the promo field and the captcha field
     * that is often hidden.
     */
    override val fieldsForValidation = arrayOf<IBackendView>(
        nameField, phoneField, emailField, passwordField, captchaField, agreementField, promoField)

    init {
        captchaField.setIsVisible(false)
        captchaField.setIsMandatory(false)
        // Results are delivered on the UI schedulers because the handler drives the captcha field.
        // The subscription is added to rx.disposables, so it ends with that environment.
        orchestrator.rxProcessNonTerminalError
            .ofType(SignUpProcessError.WrongCaptcha::class.java)
            .applyUiSchedulers()
            .subscribe {
                // The delegate is told about the wrong answer first, and then a new captcha is
                // requested so the user retries on a new challenge.
                captchaDelegate.notifyOnIncorrectCaptcha()
                fetchCaptcha()
            }.addTo(rx.disposables)
    }

    override fun updateState(state: SignUpViewState.CreateProcessViewState) {
        if (state is SignUpViewState.CreateProcessViewState.Default) {
            captchaField.setIsMandatory(false)
            captchaField.setIsVisible(false)
            // Clearing the fetcher keeps it tied only to the WithCaptcha state.
            captchaDelegate.fetcher = null
        } else if (state is SignUpViewState.CreateProcessViewState.WithCaptcha) {
            captchaField.setIsMandatory(true)
            captchaField.setIsVisible(true)
            // The fetcher has to be stored before fetchCaptcha runs, because the fetch goes
            // through this delegate.
            captchaDelegate.fetcher = state.captchaFetcher
            fetchCaptcha()
            captchaField.requestFocus()
        }
    }

    override fun showScreenByType(type: String) {
        orchestrator.showScreenByType(type)
    }

    override fun submit(advertInfo: String?) {
        // The mandatory flag is set to true only in the WithCaptcha branch of updateState, so it
        // also decides which request is sent.
        if (captchaField.getIsMandatory()) {
            // The phone is stripped of everything except "+" and digits, so "+7 (912) 345-67-89"
            // becomes "+79123456789". A missing captcha id is sent as an empty string.
            orchestrator.acceptCreateProcessWithCaptcha(CreateProcessWithCaptcha(
                name = nameField.text.toString(),
                surname = null,
                secondName = null,
                phone = phoneField.text.toString().replace(Regex("[^+\\d]+"), ""),
                email = emailField.text.toString(),
                captchaId = captchaDelegate.id ?: "",
                captcha = captchaField.text.toString(),
                password = passwordField.text.toString(),
                advertInfo = advertInfo,
                promocode = promoField.text.toString()
            ))
        } else {
            // This is the same payload without the captcha id and text, and the phone is cleaned
            // the same way.
            orchestrator.acceptCreateProcess(CreateProcess(
                name = nameField.text.toString(),
                surname = null,
                secondName = null,
                phone = phoneField.text.toString().replace(Regex("[^+\\d]+"), ""),
                email = emailField.text.toString(),
                password = passwordField.text.toString(),
                advertInfo = advertInfo,
                promocode = promoField.text.toString()
            ))
        }
    }

    /**
     * Both updateState and the WrongCaptcha handler fetch captchas through this method.
     */
    private fun fetchCaptcha() {
        captchaDelegate.fetch()
    }
}
