/*
 * Base view model for password-recovery screens. It turns clicks, bottom-sheet dismissals and
 * timeouts into calls that clear or cancel the recovery process, and turns failed process results
 * into error events for the UI. Output leaves through two channels exposed as flows, and
 * subclasses send into them through the protected fields. The back button and two bottom-sheet
 * buttons share cancelProcess, while dismissals, retry and timeout clear the existing process.
 * Errors pass from handleProcessResult to handleProcessError and then to a server-response handler
 * or the common handler.
 */
package com.solrerix.ui.password_recovery.impl.common.ui

import androidx.lifecycle.SavedStateHandle
import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError
import com.solrerix.domain.analytics.api.ISendScreenViewEventUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCancelProcessUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryClearExistingProcessUC
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.mvvm.BaseViewModelV2
import com.solrerix.ui.core.mvvm.ViewModelScopes
import com.solrerix.ui.core.routing.IRouterV2
import com.solrerix.ui.password_recovery.impl.R
import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIEvent
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

open class BasePasswordRecoveryViewModel(
    savedStateHandle: SavedStateHandle,
    router: IRouterV2,
    scopes: ViewModelScopes,
    sendScreenViewEventUC: ISendScreenViewEventUC,
    private val clearExistingProcessUC: IPasswordRecoveryClearExistingProcessUC,
    private val cancelProcessUC: IPasswordRecoveryCancelProcessUC,
    private val analyticsController: IAnalyticsController,
) : BaseViewModelV2(
    savedStateHandle = savedStateHandle,
    router = router,
    scopes = scopes,
    sendScreenViewEventUC = sendScreenViewEventUC,
), IBasePasswordRecoveryViewModel {

    /**
     * This is a rendezvous channel (default capacity), so a send suspends until the screen
     * collects. receiveAsFlow hands each value to a single collector. This class never sends to
     * it; subclasses do so through the protected field.
     */
    protected val _isShowingBlockingProcessDialog = Channel<Boolean>()
    override val isShowingBlockingProcessDialog: Flow<Boolean> = _isShowingBlockingProcessDialog.receiveAsFlow()

    /**
     * Delivery works the same way here: an event sent while nobody collects waits in its launched
     * coroutine instead of being dropped.
     */
    protected val _passwordRecoveryUIEvent = Channel<PasswordRecoveryUIEvent>()
    override val passwordRecoveryUIEvent: Flow<PasswordRecoveryUIEvent> = _passwordRecoveryUIEvent.receiveAsFlow()

    override fun onProcessCompleteBottomSheetDismiss() {
        launch {
            clearExistingProcessUC.invoke()
        }
    }

    override fun onProcessRejectedBottomSheetDismiss() {
        launch {
            clearExistingProcessUC.invoke()
        }
    }

    /**
     * This button does not cancel directly. It asks the UI to handle CancelProcess, whereas the
     * back and bottom-sheet buttons go straight to cancelProcess.
     */
    override fun onCancelButtonClick() {
        launch {
            _passwordRecoveryUIEvent.send(PasswordRecoveryUIEvent.CancelProcess)
        }
    }

    override fun onBackButtonClick() {
        cancelProcess()
    }

    override fun onBottomSheetCancelButtonClick() {
        cancelProcess()
    }

    override fun onBottomSheetChangeDataButtonClick() {
        cancelProcess()
    }

    override fun onBottomSheetRetryButtonClick() {
        launch {
            clearExistingProcessUC.invoke()
        }
    }

    /**
     * The click-stream event is sent before cancelProcessUC starts, so analytics records the
     * cancel first.
     */
    private fun cancelProcess() {
        launch {
            sendCancelProcessClickStreamEvent()
            cancelProcessUC.invoke()
        }
    }

    private fun sendCancelProcessClickStreamEvent() {
        analyticsController.sendClickStreamEvent("restore_cancel")
    }

    override fun onProcessTimeout() {
        launch {
            clearExistingProcessUC.invoke()
        }
    }

    /**
     * Success does nothing here, and only errors reach the UI. Subclasses may override this to
     * react to particular process states.
     */
    protected open suspend fun handleProcessResult(processResult: FResult<PasswordRecoveryProcessState>) {
        when (processResult) {
            is FResult.Success -> Unit
            is FResult.Error -> handleProcessError(processResult.data)
        }
    }

    /**
     * Only ServerResponseError supplies a code and message; every other IError gets the generic
     * title and default message.
     */
    protected suspend fun handleProcessError(errorData: IError) {
        when (errorData) {
            is IError.ServerResponseError -> handleServerResponseError(
                errorCode = errorData.errorCode,
                errorMessage = errorData.errorMessage,
            )
            else -> handleCommonError()
        }
    }

    protected open suspend fun handleServerResponseError(
        errorCode: Int?,
        errorMessage: String?,
    ) {
        // For example, code 500 with message "Bad" sends UnknownError showing "Bad". Code 500 or a
        // null code with a null message falls back to error_default_message.
        when (errorCode) {
            16 -> {
                // error code 16 is ignored here
            }
            else -> {
                _passwordRecoveryUIEvent.send(
                    PasswordRecoveryUIEvent.ProcessError.UnknownError(
                        title = IStringVO.Resource(R.string.password_recovery_dialog_error_title),
                        errorMessage = errorMessage?.asVO() ?: IStringVO.Resource(R.string.error_default_message)
                    )
                )
            }
        }
    }

    private suspend fun handleCommonError() {
        _passwordRecoveryUIEvent.send(
            PasswordRecoveryUIEvent.ProcessError.UnknownError(
                title = IStringVO.Resource(R.string.password_recovery_dialog_error_title),
                errorMessage = IStringVO.Resource(R.string.error_default_message)
            )
        )
    }


}
