/*
 * Drives the first step of password recovery, where the user picks phone or email, fills in the
 * matching field and a captcha, and submit passes these to the orchestrator. CaptchaDelegate owns
 * the captcha field and its fetching. A new captcha is fetched on every state update, and again
 * after the orchestrator reports a WrongCaptcha error. Phone validity comes in from outside
 * through setPhoneNumberValid and is read by the phone field's verifier.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.solrerix.core.common.ext.stripPhoneNumber
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryProcessError
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.passwordrecovery.commons.ui.view.data.RecoveryType
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel
import com.meldalor.process.commons.domain.captcha.CaptchaFetcher
import com.meldalor.process.commons.fon.R as fon_R
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.fon.ui.viewmodel.delegate.CaptchaDelegate
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.captcha.backend.BackendCaptcha
import com.meldalor.process.commons.ui.binding.text.backend.BackendTextView
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.rxkotlin.addTo

class PasswordRecoveryCreateProcessViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    captchaFetcher: CaptchaFetcher,
    orchestrator: IPasswordRecoveryOrchestratorViewModel,
    override val availableRecoveryTypes: List<RecoveryType>,
    private val footerVMDelegate: IFooterVMDelegate
) : BasePasswordRecoveryViewModel<PasswordRecoveryViewState.CreateProcessViewState>(scopeProvider, schedulerProvider, orchestrator)
    , IPasswordRecoveryCreateProcessViewModel
    , IFooterVMDelegate by footerVMDelegate {

    // Holds the last value passed to setPhoneNumberValid; until one arrives, the phone verifier
    // receives false.
    private val rxPhoneNumberIsValid = BehaviorRelay.create<Boolean>()

    // The callback resets the captcha field's text in the backend, and the resource is the message
    // shown for a wrong captcha.
    private val captchaDelegate = CaptchaDelegate(
        IStringVO.Resource(fon_R.string.passwordrecovery_error_description_wrong_captcha),
        scopeProvider,
        captchaFetcher,
        { captchaField.syncTextWithBackend("") },
        VerificationUtils::simplifyValidationData
    )

    override val viewStateTag = "createProcess"

    // The relay is read on each verification, so a later setPhoneNumberValid call affects the next
    // check, not earlier results.
    override val phoneField = BackendTextView(
        { text, nextArrived -> VerificationUtils.verifyPhone(text, nextArrived, rxPhoneNumberIsValid.value ?: false) },
        true,
        true)

    override val emailField = BackendTextView(
        { text, nextArrived -> VerificationUtils.simplifyValidationData(VerificationUtils.verifyEmail(text, nextArrived)) },
        true,
        true)

    override val captchaField: BackendCaptcha = captchaDelegate.field

    // Starts as PHONE, and submit branches on this value.
    override val recoveryType: MutableLiveData<RecoveryType> = MutableLiveData(RecoveryType.PHONE)

    init {
        setScreen(ScreenKind.PASSWORD_RECOVERY)

        captchaField.isVisible = true
        captchaField.isMandatory = true

        // Only WrongCaptcha errors are handled here, on UI schedulers, and the subscription is
        // disposed with the onClear disposables.
        orchestrator.rxProcessNonTerminalError
            .ofType(PasswordRecoveryProcessError.WrongCaptcha::class.java)
            .applyUiSchedulers()
            .subscribe {
                // The user is told about the wrong captcha before a replacement is requested.
                captchaDelegate.notifyOnIncorrectCaptcha()
                fetchCaptcha()
            }.addTo(scopeProvider.onClearDisposables)
    }

    // The captcha is always mandatory, while onRecoveryTypeSelected switches which of phone or
    // email is required.
    override val fieldsForValidation = arrayOf<IBackendView>(phoneField, emailField, captchaField)

    // The state contents are ignored; each update only triggers a fresh captcha fetch.
    override fun updateState(state: PasswordRecoveryViewState.CreateProcessViewState) {
        fetchCaptcha()
    }

    // A null type leaves both phone and email hidden and not mandatory.
    override fun onRecoveryTypeSelected(recoveryType: RecoveryType?) {
        this.recoveryType.value = recoveryType
        phoneField.isVisible = recoveryType == RecoveryType.PHONE
        phoneField.isMandatory = recoveryType == RecoveryType.PHONE
        emailField.isVisible = recoveryType == RecoveryType.EMAIL
        emailField.isMandatory = recoveryType == RecoveryType.EMAIL
    }

    override fun submit() {
        // Any value other than PHONE, including null, takes the email branch.
        if (recoveryType.value == RecoveryType.PHONE) {
            // The phone text is normalised with stripPhoneNumber, and a missing captcha id is sent
            // as an empty string.
            orchestrator.acceptCreateProcess(
                phoneField.currentText.toString().stripPhoneNumber(),
                null,
                captchaDelegate.id.orEmpty(),
                captchaField.currentText.toString(),
                recoveryType.value
            )
        } else {
            orchestrator.acceptCreateProcess(
                null,
                emailField.currentText.toString(),
                captchaDelegate.id.orEmpty(),
                captchaField.currentText.toString(),
                recoveryType.value
            )
        }
    }

    private fun fetchCaptcha() = captchaDelegate.fetch()

    override fun setPhoneNumberValid(isValid: Boolean) {
        rxPhoneNumberIsValid.accept(isValid)
    }
}
