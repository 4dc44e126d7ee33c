/*
 * View model for the page where the user types the code sent to the email. Each state for this
 * page rebuilds the code widget's configuration. submit sends the typed code to the orchestrator,
 * and cancelProcess cancels the flow through it. It also listens to the orchestrator's
 * non-terminal errors so that a wrong code resets the input. Footer behaviour is delegated and set
 * to the EMAIL_SEND_CODE screen.
 */
package com.meldalor.email.impl.fon.ui.viewmodel

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.widget.digitalcode.CodeConfirmState
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.email.impl.fon.R
import com.meldalor.email.impl.fon.ui.data.EmailFlowType
import com.meldalor.email.impl.fon.ui.data.EmailProcessError
import com.meldalor.email.impl.fon.ui.data.EmailViewState
import com.meldalor.email.impl.fon.ui.viewmodel.orchestrator.IEmailOrchestratorViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.codeconfirm.backend.BackendDigitalCode
import io.reactivex.rxkotlin.addTo

class EmailSendCodeViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    orchestrator: IEmailOrchestratorViewModel,
    footerVMDelegate: IFooterVMDelegate,
) : BaseEmailViewModel<EmailViewState.SendCodeViewState>(scopeProvider, schedulerProvider, orchestrator),
    IEmailSendCodeViewModel,
    IFooterVMDelegate by footerVMDelegate {

    override val viewStateTag = "sendCode"

    /**
     * submit is handed to the field as a function reference, so the field itself can send the
     * code. validateDigitalCode checks the input, and this is the only validated field.
     */
    override val codeField = BackendDigitalCode(
        VerificationUtils::validateDigitalCode,
        true,
        true,
        null,
        ::submit,
    )

    override val fieldsForValidation: Array<IBackendView> = arrayOf(codeField)

    init {
        footerVMDelegate.setScreen(ScreenKind.EMAIL_SEND_CODE)
        // A wrong code clears the entered digits
        orchestrator.rxProcessNonTerminalError
            .ofType(EmailProcessError.WrongCodeError::class.java)
            .applyUiSchedulers()
            .subscribe { codeField.syncTextWithBackend("") }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun cancelProcess() {
        orchestrator.cancelProcess()
    }

    override fun submit() {
        // Sends the digits currently in codeField as a String.
        orchestrator.acceptCode(codeField.text.toString())
    }

    override fun updateState(state: EmailViewState.SendCodeViewState) {
        // Every flow type maps to the same title, with the email as its argument. The when still
        // names each type, so all of them are covered.
        val title = when (state.type) {
            EmailFlowType.ADD -> IStringVO.Resource(R.string.title_change_email_sent_2, state.email)
            EmailFlowType.CHANGE -> IStringVO.Resource(R.string.title_change_email_sent_2, state.email)
            EmailFlowType.CONFIRM -> IStringVO.Resource(R.string.title_change_email_sent_2, state.email)
        }
        // The length falls back to 6 digits when the state gives none. Resend info exists only
        // when an interval is given: for example, 60 yields PeriodicInSecond(60, the time in
        // milliseconds of this call), while null leaves it absent.
        codeField.state = CodeConfirmState(
            title,
            null,
            null,
            null,
            state.codeLength ?: 6,
            state.sendCodeRemainingAttempts,
            state.resendCodeIntervalSeconds
                ?.let { CodeConfirmState.ResendInfo.PeriodicInSecond(it, System.currentTimeMillis()) },
        )
    }
}
