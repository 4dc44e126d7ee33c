/*
 * Runs the captcha step of sign-in: it loads a captcha image with delayed retries, enables the
 * next button once a captcha ID and a typed code both exist, submits the code and turns the
 * returned auth process state into a navigator state. Fetch, check and cancel calls run on the IO
 * scheduler and deliver results on the UI scheduler. Every subscription is added to
 * onClearDisposables. Back and cancel both go through cancelAuthProcess, which differ only in the
 * state they navigate to afterwards.
 */
package com.meldalor.signin.impl.fon.ui.view.captcha

import androidx.lifecycle.MutableLiveData
import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.captcha.api.domain.Captcha
import com.meldalor.captcha.api.usecase.IFetchCaptchaUC
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.impl.fon.ui.widget.captcha.CaptchaWidgetVO
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.usecase.ICancelAuthProcessUC
import com.meldalor.core.session.api.usecase.ICheckCaptchaUC
import com.meldalor.signin.impl.fon.ui.common.mapper.AuthProcessRejectedToMessageMapper
import com.meldalor.signin.impl.fon.ui.common.viewmodel.BaseAuthViewModel
import com.meldalor.signin.impl.fon.ui.common.vo.RejectionMessage
import com.meldalor.signin.impl.fon.ui.navigation.IAuthProcessNavigator
import com.meldalor.signin.impl.fon.ui.navigation.SignInProcessState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AuthCaptchaViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val authProcessNavigator: IAuthProcessNavigator,
    private val checkCaptchaUC: ICheckCaptchaUC,
    private val cancelAuthProcessUC: ICancelAuthProcessUC,
    private val fetchCaptchaUC: IFetchCaptchaUC,
    private val authProcessRejectedToMessageMapper: AuthProcessRejectedToMessageMapper
) : BaseAuthViewModel(scopesProvider, schedulersProvider), IAuthCaptchaViewModel {

    /**
     * Counts consecutive fetch attempts; it picks the delay before each attempt and is reset to 0
     * on success or after giving up.
     */
    private var fetchCaptchaNumber = 0

    override val captchaState = MutableLiveData<CaptchaWidgetVO>()
    override val nextButtonEnabledState = MutableLiveData(false)
    override val rejectionError = SingleLiveEvent<RejectionMessage>()

    /**
     * Both relays start empty, so combineLatest emits nothing and the next button stays disabled
     * until a captcha ID has arrived and the user has typed something.
     */
    private val rxCaptchaID = BehaviorRelay.create<String>()
    private val rxCaptchaCode = BehaviorRelay.create<String>()

    init {
        fetchCaptcha()

        // Enable/disable next button depends on rxCaptchaID and rxCaptchaCode state
        Observables.combineLatest(rxCaptchaID, rxCaptchaCode) { captchaID, captchaCode ->
            captchaID.isNotEmpty() && captchaCode.isNotEmpty()
        }.subscribeTo(nextButtonEnabledState)
    }

    /**
     * Only onBackClick checks this flag, and nothing resets it, so once a back cancel starts,
     * later back clicks on this instance are ignored.
     */
    private var isCancelInProgress = false
    override fun onBackClick() {
        if(isCancelInProgress) return
        isCancelInProgress = true
        cancelAuthProcess(SignInProcessState.SignIn)
    }

    /**
     * Unlike onBackClick, repeated cancel clicks each start a new cancel call.
     */
    override fun onCancelClick() {
        cancelAuthProcess(SignInProcessState.Closing)
    }

    private fun cancelAuthProcess(finishState: SignInProcessState) {
        // doFinally hides progress and navigates whether cancellation succeeds or fails; errors
        // are only logged.
        cancelAuthProcessUC()
            .doOnSubscribe { isProgressVisible.postValue(true) }
            .doFinally {
                isProgressVisible.postValue(false)
                authProcessNavigator.setState(finishState)
            }
            .doOnError { Timber.e(it) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun fetchCaptcha() {
        // Increase timeout delay on each error
        val timeoutDelay = when(fetchCaptchaNumber++) {
            // The counter is post-incremented, so four failing attempts wait 0, 1, 5 and 10
            // seconds in turn, leaving the counter at 4.
            0 -> 0L
            1 -> 1L
            2 -> 5L
            3 -> 10L
            else -> 0L
        }

        // Loading is shown as soon as the chain is subscribed, before the delay starts.
        Single.timer(timeoutDelay, TimeUnit.SECONDS)
            .flatMap { fetchCaptchaUC() }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .doOnSubscribe { captchaState.value = CaptchaWidgetVO.Loading }
            .subscribe({
                // After the fourth failed attempt the counter is 4, so it resets and shows the
                // error layout; earlier failures retry with the next delay.
                if (it is FallibleInstance.Error) {
                    if(fetchCaptchaNumber > 3) {
                        fetchCaptchaNumber = 0

                        // Show error layout
                        captchaState.value = CaptchaWidgetVO.CaptchaError(it.errorData)
                    }
                    else fetchCaptcha()
                } else if (it is FallibleInstance.Success<*>) {
                    // Keep captcha ID
                    fetchCaptchaNumber = 0
                    // A Success here is treated as carrying a Captcha.
                    val captcha = it.instance as Captcha
                    // The stored ID feeds the next-button check and is the ID sent with the code.
                    rxCaptchaID.accept(captcha.id)
                    captchaState.value = CaptchaWidgetVO.CaptchaRetrieved(IImageVO.ImageBitmap(captcha.image))
                }
            }, {
                // A stream error follows the same retry-and-give-up rule as a
                // FallibleInstance.Error.
                if(fetchCaptchaNumber > 3) {
                    fetchCaptchaNumber = 0

                    // Show error layout
                    captchaState.value = CaptchaWidgetVO.CaptchaError(ErrorData.fromException(it))
                } else fetchCaptcha()

            }).addTo(scopesProvider.onClearDisposables)
    }

    override fun onSendCaptchaCodeClick(code: String) {
        // The `!!` throws if no captcha ID has arrived yet; in the normal flow the next button
        // stays disabled until one has.
        checkCaptchaUC(rxCaptchaID.value!!, code)
            .doOnSubscribe { isProgressVisible.postValue(true) }
            .doFinally { isProgressVisible.postValue(false) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe({
                when (it) {
                    is FallibleInstance.Error -> { error.value = it.errorData }
                    is FallibleInstance.Success<*> -> {
                        // Most states move the navigator on. Rejected posts a message instead, and
                        // Processing and Cancelled leave the screen as it is.
                        when(val authProcessState = it.instance as AuthProcess) {
                            is AuthProcess.Completed -> {
                                authProcessNavigator.setState(SignInProcessState.Closing)
                            }
                            is AuthProcess.Waiting2FACode -> {
                                authProcessNavigator.setState(SignInProcessState.Waiting2FACode)
                            }
                            is AuthProcess.WaitingAcceptRules -> {
                                authProcessNavigator.setState(SignInProcessState.WaitingAcceptRules)
                            }
                            is AuthProcess.WaitingCaptcha -> {
                                authProcessNavigator.setState(SignInProcessState.WaitingCaptchaCode)
                            }
                            is AuthProcess.Waiting2FAMethod -> {
                                authProcessNavigator.setState(SignInProcessState.Waiting2FAMethod)
                            }
                            is AuthProcess.Rejected -> {
                                sendRejectionMessage(authProcessRejected = authProcessState)
                            }
                            is AuthProcess.Processing -> {
                                // Do nothing, progress is already shown
                            }
                            is AuthProcess.Cancelled -> {
                                // Do nothing
                            }
                            // onBackClick cancels and returns to SignIn, unless a back cancel
                            // already ran, in which case nothing happens.
                            AuthProcess.Unknown -> {
                                // Let's forget what we have just entered and restart sign in process
                                onBackClick()
                            }
                        }
                    }
                }

            }, {
                // Total client unknown error
                error.value = ErrorData.fromException(it)
            })
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * After a success or a give-up the counter is 0, so a refresh fetches without delay.
     */
    override fun onRefreshCaptchaClick() {
        fetchCaptcha()
    }

    override fun onCaptchaCodeChanged(code: String) {
        rxCaptchaCode.accept(code)
    }

    private fun sendRejectionMessage(authProcessRejected: AuthProcess.Rejected) {
        // postValue queues the message for the main thread rather than setting it directly.
        rejectionError.postValue(authProcessRejectedToMessageMapper.map(authProcessRejected))
    }

}
