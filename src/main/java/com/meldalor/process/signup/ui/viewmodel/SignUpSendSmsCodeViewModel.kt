/*
 * Drives the sign-up step where the user enters the SMS confirmation code. The orchestrator pushes
 * a SendSmsCodeViewState into updateState, which stores the resend requester and rebuilds the code
 * field's display state. The field's own callbacks call back into resendCode and submit, and
 * submit hands the typed code to the orchestrator. A subscription made at construction clears the
 * field whenever the orchestrator reports a wrong confirmation code.
 */
package com.meldalor.process.signup.ui.viewmodel

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.binding.codeconfirm.backend.BackendDigitalCode
import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.process.core.ui.helper.VerificationUtils
import com.meldalor.process.signup.ui.view.data.SignUpProcessError
import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel
import com.meldalor.tsupis.SuperRegistrationHandle
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.utils.applyUiSchedulers
import com.meldalor.utils.asPhoneNumber
import io.reactivex.rxkotlin.addTo

class SignUpSendSmsCodeViewModel(
    rx: RxEnvironment,
    orchestrator: ISignUpOrchestratorViewModel
):
    BaseSignUpViewModel<SignUpViewState.SendSmsCodeViewState>(rx, orchestrator),
    ISignUpSendSmsCodeViewModel {

    override fun getViewStateTag(): String = "sendSmsCode"
    /**
     * The field's resend and submit actions are wired to this class's methods, so user actions in
     * the view reach the orchestrator through them.
     */
    override val codeField = BackendDigitalCode(
        VerificationUtils::verifyNotEmptyIfMandatory,
        true,
        true,
        this::resendCode,
        this::submit
    )
    override val fieldsForValidation = arrayOf<IBackendView>(codeField)

    /**
     * This stays null until the first updateState call, so a resend request before then does
     * nothing.
     */
    private var resendRequester: SuperRegistrationHandle.ICodeResendRequester? = null

    init {
        // Clear the entered code when the backend rejects it
        orchestrator.rxProcessNonTerminalError
            .ofType(SignUpProcessError.WrongConfirmationCode::class.java)
            .applyUiSchedulers()
            .subscribe { codeField.syncTextWithBackend("") }
            .addTo(rx.disposables)
    }

    private fun resendCode() {
        resendRequester?.resendCode()
    }

    override fun updateState(state: SignUpViewState.SendSmsCodeViewState) {
        resendRequester = state.requester

        // Missing values get fallbacks: a null codeLength gives 6 digits and a null phone number
        // gives an empty subtitle.
        codeField.state = (CodeConfirmState(
            StringVO.Resource(R.string.title_code_was_sent_to_phone),
            StringVO.Plain(
                state.phoneNumber?.asPhoneNumber() ?: ""
            ),
            null,
            null,
            state.codeLength ?: 6,
            state.remainingResendSmsAttemptsCount,
            state.resendCodeIntervalSeconds?.let {
                // The current time is the countdown's start, so an interval of 60 counts from when
                // this state arrives; a null interval gives no resend info.
                CodeConfirmState.ResendInfo.PeriodicInSecond(it, System.currentTimeMillis())
            }
        ))
    }

    override fun submit() {
        // The field's current text is sent as is, with no length check in this method.
        orchestrator.acceptSmsCode(SendSmsCode(codeField.text.toString()))
    }

    override fun cancel() {
        orchestrator.cancelProcess()
    }
}
