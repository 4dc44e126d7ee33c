/*
 * Turns the process handle's flow callbacks into two Rx streams. The screen stream says which
 * step's input is awaited and carries that step's callback. The status stream reports processing,
 * cancellation, rejection and errors. Step callbacks and completion go to the screen stream and
 * clear the status first, while the other callbacks only update the status. An optional delegate
 * may take over the new-password step.
 */
package com.meldalor.passwordchange.impl.fon.ui.viewmodel.orchestrator

import com.meldalor.core.commons.data.ErrorData
import com.meldalor.passwordchange.commons.domain.data.AuthMethod
import com.meldalor.passwordchange.commons.domain.data.CreateProcess
import com.meldalor.passwordchange.commons.domain.data.EnterCode
import com.meldalor.passwordchange.commons.domain.data.EnterNewPassword
import com.meldalor.passwordchange.commons.domain.data.SetPassword
import com.meldalor.passwordchange.commons.domain.handle.PasswordChangeHandle
import com.meldalor.passwordchange.commons.ui.viewmodel.data.PasswordChangeScreenState
import com.meldalor.passwordchange.commons.ui.viewmodel.data.PasswordChangeStatusState
import com.meldalor.process.commons.domain.AbstractProcessState
import com.meldalor.process.commons.domain.handle.StateCallback
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

internal class PasswordChangeFlowCallback : PasswordChangeHandle.FlowCallback {

    /**
     * Returns true when it has handled the step itself. If it is null or returns false, the
     * default EnterNewPasswordState is emitted instead.
     */
    var enterNewPasswordDelegate: ((StateCallback<EnterNewPassword>, AbstractProcessState.Error?) -> Boolean)? = null

    /**
     * Starts at Init, so a new subscriber receives a current screen state immediately.
     */
    private val _rxScreenState: BehaviorRelay<PasswordChangeScreenState> =
        BehaviorRelay.createDefault(PasswordChangeScreenState.Init)

    /**
     * Has no initial value, so subscribers get nothing until the first status or screen change.
     * None means that no status is active.
     */
    private val _rxStatusState: BehaviorRelay<Optional<PasswordChangeStatusState>> =
        BehaviorRelay.create()

    val rxScreenState: Observable<PasswordChangeScreenState> = _rxScreenState

    val rxStatusState: Observable<Optional<PasswordChangeStatusState>> = _rxStatusState

    /**
     * The relay was created with a default value, so the non-null assertion holds.
     */
    val state: PasswordChangeScreenState
        get() = _rxScreenState.value!!

    override fun createProcess(callback: StateCallback<CreateProcess>): Unit =
        acceptScreenState(PasswordChangeScreenState.CreateProcessState(callback))

    /**
     * EnterCodeState takes resendRequester last, unlike this parameter list, so match the
     * arguments to that constructor's order when editing.
     */
    override fun enterCode(
        callback: StateCallback<EnterCode>,
        resendRequester: PasswordChangeHandle.ICodeResendRequester,
        error: AbstractProcessState.Error?,
        authCode: PasswordChangeHandle.ProcessState.AuthCode?,
        authMethod: AuthMethod?,
        authMethodInfo: String?,
        possibleAuthMethods: List<AuthMethod>,
        authMethodSetter: PasswordChangeHandle.IAuthMethodSetter
    ): Unit = acceptScreenState(PasswordChangeScreenState.EnterCodeState(
        callback,
        error,
        authCode,
        authMethod,
        authMethodInfo,
        possibleAuthMethods,
        authMethodSetter,
        resendRequester
    ))

    override fun enterNewPassword(callback: StateCallback<EnterNewPassword>, error: AbstractProcessState.Error?) {
        // When the delegate returns true, nothing is emitted. Otherwise the fallback state carries
        // only the callback, so the error reaches the delegate alone.
        enterNewPasswordDelegate
            ?.takeIf { it(callback, error) }
            ?: acceptScreenState(PasswordChangeScreenState.EnterNewPasswordState(callback))
    }

    override fun setPassword(callback: StateCallback<SetPassword>, error: AbstractProcessState.Error?): Unit =
        acceptScreenState(PasswordChangeScreenState.SetPasswordState(callback, error))

    /**
     * Processing, cancellation, rejection and errors change only the status stream; the last
     * screen state stays current.
     */
    override fun onProcessing(processState: PasswordChangeHandle.ProcessState): Unit =
        acceptStatusState(PasswordChangeStatusState.Processing)

    override fun onComplete(processState: PasswordChangeHandle.ProcessState): Unit =
        acceptScreenState(PasswordChangeScreenState.Completed)

    override fun onCancelled(processState: PasswordChangeHandle.ProcessState): Unit =
        acceptStatusState(PasswordChangeStatusState.Cancelled)

    override fun onRejected(processState: PasswordChangeHandle.ProcessState): Unit =
        acceptStatusState(PasswordChangeStatusState.Rejected(
            rejectionCode = processState.rejectionCode,
            processState = processState
        ))

    override fun onError(processState: PasswordChangeHandle.ProcessState): Unit =
        acceptStatusState(PasswordChangeStatusState.TerminalError(processState))

    /**
     * Exceptions become non-terminal errors through ErrorData.fromException, whereas onError is
     * terminal and keeps the process state.
     */
    override fun onFailure(e: Throwable): Unit =
        acceptStatusState(PasswordChangeStatusState.NonTerminalError(ErrorData.fromException(e)))

    private fun acceptScreenState(state: PasswordChangeScreenState): Unit =
        run {
            // Clearing the status before emitting the screen means a subscriber reacting to the
            // new screen no longer sees the previous step's status, such as an old error.
            _rxStatusState.accept(None)
            _rxScreenState.accept(state)
        }

    private fun acceptStatusState(state: PasswordChangeStatusState): Unit =
        _rxStatusState.accept(state.toOptional())

}
