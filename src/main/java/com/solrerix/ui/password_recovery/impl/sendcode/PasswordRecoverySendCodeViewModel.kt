/*
 * Drives the screen where the user enters a recovery code sent by phone or email. On creation it
 * starts four concurrent jobs: building the header from the saved recovery type and login,
 * mirroring the required code length from the process state, running the resend countdown, and
 * forwarding wrong-code errors as UI events. User input comes back through
 * updateInsertedCodeLength, which enables the submit button once the typed length matches. Submit
 * and resend actions call the use cases, toggle the blocking dialog and pass results to the base
 * class. The codeWasEntered flag links submission to the resend analytics event.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

import androidx.lifecycle.SavedStateHandle
import com.solrerix.core.common.data.IError
import com.solrerix.domain.analytics.api.ISendScreenViewEventUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCancelProcessUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryClearExistingProcessUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetProcessErrorEventUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetProcessStateUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetResendCountdownUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetSavedLoginUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetSavedRecoveryTypeUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryResendCodeUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoverySendCodeUC
import com.solrerix.domain.password_recovery.api.R
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import com.solrerix.domain.password_recovery.model.PasswordRecoveryType
import com.solrerix.ui.core.common.ext.asPhoneNumber
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.mvvm.ViewModelScopes
import com.solrerix.ui.core.routing.IRouterV2
import com.solrerix.ui.footer.api.IFooterVMDelegate
import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIEvent
import com.solrerix.ui.password_recovery.impl.common.ui.BasePasswordRecoveryViewModel
import com.solrerix.ui.password_recovery.impl.common.ui.mapper.PasswordRecoveryEventMapper
import com.solrerix.ui.password_recovery.impl.common.ui.mapper.TimerStateMapper
import com.solrerix.ui.password_recovery.widget.sendcode.ResendTimerVO
import com.solrerix.ui.password_recovery.widget.sendcode.SendCodeHeaderVO
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import timber.log.Timber
import javax.inject.Inject

/**
 * Footer behaviour is delegated to footerVMDelegate. Navigation, dialogs, result handling and the
 * UI event channel come from BasePasswordRecoveryViewModel.
 */
class PasswordRecoverySendCodeViewModel
@Inject constructor(
    savedStateHandle: SavedStateHandle,
    router: IRouterV2,
    scopes: ViewModelScopes,
    sendScreenViewEventUC: ISendScreenViewEventUC,
    private val getProcessStateUC: IPasswordRecoveryGetProcessStateUC,
    private val getProcessErrorEventUC: IPasswordRecoveryGetProcessErrorEventUC,
    private val getSavedRecoveryTypeUC: IPasswordRecoveryGetSavedRecoveryTypeUC,
    private val getSavedLoginUC: IPasswordRecoveryGetSavedLoginUC,
    internal val timerStateMapper: TimerStateMapper,
    private val getResendCountdownUC: IPasswordRecoveryGetResendCountdownUC,
    private val resendCodeUC: IPasswordRecoveryResendCodeUC,
    private val cancelProcessUC: IPasswordRecoveryCancelProcessUC,
    private val sendCodeUC: IPasswordRecoverySendCodeUC,
    private val footerVMDelegate: IFooterVMDelegate,
    private val analyticsController: IAnalyticsController,
    private val clearExistingProcessUC: IPasswordRecoveryClearExistingProcessUC,
    internal val processEventMapper: PasswordRecoveryEventMapper,
) : BasePasswordRecoveryViewModel(
    savedStateHandle = savedStateHandle,
    router = router,
    scopes = scopes,
    sendScreenViewEventUC = sendScreenViewEventUC,
    clearExistingProcessUC = clearExistingProcessUC,
    cancelProcessUC = cancelProcessUC,
    analyticsController = analyticsController,
), IPasswordRecoverySendCodeViewModel, IFooterVMDelegate by footerVMDelegate {

    /**
     * Индикатор того, ввел ли пользователь код вообще.
     * Учитывается для аналитики
     */
    private var codeWasEntered = false

    // A replayed flow: the header is emitted once and the last value is replayed to every
    // collector, so a view that subscribes again still receives it.
    private val _headerState: MutableSharedFlow<SendCodeHeaderVO> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val headerState: Flow<SendCodeHeaderVO> = _headerState

    // Длина кода, требуемого от пользователя
    override val requiredCodeLength: MutableSharedFlow<Int> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Состояния отсчета до повторной отправки смс.
    override val resendTimerState: MutableSharedFlow<ResendTimerVO> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Длина кода, введенного пользователем
    private val insertedCodeLength: MutableStateFlow<Int> = MutableStateFlow(0)

    // combine emits only after both flows have a value, so the button state stays unset until a
    // WaitForSmsCode state supplies the required length. With a required length of 6, typing 5
    // characters gives false and the sixth gives true.
    override val isSubmitButtonEnabled: Flow<Boolean> =
        combine(
            requiredCodeLength, insertedCodeLength
        ) { requiredLength, insertedLength -> insertedLength == requiredLength }

    // Each job runs in its own launch because three of them collect flows that may not complete,
    // and running them in sequence would keep the later ones from starting.
    init {
        launch { createHeader() }
        launch { subscribeToCodeLength() }
        launch { createResendTimer() }
        launch { subscribeToWrongCodeError() }
    }

    // Only WrongCode errors are forwarded to the UI event channel. Every other mapped error is
    // dropped here.
    private suspend fun subscribeToWrongCodeError() {
        getProcessErrorEventUC.invoke()
            .map(processEventMapper::map)
            .collect { processError ->
                when (processError) {
                    is PasswordRecoveryUIEvent.ProcessError.WrongCode -> {
                        _passwordRecoveryUIEvent.send(processError)
                    }
                    else -> {}
                }
            }
    }

    // Every WaitForSmsCode state re-emits its code length, so a later state with a different
    // length replaces the earlier one in the replay cache.
    private suspend fun subscribeToCodeLength() {
        getProcessStateUC.invoke()
            .filterIsInstance<PasswordRecoveryProcessState.WaitForSmsCode>()
            .map { state -> state.codeLength }
            .collect { codeLength ->
                requiredCodeLength.emit(codeLength)
            }
    }

    // Only the first WaitForSmsCode state is used. If the state flow completes without one,
    // firstOrNull yields null and no timer is started.
    private suspend fun createResendTimer() {
        getProcessStateUC.invoke()
            .filterIsInstance<PasswordRecoveryProcessState.WaitForSmsCode>()
            .firstOrNull()
            ?.let { waitForSmsCodeState -> createTimerUpdates(waitForSmsCodeState) }
    }

    private suspend fun createTimerUpdates(
        waitForSmsCodeData: PasswordRecoveryProcessState.WaitForSmsCode,
    ) {
        // Attempts and interval are read once from this snapshot, so every countdown tick is
        // mapped with the same remaining-attempts value until createResendTimer runs again.
        val remainingAttempts = waitForSmsCodeData.resendSmsRemainingAttempts
        val resendSmsInterval = waitForSmsCodeData.resendSmsInterval

        // With no attempts left (0 or fewer) the timer shows as unavailable whatever the countdown.
        getResendCountdownUC.invoke(resendSmsInterval)
            .map { countdown -> timerStateMapper.map(remainingAttempts, countdown) }
            .collect { timerState ->
                resendTimerState.emit(timerState)
            }
    }

    private suspend fun createHeader() {
        val recoveryType = getSavedRecoveryTypeUC.invoke()
        val title = createHeaderTitle(recoveryType)
        val subtitle = createHeaderLogin(recoveryType)

        val viewObject = SendCodeHeaderVO(
            id = "send_code_header_vo_$subtitle",
            title = title,
            login = subtitle,
        )
        _headerState.emit(viewObject)
    }

    private fun createHeaderTitle(recoveryType: PasswordRecoveryType): IStringVO =
        when (recoveryType) {
            PasswordRecoveryType.PHONE -> {
                IStringVO.Resource(R.string.password_recovery_send_code_title_phone)
            }
            PasswordRecoveryType.EMAIL -> {
                IStringVO.Resource(R.string.password_recovery_send_code_title_email)
            }
        }

    // A missing saved login gives a null subtitle. For phone recovery the login is formatted as a
    // phone number before wrapping, while an email is wrapped unchanged.
    private suspend fun createHeaderLogin(recoveryType: PasswordRecoveryType): IStringVO? =
        when (recoveryType) {
            PasswordRecoveryType.PHONE -> getSavedLoginUC.invoke()
                ?.asPhoneNumber()
                ?.asVO()
            PasswordRecoveryType.EMAIL -> getSavedLoginUC.invoke()
                ?.asVO()
        }

    // Finishing the code input submits it the same way as pressing the button.
    override fun onCodeEntered(code: String) {
        onSubmitButtonClick(code)
    }

    override fun onResendCodeClick() {
        launch {
            // The analytics event runs in its own coroutine, so the resend request does not wait
            // for it.
            sendRepeatCodeClickStreamEvent()
            resendCode()
        }
    }

    private fun sendRepeatCodeClickStreamEvent() {
        launch {
            val recoveryType = getSavedRecoveryTypeUC.invoke()
            // The event name depends on whether a code was ever submitted on this screen. The type
            // parameter is the lowercased enum name, for example PHONE becomes "phone".
            val actionName =
                if (codeWasEntered) "restore_repeat_code" else "restore_repeat_send_code"
            val type = mapOf("type" to recoveryType.name.lowercase())
            analyticsController.sendClickStreamEvent(name = actionName, params = type)
        }
    }

    private suspend fun resendCode() {
        try {
            val result = resendCodeUC.invoke()
            handleProcessResult(result)
            // After a successful resend, the timer is rebuilt from the first WaitForSmsCode state,
            // restarting the countdown with its interval and remaining attempts.
            createResendTimer()
        } catch (exception: Throwable) {
            Timber.e(exception)
            handleProcessError(IError.CommonError(exception))
        }
    }

    override fun onSubmitButtonClick(code: String) {
        launch {
            _isShowingBlockingProcessDialog.send(true)
            try {
                // The flag is set before the request, so a failed submission still counts as an
                // entered code and switches a later resend event to "restore_repeat_code".
                codeWasEntered = true
                val result = sendCodeUC.invoke(code)
                // The dialog is hidden on both paths before the result or error is handled, so
                // whatever that handling does happens after the dialog is dismissed.
                _isShowingBlockingProcessDialog.send(false)
                handleProcessResult(result)
                // Sent only when submission and result handling finish without throwing.
                sendRestoreCodeClickStreamEvent()
            } catch (exception: Throwable) {
                Timber.e(exception)
                val errorResult = IError.CommonError(exception)
                _isShowingBlockingProcessDialog.send(false)
                handleProcessError(errorResult)
            }
        }
    }

    private fun sendRestoreCodeClickStreamEvent() {
        launch {
            val recoveryType = getSavedRecoveryTypeUC.invoke()
            val actionName = "restore_code_click"
            val type = mapOf("type" to recoveryType.name.lowercase())
            analyticsController.sendClickStreamEvent(name = actionName, params = type)
        }
    }

    override fun updateInsertedCodeLength(codeLength: Int) {
        // The value goes into a StateFlow, which ignores a repeat of the current length. Each new
        // length re-evaluates isSubmitButtonEnabled.
        launch { insertedCodeLength.emit(codeLength) }
    }
}
