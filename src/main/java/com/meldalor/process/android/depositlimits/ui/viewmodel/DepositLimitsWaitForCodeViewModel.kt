/*
 * Runs the code-confirmation page of the deposit limits process. Each WaitForCodeViewState passed
 * to updateState rebuilds the state of a digital code field. The entered code, or a cancel, goes
 * to the orchestrator. The resend requester from the latest state is kept so that the field's
 * resend action can reach it. A wrong-code error coming back from the orchestrator empties the
 * field so that the code can be typed again.
 */
package com.meldalor.process.android.depositlimits.ui.viewmodel

import com.solrerix.ui.core.common.ext.asPhoneNumber
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.widget.digitalcode.CodeConfirmState
import com.meldalor.core.commons.utils.applyUiSchedulers
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.process.android.R
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsProcessError
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.android.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel
import com.meldalor.process.commons.fon.ui.helper.VerificationUtils
import com.meldalor.process.commons.ui.binding.base.backend.IBackendView
import com.meldalor.process.commons.ui.binding.codeconfirm.backend.BackendDigitalCode
import com.meldalor.process.depositlimits.DepositLimitsHandle
import io.reactivex.rxkotlin.addTo

class DepositLimitsWaitForCodeViewModel(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    orchestrator: IDepositLimitsOrchestratorViewModel,
    appFeatures: IAppFeatures
) : BaseDepositLimitsViewModel<DepositLimitsViewState.WaitForCodeViewState>(
    scopeProvider,
    schedulerProvider,
    orchestrator,
    appFeatures
), IDepositLimitsWaitForCodeViewModel {

    override val viewStateTag: String = "waitForCode"
    /**
     * Stays null until the first updateState, so a resend request before then does nothing.
     */
    private var resendRequester: DepositLimitsHandle.ICodeResendRequester? = null

    /**
     * A resend request from the field goes to resendCode, which uses the requester stored by the
     * most recent updateState.
     */
    override val codeField: BackendDigitalCode = BackendDigitalCode(
        validate = VerificationUtils::verifyNotEmptyIfMandatory,
        isVisibleByDefault = true,
        isMandatoryByDefault = true,
        onResendCode = ::resendCode,
        null,
    )

    override val fieldsForValidation: Array<IBackendView> = arrayOf(codeField)

    init {
        // Only WrongConfirmationCode errors get through the filter, and each one clears the field
        // text on the UI schedulers. The subscription is disposed with onClearDisposables.
        orchestrator
            .rxProcessNonTerminalError
            .ofType(DepositLimitsProcessError.WrongConfirmationCode::class.java)
            .applyUiSchedulers()
            .subscribe { codeField.syncTextWithBackend("") }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun updateState(state: DepositLimitsViewState.WaitForCodeViewState) {
        resendRequester = state.resendRequester
        // Each call replaces the whole field state. With no confirmationCodeInfo, the code length
        // is 6, remaining attempts is null and the resend interval is 0 ms. An interval of 30000
        // ms gives a 30000 ms period that starts at the current time.
        codeField.state = CodeConfirmState(
                primaryNotice = getPrimaryNotice(),
                secondaryNotice = getSecondaryNotice(),
                null,
                null,
                codeLength = state.confirmationCodeInfo?.codeLength ?: 6,
                remainingAttemptsCount = state.confirmationCodeInfo?.resendCodeRemainingAttemptsCount,
                resendInfo = state
                    .confirmationCodeInfo
                    ?.resendIntervalMillis?.toInt()
                    .let { CodeConfirmState.ResendInfo.PeriodicInMilliseconds(it ?: 0, System.currentTimeMillis()) }
            )
    }

    /**
     * Sends the field text as typed; any error is signalled back through
     * rxProcessNonTerminalError.
     */
    override fun submit() = orchestrator.acceptCode(codeField.text.toString())

    override fun cancelProcess() = orchestrator.cancelProcess()

    private fun resendCode() {
        resendRequester?.resendCode()
    }

    private fun getPrimaryNotice(): IStringVO = IStringVO.Companion.Resource(R.string.deposit_limits_confirmation_required)

    /**
     * Reads viewState, which already holds the state being handed to updateState, since the page
     * calls updateState from its viewState observer; with no phone the notice is an empty string.
     */
    private fun getSecondaryNotice(): IStringVO =
        IStringVO.Companion.Plain(viewState.value?.phoneNumber?.asPhoneNumber() ?: "")
}
