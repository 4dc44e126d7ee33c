/*
 * Runs the code-entry step of a password change. Each incoming state sets up a digit-code field,
 * and the entered code, a chosen auth method and cancellation are passed on to the orchestrator.
 * updateState stores the resend requester and builds a CodeConfirmState whose title depends on the
 * auth method. The field's resend action goes through that stored requester, so it does nothing
 * until a state supplies one. A subscription made at construction empties the field whenever the
 * orchestrator reports a wrong confirmation code.
 */
package com.meldalor.process.passwordchange.ui.viewmodel

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.codeconfirm.backend.BackendDigitalCode
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeProcessError
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel
import com.meldalor.sdk.PasswordChangeHandle
import com.meldalor.sdk.password_change.AuthMethod
import com.meldalor.sdk.password_change.model.EnterCode
import com.meldalor.sdk.password_change.model.SetAuthMethod
import com.meldalor.utils.applyUiSchedulers
import io.reactivex.rxkotlin.addTo

class PasswordChangeEnterCodeViewModel(
    rx: RxEnvironment,
    orchestrator: IPasswordChangeOrchestratorViewModel
) : BasePasswordChangeViewModel<PasswordChangeViewState.EnterCodeViewState>(rx, orchestrator), IPasswordChangeEnterCodeViewModel {

    override val viewStateTag: String = "enterCode"

    /**
     * The last two lambdas wire the field's resend action to resendCode and its completion action
     * straight to submit.
     */
    override val codeField = BackendDigitalCode(
        { text, showErrorIfInvalid -> VerificationUtils.validateDigitalCode(text, showErrorIfInvalid) },
        true, true,
        {
            resendCode()
        },
        {
            submit()
        }
    )

    private fun resendCode() {
        // Safe call: with no requester stored yet, or a state that carried null, a resend request
        // is silently dropped.
        resendRequester?.resendCode()
    }

    override val fieldsForValidation: Array<IBackendView> = arrayOf<IBackendView>(codeField)

    override fun updateState(state: PasswordChangeViewState.EnterCodeViewState) {
        resendRequester = state.resendRequester
        // Only PHONE and EMAIL show authMethodInfo as a subtitle, and only when it is non-empty;
        // for example, PHONE with info "" gets a null subtitle. Any other method gets the generic
        // title and no subtitle. A missing authCode falls back to a code length of 6.
        when (state.authMethod) {
            AuthMethod.PHONE -> {
                codeField.state = (
                    CodeConfirmState(
                        StringVO.Resource(R.string.title_code_was_sent_to_phone),
                        state.authMethodInfo?.takeIf { it.isNotEmpty() }?.let { StringVO.Plain(it) },
                        null,
                        null,
                        state.authCode?.codeLength ?: 6,
                        state.authCode?.resendCodeRemainingAttemptsCount,
                        extractResendInfo(state.authCode)
                    )
                )
            }
            AuthMethod.EMAIL -> {
                codeField.state = (
                    CodeConfirmState(
                        StringVO.Resource(R.string.title_code_was_sent_to_email),
                        state.authMethodInfo?.takeIf { it.isNotEmpty() }?.let { StringVO.Plain(it) },
                        null,
                        null,
                        state.authCode?.codeLength ?: 6,
                        state.authCode?.resendCodeRemainingAttemptsCount,
                        extractResendInfo(state.authCode)
                    )
                )
            }
            else -> {
                codeField.state = (
                    CodeConfirmState(
                        StringVO.Resource(R.string.sign_up_code_sent),
                        null,
                        null,
                        null,
                        state.authCode?.codeLength ?: 6,
                        state.authCode?.resendCodeRemainingAttemptsCount,
                        extractResendInfo(state.authCode)
                    )
                )
            }
        }
    }

    /**
     * With resendInterval 60 this yields PeriodicInSecond(60, now), so any countdown starts from
     * when the state was applied. A null authCode or interval gives no resend timing.
     */
    private fun extractResendInfo(authCode: PasswordChangeHandle.ProcessState.AuthCode?): CodeConfirmState.ResendInfo? {
        return authCode?.resendInterval?.let {
            CodeConfirmState.ResendInfo.PeriodicInSecond(it, System.currentTimeMillis())
        }
    }

    /**
     * Overwritten on every updateState, including with null, so it always reflects the latest
     * state.
     */
    private var resendRequester: PasswordChangeHandle.ICodeResendRequester? = null

    init {
        // Only WrongConfirmationCode errors reach the handler. The disposable goes into
        // rx.disposables, so the subscription lasts as long as that environment.
        orchestrator.rxProcessNonTerminalError
            .ofType(PasswordChangeProcessError.WrongConfirmationCode::class.java)
            .applyUiSchedulers()
            .subscribe {
                // A wrong code clears the entered digits
                codeField.syncTextWithBackend("")
            }.addTo(rx.disposables)
    }

    override fun setAuthMethod(method: AuthMethod) {
        orchestrator.acceptSetAuthMethod(SetAuthMethod(method))
    }

    override fun submit() {
        // Sends the field's current text unchanged; this method does not check its length or
        // digits.
        orchestrator.acceptEnterCode(EnterCode(codeField.text.toString()))
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }
}
