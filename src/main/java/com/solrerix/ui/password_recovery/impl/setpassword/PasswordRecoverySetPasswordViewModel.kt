/*
 * Drives the step where the user enters a new password during password recovery. Each input change
 * updates a validity flow and a non-empty flow, and these combine into the submit button's enabled
 * state. Submitting shows a blocking dialog, calls the set-password use case and routes the
 * result: a Completed state sends analytics and a CompleteProcess UI event, a Processing state
 * polls until completion, and other states and errors go to the base class. Any thrown failure is
 * logged, wrapped as a CommonError and passed to the base error handling.
 */
package com.solrerix.ui.password_recovery.impl.setpassword

import androidx.lifecycle.SavedStateHandle
import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError
import com.solrerix.domain.analytics.api.ISendScreenViewEventUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCancelProcessUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCheckIsCompletedUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryClearExistingProcessUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetSavedRecoveryTypeUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoverySetPasswordUC
import com.solrerix.domain.password_recovery.api.R
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.solrerix.ui.core.mvvm.ViewModelScopes
import com.solrerix.ui.core.routing.IRouterV2
import com.solrerix.ui.footer.api.IFooterVMDelegate
import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIEvent
import com.solrerix.ui.password_recovery.impl.common.ui.BasePasswordRecoveryViewModel
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

// пароль: минимум 8 символов, хотя бы одна буква и одна цифра, без пробельных символов
internal val PASSWORD_PATTERN = Regex("^(?=.*[0-9])(?=.*[A-Za-z])(?=\\S+$).{8,}$")

class PasswordRecoverySetPasswordViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    router: IRouterV2,
    scopes: ViewModelScopes,
    sendScreenViewEventUC: ISendScreenViewEventUC,
    private val setPasswordUC: IPasswordRecoverySetPasswordUC,
    private val cancelProcessUC: IPasswordRecoveryCancelProcessUC,
    private val footerVMDelegate: IFooterVMDelegate,
    private val analyticsController: IAnalyticsController,
    private val getSavedRecoveryTypeUC: IPasswordRecoveryGetSavedRecoveryTypeUC,
    private val clearExistingProcessUC: IPasswordRecoveryClearExistingProcessUC,
    private val checkIsCompletedUC: IPasswordRecoveryCheckIsCompletedUC,
) : BasePasswordRecoveryViewModel(
    savedStateHandle = savedStateHandle,
    router = router,
    scopes = scopes,
    sendScreenViewEventUC = sendScreenViewEventUC,
    clearExistingProcessUC = clearExistingProcessUC,
    cancelProcessUC = cancelProcessUC,
    analyticsController = analyticsController,
), IPasswordRecoverySetPasswordViewModel,
    IFooterVMDelegate by footerVMDelegate {

    // Becomes true only after a submit whose result handling returned without throwing; it selects
    // which click-stream event name a later submit reports.
    private var passwordWasSentBefore = false

    // With replay 1 and DROP_OLDEST, new collectors get the latest validity and emit never
    // suspends; there is no value until the first input change.
    override val isPasswordValid = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    internal val isPasswordNotEmpty = MutableStateFlow(value = false)

    // combine waits for both flows to hold a value, and isPasswordValid has none before the first
    // input, so onStart supplies false to start disabled. For example, "abc12345" gives true and
    // true, so the button is enabled, while "abc" fails the pattern and keeps it disabled.
    override val isSubmitButtonEnabled: Flow<Boolean> = combine(
        isPasswordValid,
        isPasswordNotEmpty,
        transform = { isPasswordValid, isPasswordNotEmpty ->
            return@combine isPasswordValid && isPasswordNotEmpty
        },
    ).onStart {
        emit(value = false)
    }

    override fun onPasswordInputChanged(password: String) {
        // Both emits are suspend calls, so they run in a launched coroutine.
        launch {
            val isNotEmpty = password.isNotEmpty()
            isPasswordNotEmpty.emit(value = isNotEmpty)
            this@PasswordRecoverySetPasswordViewModel.isPasswordValid.emit(value = password.matches(regex = PASSWORD_PATTERN))
        }
    }

    override fun onSubmitButtonClick(newPassword: String) {
        launch {
            // The dialog is shown before any work, and both the success path and the failure path
            // send false to hide it again.
            _isShowingBlockingProcessDialog.send(element = true)
            runCatching {
                sendRestorePasswordClickEvent()
                val processResult = setPasswordUC(newPassword = newPassword)
                handleProcessResult(processResult = processResult)
                // In the Processing case this runs only after polling has finished, because
                // handleProcessResult suspends until then.
                passwordWasSentBefore = true
                _isShowingBlockingProcessDialog.send(element = false)
            }.onFailure { error ->
                Timber.e(error)
                // Any throwable, including one from result handling, is wrapped the same way
                // before the base class handles it.
                val commonError = IError.CommonError(throwable = error)
                _isShowingBlockingProcessDialog.send(element = false)
                handleProcessError(commonError)
            }
        }
    }

    // Only successful Completed and Processing states are handled here. Any other success state
    // and every error falls through to the base implementation.
    override suspend fun handleProcessResult(processResult: FResult<PasswordRecoveryProcessState>) {
        when (processResult) {
            is FResult.Success -> {
                val data = processResult.data
                when (data) {
                    is PasswordRecoveryProcessState.Completed -> {
                        handleCompletedState()
                    }
                    is PasswordRecoveryProcessState.Processing -> {
                        // This suspends the submit coroutine, so the blocking dialog stays visible
                        // while completion is being polled.
                        startPeriodicCompletionCheck()
                    }
                    else -> {
                        super.handleProcessResult(processResult = processResult)
                    }
                }
            }
            is FResult.Error -> {
                super.handleProcessResult(processResult = processResult)
            }
        }
    }

    private suspend fun startPeriodicCompletionCheck() {
        // The use case is given a 1000 ms interval. Any success result is treated as completion.
        val processResult = checkIsCompletedUC.invoke(interval = 1000.milliseconds)
        when (processResult) {
            is FResult.Success -> {
                handleCompletedState()
            }
            is FResult.Error -> {
                val error = processResult.data
                val vo = IStringVO.Resource(resId = R.string.password_recovery_dialog_error_title)
                // A ServerResponseError shows its server message, or an empty text if there is
                // none. A CommonError is only logged and gets an empty description under the fixed
                // title.
                val description = when (error) {
                    is IError.ServerResponseError -> {
                        error.errorMessage?.asVO() ?: emptyStringVO()
                    }
                    is IError.CommonError -> {
                        Timber.e(error.throwable)
                        emptyStringVO()
                    }
                }
                _passwordRecoveryUIEvent
                    .send(element = PasswordRecoveryUIEvent.ProcessError.UnknownError(title = vo, errorMessage = description))
            }
        }
    }

    private suspend fun handleCompletedState() {
        // Analytics runs in its own coroutine, so the CompleteProcess event is sent without
        // waiting for the event to be recorded.
        sendProcessCompletedClickStreamEvent()
        _passwordRecoveryUIEvent.send(element = PasswordRecoveryUIEvent.CompleteProcess)
    }

    private fun sendProcessCompletedClickStreamEvent() {
        launch {
            val restoreType = getSavedRecoveryTypeUC.invoke()
            // The saved recovery type's name is lowercased for the "type" parameter, so a name
            // like PHONE is reported as phone.
            analyticsController.sendClickStreamEvent(
                name = "restore_success",
                params = mapOf("type" to restoreType.name.lowercase()),
            )
        }
    }

    private fun sendRestorePasswordClickEvent() {
        launch {
            val restoreType = getSavedRecoveryTypeUC.invoke()
            // The first submit reports restore_pwd_click, and submits after a successfully handled
            // one report restore_repeat_pwd.
            val eventName = when (passwordWasSentBefore) {
                true -> "restore_repeat_pwd"
                false -> "restore_pwd_click"
            }
            analyticsController.sendClickStreamEvent(
                name = eventName,
                params = mapOf("type" to restoreType.name.lowercase()),
            )
        }
    }
}
