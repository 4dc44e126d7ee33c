/*
 * Drives the sign-up UI. The registration handle reports each step through its FlowCallback
 * methods, which are passed to flowCallback, and flowCallback's screen and status streams are
 * turned into LiveData for the view. Screen states become view states, and status states are split
 * into non-terminal errors, terminal errors and rejections, each posted to its own event. User
 * input goes back to the handle through the callback held in the current screen state, so each
 * accept method needs flowCallback.state to be the matching screen. The password entered at
 * creation is kept so that the SMS step and the completed step can use it.
 */
package com.meldalor.process.signup.ui.viewmodel.orchestrator

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.data.TypedScreen
import com.meldalor.process.core.ui.helper.ScreenByTypeHelper
import com.meldalor.process.core.ui.viewmodel.orchestrator.ProcessOrchestratorViewModel
import com.meldalor.process.signup.ui.view.data.SignUpProcessError
import com.meldalor.process.signup.ui.view.data.SignUpProcessRejection
import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.process.signup.ui.viewmodel.data.SignUpScreenState
import com.meldalor.process.signup.ui.viewmodel.data.SignUpStatusState
import com.meldalor.restriction.domain.controller.IVerificationController
import com.meldalor.restriction.domain.util.ProcessStateFetcher
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.registration.AbstractProcessState
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.SuperRegistrationHandle
import com.meldalor.tsupis.registration.model.reg_super.CreateProcess
import com.meldalor.tsupis.registration.model.reg_super.CreateProcessWithCaptcha
import com.meldalor.tsupis.registration.model.reg_super.SendSmsCode
import com.meldalor.utils.toMaybe
import com.meldalor.utils.toOptionalSingle
import com.meldalor.utils.toSingle
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

class SignUpOrchestratorViewModel(
    rx: RxEnvironment,
    internal val sessionUpdater: ISessionController.Updater,
    private val handle: SuperRegistrationHandle,
    private val flowCallback: SignUpFlowCallback,
    internal val verificationUpdater: IVerificationController.Updater,
    private val screenHelper: ScreenByTypeHelper,
    internal val processStateFetcher: ProcessStateFetcher,
) : ProcessOrchestratorViewModel<SignUpViewState>(rx), ISignUpOrchestratorViewModel, SuperRegistrationHandle.FlowCallback {

    /**
     * Set by both create-process accept methods and read when the SMS code is sent and on
     * completion. It stays null until one of those methods runs, and completion then falls back to
     * the "password" handle extra.
     */
    private var password: String? = null

    /**
     * Set on the calling thread with value, not postValue, by showScreenByType. Nothing is set
     * when the helper finds no screen for the type.
     */
    override val proceedToExternalScreenEvent: MutableLiveData<TypedScreen> = SingleLiveEvent<TypedScreen>()

    /**
     * doAfterNext is attached per subscription, so each of this stream's two subscribers (the
     * view-state chain in init and the non-terminal error merge) posts false for every screen
     * state.
     */
    private val rxScreenState = flowCallback.rxScreenState
        .doAfterNext { isShowingBlockingProgressDialog.postValue(false) }

    /**
     * filterSome drops empty values, so only present status states reach the error and rejection
     * streams and hide the dialog.
     */
    private val rxStatusState = flowCallback.rxStatusState
        .filterSome()
        .doAfterNext { isShowingBlockingProgressDialog.postValue(false) }

    override val viewState = MutableLiveData<SignUpViewState>()

    /**
     * switchMapMaybe emits only when the closure's Maybe is non-empty, and it disposes a pending
     * Maybe when a newer screen state arrives.
     */
    override val rxProcessNonTerminalError: Observable<SignUpProcessError> = Observable.merge(
        rxScreenState.switchMapMaybe(SignUpOrchestratorViewModelRxProcessNonTerminalErrorClosure),
        rxStatusState.ofType(SignUpStatusState.NonTerminalError::class.java).map(SignUpOrchestratorViewModelRxProcessNonTerminalErrorClosure2),
    )

    /**
     * Only TerminalError status states pass; init posts them to processTerminalError.
     */
    private val rxProcessTerminalError = rxStatusState
        .ofType(SignUpStatusState.TerminalError::class.java)
        .map(SignUpOrchestratorViewModelRxProcessTerminalErrorClosure)

    private val rxProcessRejection = rxStatusState
        .ofType(SignUpStatusState.Rejected::class.java)
        .map(SignUpOrchestratorViewModelRxProcessRejectionClosure)

    /**
     * Starts false. Each user action that calls the handle sets it to true, and the doAfterNext
     * hooks on both state streams set it back to false.
     */
    override val isShowingBlockingProgressDialog = MutableLiveData(false)

    override val processTerminalError = SingleLiveEvent<SignUpProcessError>()

    override val processNonTerminalError = SingleLiveEvent<SignUpProcessError>()

    override val processRejection = SingleLiveEvent<SignUpProcessRejection>()

    override val processExitEvent = SingleLiveEvent<Unit>()

    /**
     * This block must stay below the stream properties, because Kotlin initializes members in
     * declaration order and the streams would still be null above it. Each subscription is added
     * to rx.disposables and posts with postValue, since subscribeOn moves the work off the main
     * thread.
     */
    init {
        // switchMapSingle drops a still-pending conversion, such as the Completed verification
        // lookup, when a newer screen state arrives. An outdated view state therefore never
        // overwrites a newer one.
        rxScreenState
            .switchMapSingle { state -> convertToViewState(state) }
            .subscribeOn(rx.computationScheduler)
            .subscribe { state -> viewState.postValue(state) }
            .addTo(rx.disposables)

        rxProcessRejection
            .subscribeOn(rx.ioScheduler)
            .subscribe { rejection -> processRejection.postValue(rejection) }
            .addTo(rx.disposables)

        rxProcessTerminalError
            .subscribeOn(rx.ioScheduler)
            .subscribe { error -> processTerminalError.postValue(error) }
            .addTo(rx.disposables)

        rxProcessNonTerminalError
            .subscribeOn(rx.ioScheduler)
            .subscribe { error -> processNonTerminalError.postValue(error) }
            .addTo(rx.disposables)
    }

    override fun startNewProcess() {
        // The dialog is shown before calling the handle and is hidden when the handle's reply
        // reaches one of the state streams.
        isShowingBlockingProgressDialog.postValue(true)
        handle.startNewProcess()
    }

    override fun continueProcess() {
        isShowingBlockingProgressDialog.postValue(true)
        handle.continueProcess()
    }

    override fun acceptCreateProcess(createProcess: CreateProcess) {
        isShowingBlockingProgressDialog.postValue(true)

        // The cast throws ClassCastException unless the current screen is
        // CreateProcessState.Default. The password is stored before requestNext so it is already
        // there when later states arrive.
        val d = flowCallback.state as SignUpScreenState.CreateProcessState.Default
        password = createProcess.password
        d.callback.requestNext(createProcess)
    }

    override fun acceptCreateProcessWithCaptcha(createProcess: CreateProcessWithCaptcha) {
        isShowingBlockingProgressDialog.postValue(true)

        // The cast throws ClassCastException unless the current screen is
        // CreateProcessState.WithCaptcha.
        val captcha = flowCallback.state as SignUpScreenState.CreateProcessState.WithCaptcha
        password = createProcess.password
        captcha.callback.requestNext(createProcess)
    }

    override fun acceptSmsCode(sendSmsCode: SendSmsCode) {
        // Copies the stored password into the handle extras under "password" before the code is
        // submitted. This step is skipped while the password is null.
        password?.let { handle.addExtra("password", it) }
        isShowingBlockingProgressDialog.postValue(true)

        // The cast throws ClassCastException unless the SMS code screen is current.
        val state = flowCallback.state as SignUpScreenState.SendSmsCodeState
        state.callback.requestNext(sendSmsCode)
    }

    override fun cancelProcess() {
        // Cancelling restarts with a fresh process and shows the dialog again. Leaving the flow
        // goes through exitProcess instead.
        startNewProcess()
    }

    override fun exitProcess() {
        processExitEvent.postValue(Unit)
    }

    /**
     * Every branch except Completed yields an immediate Single. Completed takes the password from
     * the field, or from the "password" handle extra when the field is null, and wraps it as an
     * Optional that is empty if neither exists. The closure then receives that Optional together
     * with the state.
     */
    private fun convertToViewState(state: SignUpScreenState): Single<SignUpViewState> {
        return when (state) {
            is SignUpScreenState.Init -> SignUpViewState.InitViewState().toSingle()

            is SignUpScreenState.CreateProcessState ->
                when (state) {
                    is SignUpScreenState.CreateProcessState.Default -> SignUpViewState.CreateProcessViewState.Default
                    is SignUpScreenState.CreateProcessState.WithCaptcha -> SignUpViewState.CreateProcessViewState.WithCaptcha(state.captchaFetcher)
                }.toSingle()

            is SignUpScreenState.SendSmsCodeState ->
                SignUpViewState.SendSmsCodeViewState(
                    state.phoneNumber, state.codeLength, state.requester, state.remainingResendSmsAttemptsCount,
                    state.resendCodeIntervalSeconds, state.error,
                ).toSingle()

            is SignUpScreenState.ProcessingState -> SignUpViewState.ProcessingViewState().toSingle()

            is SignUpScreenState.Completed ->
                // Falls back to the password kept in the handle extras
                password.toMaybe()
                    .switchIfEmpty(handle.getExtra<String>("password"))
                    .toOptionalSingle()
                    .flatMap(SignUpOrchestratorViewModelConvertToViewStateClosure(this, state))
        }
    }

    override fun showScreenByType(type: String) {
        screenHelper
            .getScreenByType(type)
            ?.let { proceedToExternalScreenEvent.value = it }
    }

    /**
     * These FlowCallback methods are invoked by the handle and only delegate to flowCallback, the
     * same object whose streams feed this view model.
     */
    override fun createProcess(callback: StateCallback<CreateProcess>) {
        flowCallback.createProcess(callback)
    }

    override fun createProcessWithCaptcha(callback: StateCallback<CreateProcessWithCaptcha>, captchaFetcher: AbstractProcessHandle.CaptchaFetcher) {
        flowCallback.createProcessWithCaptcha(callback, captchaFetcher)
    }

    override fun onCancelled(processHandle: SuperRegistrationHandle.ProcessState) {
        flowCallback.onCancelled(processHandle)
    }

    override fun onComplete(processHandle: SuperRegistrationHandle.ProcessState) {
        flowCallback.onComplete(processHandle)
    }

    override fun onError(processHandle: SuperRegistrationHandle.ProcessState?) {
        // A null state throws NullPointerException here, before flowCallback is reached.
        processHandle!! // the handle passes a state; the Java interface declares it nullable
        flowCallback.onError(processHandle)
    }

    override fun onFailure(e: Throwable) {
        flowCallback.onFailure(e)
    }

    override fun onProcessing(processHandle: SuperRegistrationHandle.ProcessState) {
        flowCallback.onProcessing(processHandle)
    }

    override fun onRejected(processHandle: SuperRegistrationHandle.ProcessState) {
        flowCallback.onRejected(processHandle)
    }

    override fun sendSmsCode(
        callback: StateCallback<SendSmsCode>,
        phoneNumber: String?,
        codeLength: Int?,
        requester: SuperRegistrationHandle.ICodeResendRequester,
        remainingResendSmsAttemptsCount: Int?,
        resendCodeTimeoutSeconds: Int?,
        handler: SuperRegistrationHandle.ICanceller,
        error: AbstractProcessState.Error?
    ) {
        // Both remainingResendSmsAttemptsCount and resendCodeTimeoutSeconds are nullable Ints
        // passed by position, so swapping them would still compile but would mix up the two
        // values.
        flowCallback.sendSmsCode(
            callback,
            phoneNumber,
            codeLength,
            requester,
            remainingResendSmsAttemptsCount,
            resendCodeTimeoutSeconds,
            handler,
            error,
        )
    }
}
