/*
 * Drives the main password-recovery screen. On creation it asks the process to refresh its state,
 * then follows the process state stream and turns the Initial, WaitForSmsCode and WaitForPassword
 * states into navigation destinations sent through a channel; Processing and Completed cause no
 * navigation. In parallel it collects process error events and maps each one to a UI event. It
 * reports selected events to click-stream analytics and then forwards each event through the
 * inherited _passwordRecoveryUIEvent channel.
 */
package com.solrerix.ui.password_recovery.impl.main

import androidx.lifecycle.SavedStateHandle
import com.solrerix.domain.analytics.api.ISendScreenViewEventUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCancelProcessUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryClearExistingProcessUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetProcessErrorEventUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetProcessStateUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetSavedRecoveryTypeUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryUpdateProcessStateUC
import com.solrerix.domain.password_recovery.model.PasswordRecoveryErrorEvent
import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import com.solrerix.ui.core.mvvm.ViewModelScopes
import com.solrerix.ui.core.routing.IRouterV2
import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIDestination
import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIEvent
import com.solrerix.ui.password_recovery.impl.common.ui.BasePasswordRecoveryViewModel
import com.solrerix.ui.password_recovery.impl.common.ui.mapper.PasswordRecoveryEventMapper
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow

class PasswordRecoveryMainViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    router: IRouterV2,
    scopes: ViewModelScopes,
    sendScreenViewEventUC: ISendScreenViewEventUC,
    private val updateProcessUC: IPasswordRecoveryUpdateProcessStateUC,
    private val getProcessStateUC: IPasswordRecoveryGetProcessStateUC,
    private val getProcessErrorEventUC: IPasswordRecoveryGetProcessErrorEventUC,
    private val clearExistingProcessUC: IPasswordRecoveryClearExistingProcessUC,
    private val processEventMapper: PasswordRecoveryEventMapper,
    private val analyticsController: IAnalyticsController,
    private val getSavedRecoveryTypeUC: IPasswordRecoveryGetSavedRecoveryTypeUC,
    private val cancelProcessUC: IPasswordRecoveryCancelProcessUC
) : BasePasswordRecoveryViewModel(
    savedStateHandle = savedStateHandle,
    router = router,
    scopes = scopes,
    sendScreenViewEventUC = sendScreenViewEventUC,
    clearExistingProcessUC = clearExistingProcessUC,
    cancelProcessUC = cancelProcessUC,
    analyticsController = analyticsController
), IPasswordRecoveryMainViewModel {

    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until
     * navigationEvent is collected, and the state collector waits while nobody is collecting.
     */
    private val _navigationEvent = Channel<PasswordRecoveryUIDestination>()

    /**
     * receiveAsFlow hands each destination to only one collector. distinctUntilChanged drops a
     * destination equal to the one just before it, so two WaitForSmsCode states in a row produce a
     * single SendCode navigation.
     */
    override val navigationEvent: Flow<PasswordRecoveryUIDestination> =
        _navigationEvent.receiveAsFlow()
            .distinctUntilChanged()

    /**
     * Three separate coroutines are launched, so collecting state and errors does not wait for the
     * update call to finish.
     */
    init {
        launch {
            updateProcessUC.invoke()
        }
        // Each emitted state can suspend this collector until its navigation event is received.
        launch {
            getProcessStateUC.invoke()
                .collect(::handleProcessState)
        }
        launch {
            getProcessErrorEventUC.invoke()
                .collect(::handleProcessErrorEvent)
        }
    }

    /**
     * Only Initial, WaitForSmsCode and WaitForPassword navigate. Processing and Completed leave
     * the current screen as it is.
     */
    private suspend fun handleProcessState(processState: PasswordRecoveryProcessState) {
        when (processState) {
            is PasswordRecoveryProcessState.Initial -> handleInitialState()
            is PasswordRecoveryProcessState.WaitForSmsCode -> handleWaitForSmsCodeState()
            is PasswordRecoveryProcessState.WaitForPassword -> handleWaitForPasswordState()
            is PasswordRecoveryProcessState.Processing -> {
            }
            is PasswordRecoveryProcessState.Completed -> {
            }
        }
    }

    private suspend fun handleInitialState() {
        sendNavigationEvent(PasswordRecoveryUIDestination.CreateProcess)
    }

    private suspend fun sendNavigationEvent(destination: PasswordRecoveryUIDestination) {
        _navigationEvent.send(destination)
    }

    private suspend fun handleWaitForSmsCodeState() {
        sendNavigationEvent(PasswordRecoveryUIDestination.SendCode)
    }

    private suspend fun handleWaitForPasswordState() {
        sendNavigationEvent(PasswordRecoveryUIDestination.SetPassword)
    }

    /**
     * Only ProcessError and ProcessRejection events can produce analytics; every other UI event is
     * ignored here.
     */
    private fun sendClickStreamEventByProcessEvent(event: PasswordRecoveryUIEvent) {
        when (event) {
            is PasswordRecoveryUIEvent.ProcessError -> handleProcessErrorClickStreamEvent(event)
            is PasswordRecoveryUIEvent.ProcessRejection -> {
                handleProcessRejectionClickStreamEvent(event)
            }
            else -> Unit
        }
    }

    /**
     * Any other ProcessError subtype is not reported.
     */
    private fun handleProcessErrorClickStreamEvent(event: PasswordRecoveryUIEvent.ProcessError) {
        when (event) {
            is PasswordRecoveryUIEvent.ProcessError.WrongCode -> sendWrongCodeClickStreamEvent()
            is PasswordRecoveryUIEvent.ProcessError.ResendAttemptsExceeded -> {
                sendResendAttemptsExceededClickStreamEvent()
            }
            is PasswordRecoveryUIEvent.ProcessError.PasswordRequirementsViolated -> {
                sendInvalidPasswordClickStreamEvent()
            }
            else -> Unit
        }
    }

    /**
     * The analytics call runs in its own coroutine, so the caller does not wait for the saved
     * recovery type to be read.
     */
    private fun sendWrongCodeClickStreamEvent() {
        launch {
            // The recovery type is reported as its name in lowercase.
            val passwordRecoveryType = getSavedRecoveryTypeUC.invoke().name.lowercase()
            val parameters = mapOf("type" to passwordRecoveryType)
            analyticsController.sendClickStreamEvent("restore_wrong_code", parameters)
        }
    }

    private fun sendResendAttemptsExceededClickStreamEvent() {
        launch {
            val passwordRecoveryType = getSavedRecoveryTypeUC.invoke().name.lowercase()
            val parameters = mapOf("type" to passwordRecoveryType)
            analyticsController.sendClickStreamEvent(
                "restore_code_out",
                parameters
            )
        }
    }

    /**
     * This event is sent without the recovery type parameter that the other two events carry.
     */
    private fun sendInvalidPasswordClickStreamEvent() {
        launch {
            analyticsController.sendClickStreamEvent("restore_invalid_pwd")
        }
    }

    /**
     * Any other rejection subtype is not reported.
     */
    private fun handleProcessRejectionClickStreamEvent(
        event: PasswordRecoveryUIEvent.ProcessRejection
    ) {
        when (event) {
            is PasswordRecoveryUIEvent.ProcessRejection.WrongCodeAttemptsExceeded -> {
                // Running out of wrong-code attempts is reported under the same restore_wrong_code
                // event as a single wrong code.
                sendWrongCodeClickStreamEvent()
            }
            else -> Unit
        }
    }

    /**
     * Each error event is mapped once. The same UI event then goes to analytics and to the UI
     * channel, in that order. Because the analytics calls run in launched coroutines, the send on
     * the UI channel does not wait for them.
     */
    internal suspend fun handleProcessErrorEvent(processErrorEvent: PasswordRecoveryErrorEvent) {
        val event = processEventMapper.map(processErrorEvent)
        sendClickStreamEventByProcessEvent(event = event)
        _passwordRecoveryUIEvent.send(event)
    }
}
