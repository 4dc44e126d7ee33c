/*
 * Turns SDK flow callbacks into two Rx streams that the orchestrator reads. Step callbacks (create
 * process, enter code, set password, processing, complete) publish a PasswordChangeScreenState on
 * a relay seeded with Init, and each first resets the status stream to None. Outcome callbacks
 * (cancel, reject, error, failure) publish a PasswordChangeStatusState without touching the screen
 * relay, so the last step stays current beneath the outcome. An optional setPasswordDelegate can
 * take over the set-password step.
 */
package com.meldalor.process.passwordchange.ui.viewmodel.orchestrator

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.process.passwordchange.ui.viewmodel.data.PasswordChangeScreenState
import com.meldalor.process.passwordchange.ui.viewmodel.data.PasswordChangeStatusState
import com.meldalor.sdk.PasswordChangeHandle
import com.meldalor.sdk.password_change.AuthMethod
import com.meldalor.sdk.password_change.model.CreateProcess
import com.meldalor.sdk.password_change.model.EnterCode
import com.meldalor.sdk.password_change.model.SetPassword
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Внутреннее для оркестратора представление состояния флоу смены пароля
 */
class PasswordChangeFlowCallback : PasswordChangeHandle.FlowCallback {

    /**
     * Seeded with Init, so new subscribers and getState always see a step even before the SDK
     * calls back.
     */
    private val _rxScreenState
            : BehaviorRelay<PasswordChangeScreenState> =
        BehaviorRelay.createDefault(
            PasswordChangeScreenState.Init
        )

    /**
     * Has no initial value: subscribers get nothing until the first callback, then either None
     * after a step change or the latest outcome.
     */
    private val _rxStatusState : BehaviorRelay<Optional<PasswordChangeStatusState>> =
        BehaviorRelay.create()

    /**
     * Exposed as plain Observables, so values are pushed only from this class's callbacks.
     */
    val rxScreenState: Observable<PasswordChangeScreenState> = _rxScreenState

    val rxStatusState: Observable<Optional<PasswordChangeStatusState>> = _rxStatusState

    /**
     * Если делегат установлен и вернул true, состояние SetPasswordState не публикуется
     */
    var setPasswordDelegate: (
        (StateCallback<SetPassword>, PasswordChangeHandle.ICanceller, AbstractProcessState.Error?) -> Boolean
    )? = null

    /**
     * The non-null assertion holds because the relay is created with a default value.
     */
    fun getState(): PasswordChangeScreenState = _rxScreenState.value!!

    override fun createProcess(stateCallback: StateCallback<CreateProcess>) {
        acceptScreenState(PasswordChangeScreenState.CreateProcessState(stateCallback))
    }

    override fun enterCode(
        stateCallback: StateCallback<EnterCode>,
        resendRequester: PasswordChangeHandle.ICodeResendRequester,
        canceller: PasswordChangeHandle.ICanceller,
        error: AbstractProcessState.Error?,
        authCode: PasswordChangeHandle.ProcessState.AuthCode?,
        authMethod: AuthMethod?,
        authMethodInfo: String?,
        possibleAuthMethods: List<AuthMethod>,
        authMethodSetter: PasswordChangeHandle.IAuthMethodSetter
    ) {
        acceptScreenState(
            PasswordChangeScreenState.EnterCodeState(
                stateCallback,
                error, authCode, authMethod, authMethodInfo,
                possibleAuthMethods, authMethodSetter, resendRequester
            )
        )
    }

    override fun setPassword(
        stateCallback: StateCallback<SetPassword>,
        canceller: PasswordChangeHandle.ICanceller,
        error: AbstractProcessState.Error?
    ) {
        // Only a delegate that returns true suppresses SetPasswordState. A null delegate or a
        // false result falls through to publishing it.
        setPasswordDelegate
            ?.takeIf { it(stateCallback, canceller, error) == true }
            ?: acceptScreenState(
            PasswordChangeScreenState.SetPasswordState(
                stateCallback, error
            )
        )
    }

    override fun onProcessing(processState: PasswordChangeHandle.ProcessState) {
        acceptScreenState(PasswordChangeScreenState.ProcessingState)
    }

    override fun onComplete(processState: PasswordChangeHandle.ProcessState) {
        acceptScreenState(PasswordChangeScreenState.Completed)
    }

    override fun onCancelled(processState: PasswordChangeHandle.ProcessState) {
        acceptStatusState(PasswordChangeStatusState.Cancelled)
    }

    override fun onRejected(processState: PasswordChangeHandle.ProcessState) {
        // Rejected keeps the rejection code read from the process state, together with the state
        // itself.
        acceptStatusState(
            PasswordChangeStatusState.Rejected(
                processState.rejectionCode,
                processState
            )
        )
    }

    override fun onError(processState: PasswordChangeHandle.ProcessState?) {
        processState!! // the handle passes a state; the Java interface declares it nullable
        acceptStatusState(PasswordChangeStatusState.TerminalError(processState))
    }

    override fun onFailure(failure: Throwable) {
        acceptStatusState(
            PasswordChangeStatusState.NonTerminalError(
                ErrorData.fromException(failure)
            )
        )
    }

    private fun acceptScreenState(state: PasswordChangeScreenState) {
        // Clearing the status first keeps an outcome from an earlier step from being left beside
        // the newly shown step.
        _rxStatusState.accept(None)
        _rxScreenState.accept(state)
    }

    private fun acceptStatusState(state: PasswordChangeStatusState) {
        _rxStatusState.accept(state.toOptional())
    }
}
