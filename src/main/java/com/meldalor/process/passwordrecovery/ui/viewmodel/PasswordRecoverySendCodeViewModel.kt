/*
 * Drives the password-recovery screen where the user types the confirmation code. updateState
 * stores the resend handle and rebuilds the code field's CodeConfirmState. The field's resend and
 * completion callbacks lead to resendCode and submit, which forward to the stored requester and
 * the orchestrator. A wrong-code error from the orchestrator clears the field.
 */
package com.meldalor.process.passwordrecovery.ui.viewmodel

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.codeconfirm.backend.BackendDigitalCode
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryProcessError
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.passwordrecovery.ui.view.data.RecoveryType
import com.meldalor.process.passwordrecovery.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel
import com.meldalor.sdk.PasswordRecoveryHandle
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.asPhoneNumber

import io.reactivex.rxkotlin.addTo

internal class PasswordRecoverySendCodeViewModel(
    rx: RxEnvironment,
    orchestrator: IPasswordRecoveryOrchestratorViewModel
) : BasePasswordRecoveryViewModel<PasswordRecoveryViewState.SendCodeViewState>(rx, orchestrator),
    IPasswordRecoverySendCodeViewModel {

    override val viewStateTag = "sendSmsCode"

    /**
     * Stays null until the first updateState, and resendCode does nothing while it is null.
     */
    private var resendRequester: PasswordRecoveryHandle.ICodeResendRequester? = null

    /**
     * Resend taps on the field go to resendCode and completed input goes to submit, so both depend
     * on updateState having run.
     */
    override val codeField = BackendDigitalCode(
        VerificationUtils::verifyNotEmptyIfMandatory,
        true,
        true,
        ::resendCode,
        ::submit
    )

    override val fieldsForValidation = arrayOf<IBackendView>(codeField)

    override fun updateState(state: PasswordRecoveryViewState.SendCodeViewState) {
        resendRequester = state.resendRequester
        // A null codeLength gives a six-digit field. The resend countdown is stamped with the
        // current clock each time a state is applied, so every update starts the interval again.
        codeField.state = (
            CodeConfirmState(
                getPrimaryNotice(),
                getSecondaryNotice(),
                null,
                null,
                state.codeLength ?: 6,
                state.resendSmsRemainingAttempts,
                CodeConfirmState.ResendInfo.PeriodicInSecond(
                    state.resendSmsIntervalSeconds,
                    System.currentTimeMillis()
                )
            )
        )
    }

    override fun submit() {
        // Sends the field's raw text to the orchestrator, with no length check here.
        orchestrator.acceptCode(codeField.text.toString())
    }

    override fun cancel() {
        orchestrator.cancelProcessAndStartNewProcess()
    }

    private fun resendCode() {
        resendRequester?.resendCode()
    }

    private fun getPrimaryNotice(): StringVO {
        // Reads recoveryType from viewState.value rather than from the state passed to
        // updateState. A null value falls to the email branch.
        return if (viewState.value?.recoveryType == RecoveryType.PHONE) {
            StringVO.Resource(R.string.title_code_was_sent_to_phone)
        } else {
            StringVO.Resource(R.string.title_code_was_sent_to_email)
        }
    }

    private fun getSecondaryNotice(): StringVO {
        return if (viewState.value?.recoveryType == RecoveryType.PHONE) {
            // A missing phone or email leaves the secondary notice blank rather than failing.
            StringVO.Plain(viewState.value?.phone?.asPhoneNumber() ?: "")
        } else {
            StringVO.Plain(viewState.value?.email ?: "")
        }
    }

    /**
     * The subscription lives in rx.disposables and runs on the UI schedulers because it changes
     * the field's text.
     */
    init {
        // сброс поля ввода кода при неверном коде
        orchestrator.rxProcessNonTerminalError.ofType(PasswordRecoveryProcessError.WrongConfirmationCode::class.java)
            .applyUiSchedulers()
            .subscribe { codeField.syncTextWithBackend("") }
            .addTo(rx.disposables)
    }
}
