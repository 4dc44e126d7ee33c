/*
 * Runs the password-recovery screen where the user enters a confirmation code. Each
 * SendCodeViewState is copied into the digital-code widget's state and keeps the resend requester
 * it carries. The widget calls back into this class to submit the finished code to the
 * orchestrator or to ask for a resend. Each action also sends a click-stream analytics event. The
 * field is cleared whenever the orchestrator reports a wrong confirmation code.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.viewmodel

import com.solrerix.ui.core.common.ext.asPhoneNumber
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.widget.digitalcode.CodeConfirmState
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.passwordrecovery.commons.domain.handle.PasswordRecoveryHandle
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryProcessError
import com.meldalor.passwordrecovery.commons.ui.view.data.PasswordRecoveryViewState
import com.meldalor.passwordrecovery.commons.ui.view.data.RecoveryType
import com.meldalor.passwordrecovery.impl.fon.R
import com.meldalor.passwordrecovery.impl.fon.ui.viewmodel.orchestrator.IPasswordRecoveryOrchestratorViewModel
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.codeconfirm.backend.BackendDigitalCode

import io.reactivex.rxkotlin.addTo

import java.util.Locale

internal class PasswordRecoverySendCodeViewModel(
        scopeProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        orchestrator: IPasswordRecoveryOrchestratorViewModel,
        private val analyticsController: IAnalyticsController,
        private val footerVMDelegate: IFooterVMDelegate
) : BasePasswordRecoveryViewModel<PasswordRecoveryViewState.SendCodeViewState>(
        scopeProvider,
        schedulerProvider,
        orchestrator
), IPasswordRecoverySendCodeViewModel, IFooterVMDelegate by footerVMDelegate {

    override val viewStateTag: String = "sendSmsCode"

    /**
     * Replaced on every updateState call. While it is null, a resend tap only sends the analytics
     * event.
     */
    private var resendRequester: PasswordRecoveryHandle.ICodeResendRequester? = null

    /**
     * The widget reaches resendCode and submit through these function references. Because the
     * field is mandatory by default, validation rejects an empty code.
     */
    override val codeField = BackendDigitalCode(
            validate = VerificationUtils::verifyNotEmptyIfMandatory,
            isVisibleByDefault = true,
            isMandatoryByDefault = true,
            onResendCode = ::resendCode,
            onCompeteCode = ::submit
    )

    override val fieldsForValidation: Array<IBackendView> = arrayOf(
            codeField
    )

    /**
     * The subscription is added to onClearDisposables, so it lasts as long as the view model's
     * scope.
     */
    init {
        setScreen(ScreenKind.PASSWORD_RECOVERY_SEND_CODE)
        // Clear the entered code when the backend rejects it
        orchestrator.rxProcessNonTerminalError
                .ofType(PasswordRecoveryProcessError.WrongConfirmationCode::class.java)
                .applyUiSchedulers()
                .subscribe { codeField.syncTextWithBackend("") }
                .addTo(scopeProvider.onClearDisposables)
    }

    override fun updateState(state: PasswordRecoveryViewState.SendCodeViewState) {
        resendRequester = state.resendRequester
        // codeLength falls back to 6 when the state gives none. The resend timestamp is taken on
        // every update, so with an interval of 60 the wait counts from the most recent state, not
        // from the first one.
        codeField.state = CodeConfirmState(
                        primaryNotice = primaryNotice,
                        secondaryNotice = secondaryNotice,
                        null,
                        null,
                        codeLength = state.codeLength ?: 6,
                        remainingAttemptsCount = state.resendSmsRemainingAttempts,
                        resendInfo = CodeConfirmState.ResendInfo.PeriodicInSecond(
                                resendCodeIntervalSeconds = state.resendSmsIntervalSeconds,
                                timestampMillis = System.currentTimeMillis()
                        )
                )
    }

    /**
     * Turns false on the first submit and never goes back. resendCode reads it to choose its event
     * name.
     */
    private var isFirstTryApprove = true
    override fun submit() {
        isFirstTryApprove = false
        // The "type" parameter is the recovery type's name lowercased with Locale.ROOT, so PHONE
        // is sent as phone.
        analyticsController.sendClickStreamEvent(
                "restore_code_click",
                mapOf("type" to viewState.value?.recoveryType?.name?.lowercase(Locale.ROOT)) as Map<String, Any>
        )
        // Sends whatever text the field holds at the moment of the call.
        orchestrator.acceptCode(codeField.text.toString())
    }

    override fun cancelProcess() {
        analyticsController.sendClickStreamEvent("restore_cancel")
        orchestrator.cancelProcess()
    }

    private fun resendCode() {
        // A resend before any submit is logged as restore_repeat_send_code, and any later one as
        // restore_repeat_code.
        analyticsController.sendClickStreamEvent(
                if (isFirstTryApprove) "restore_repeat_send_code" else "restore_repeat_code",
                mapOf("type" to viewState.value?.recoveryType?.name?.lowercase(Locale.ROOT)) as Map<String, Any>
        )
        resendRequester?.resendCode()
    }

    /**
     * Read inside updateState from the current viewState. Any recovery type other than PHONE, or
     * no state at all, gets the email title.
     */
    private val primaryNotice: IStringVO
        get() = if (viewState.value?.recoveryType == RecoveryType.PHONE) {
            IStringVO.Resource(R.string.title_code_was_sent_to_phone)
        } else {
            IStringVO.Resource(R.string.title_code_was_sent_to_email)
        }

    private val secondaryNotice: IStringVO
        get() = if (viewState.value?.recoveryType == RecoveryType.PHONE) {
            // The phone is formatted with asPhoneNumber. orEmpty turns a missing phone or email
            // into an empty plain string.
            IStringVO.Plain(viewState.value?.phone?.asPhoneNumber().orEmpty())
        } else {
            IStringVO.Plain(viewState.value?.email.orEmpty())
        }
}
