/*
 * Drives the first step of password recovery: the user picks phone or email, fills the matching
 * field and a captcha, and submit hands those values to the orchestrator. The captcha comes from a
 * delegate whose fetcher is set in updateState, which then fetches a captcha. A wrong-captcha
 * error from the orchestrator marks the captcha incorrect and fetches a new one. Phone is the
 * initial recovery type, but field visibility and mandatoriness only change once
 * onRecoveryTypeSelected is called.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.captcha.backend.BackendCaptcha
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.text.backend.BackendTextView
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.core.ui.viewmodel.delegate.CaptchaDelegate
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryProcessError
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.passwordrecovery.ui.view.data.RecoveryType
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel
import com.meldalor.utils.applyUiSchedulers
import io.reactivex.rxkotlin.addTo

class PasswordRecoveryCreateProcessViewModel(
        rx: RxEnvironment,
        orchestrator: IPasswordRecoveryOrchestratorViewModel,
        override val availableRecoveryTypes: List<RecoveryType>)
    : BasePasswordRecoveryViewModel<PasswordRecoveryViewState.CreateProcessViewState>(rx, orchestrator),
        IPasswordRecoveryCreateProcessViewModel {
    
    override val viewStateTag: String = "createProcess"

    override val phoneField: BackendTextView =
            BackendTextView(VerificationUtils::verifyPhone,
                    true, true)

    override val emailField: BackendTextView =
            BackendTextView({ stringValue, allowBlank -> VerificationUtils.simplifyValidationData(VerificationUtils.verifyEmail(stringValue, allowBlank)) },
                    true, true)

    /**
     * The lambda clears the captcha text and reads captchaField, which is assigned on a later
     * line, so it only works once construction has passed that line.
     */
    private val captchaDelegate = CaptchaDelegate(
            rx,
            { -> captchaField.syncTextWithBackend("") },
            VerificationUtils::simplifyValidationData)

    override val captchaField: BackendCaptcha = captchaDelegate.field

    override val recoveryType: MutableLiveData<RecoveryType> = MutableLiveData<RecoveryType>(RecoveryType.PHONE)

    init {
        captchaField.setIsVisible(true)
        captchaField.setIsMandatory(true)

        // Only WrongCaptcha errors are handled here, and each one flags the old captcha and
        // fetches a fresh one; the subscription is tied to rx.disposables.
        orchestrator.rxProcessNonTerminalError.ofType(PasswordRecoveryProcessError.WrongCaptcha::class.java)
                .applyUiSchedulers()
                .subscribe {
                    captchaDelegate.notifyOnIncorrectCaptcha()
                    fetchCaptcha()
                }
                .addTo(rx.disposables)
    }

    /**
     * All three fields are listed whichever recovery type is selected.
     */
    override val fieldsForValidation = arrayOf<IBackendView>(
            phoneField,
            emailField,
            captchaField)

    override fun updateState(state: PasswordRecoveryViewState.CreateProcessViewState) {
        // The fetcher has to be assigned before fetching, because the delegate fetches through it.
        captchaDelegate.fetcher = state.captchaFetcher
        fetchCaptcha()
    }

    override fun onRecoveryTypeSelected(recoveryType: RecoveryType) {
        this.recoveryType.value = recoveryType

        // PHONE shows and requires only the phone field, EMAIL only the email field, and any other
        // type hides both.
        phoneField.isVisible = recoveryType == RecoveryType.PHONE
        phoneField.isMandatory = recoveryType == RecoveryType.PHONE
        emailField.isVisible = recoveryType == RecoveryType.EMAIL
        emailField.isMandatory = recoveryType == RecoveryType.EMAIL
    }

    override fun submit() {
        // Any other value, null included, takes the email branch. The regex turns "+1 (555)
        // 010-2030" into "+15550102030", and a missing captcha id is sent as an empty string.
        if (recoveryType.value == RecoveryType.PHONE) {
            // Keep only digits and '+' in the phone number
            orchestrator.acceptCreateProcess(phoneField.text.toString().replace("[^+\\d]+".toRegex(), ""),
                    null, captchaDelegate.id.orEmpty(), captchaField.text.toString(), recoveryType.value)
        } else {
            orchestrator.acceptCreateProcess(null, emailField.text.toString(),
                    captchaDelegate.id.orEmpty(), captchaField.text.toString(), recoveryType.value)
        }
    }

    private fun fetchCaptcha() {
        captchaDelegate.fetch()
    }
}
