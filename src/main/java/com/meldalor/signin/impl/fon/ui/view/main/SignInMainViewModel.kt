/*
 * Turns sign-in progress into SignInProcessState events for the host fragment. Actions from the
 * auth-process navigator are forwarded as they arrive. The current auth state is read once at
 * start to choose the step to resume, falling back to SignIn on errors or absence. Footer and
 * sign-up behaviour come from the injected delegates. Both subscriptions are disposed with
 * onClearDisposables.
 */
package com.meldalor.signin.impl.fon.ui.view.main

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.usecase.IRxAuthProcessStateUC
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.signin.impl.fon.ui.navigation.IAuthProcessNavigator
import com.meldalor.signin.impl.fon.ui.navigation.SignInProcessState
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class SignInMainViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val footerVMDelegate: IFooterVMDelegate,
    private val signUpVMDelegate: ISignUpVMDelegate,
    authProcessNavigator: IAuthProcessNavigator,
    private val rxAuthProcessStateUC: IRxAuthProcessStateUC,
) : BaseViewModel(scopesProvider, schedulersProvider), ISignInMainViewModel, IFooterVMDelegate by footerVMDelegate,
    ISignUpVMDelegate by signUpVMDelegate {

    /**
     * Assigning value requires the main thread, which is why both streams below observe on
     * uiScheduler.
     */
    override val rxSignInProcessState = SingleLiveEvent<SignInProcessState>()

    private fun postState(state: SignInProcessState) {
        rxSignInProcessState.value = state
    }

    init {
        setScreen(ScreenKind.SIGN_IN)

        // Each navigator action is posted unchanged to the fragment.
        authProcessNavigator.rxNavigationAction
            .subscribeOn(schedulersProvider.uiScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe(::postState)
            .addTo(scopesProvider.onClearDisposables)

        // Only the first emitted state is used. An empty stream or any error becomes Unknown,
        // which maps to SignIn.
        rxAuthProcessStateUC()
            .firstOrError()
            .observeOn(schedulersProvider.uiScheduler)
            .subscribeOn(schedulersProvider.ioScheduler)
            .onErrorReturn { AuthProcess.Unknown.toOptional() }
            .subscribe { value ->
                if (value is Some) {
                    // States that wait for user input resume that step. For example,
                    // Waiting2FACode posts Waiting2FACode, so the fragment shows the auth code
                    // screen.
                    when (val authProcess = value.value) {
                        is AuthProcess.WaitingAcceptRules -> postState(SignInProcessState.WaitingAcceptRules)

                        is AuthProcess.Waiting2FACode -> {
                            postState(SignInProcessState.Waiting2FACode)
                        }

                        is AuthProcess.Waiting2FAMethod -> {
                            postState(SignInProcessState.Waiting2FAMethod)
                        }

                        is AuthProcess.WaitingCaptcha -> {
                            postState(SignInProcessState.WaitingCaptchaCode)
                        }

                        // Unknown, finished and in-progress processes all restart from the sign-in
                        // form.
                        AuthProcess.Unknown,
                        is AuthProcess.Cancelled,
                        is AuthProcess.Completed,
                        is AuthProcess.Processing,
                        is AuthProcess.Rejected,
                        -> postState(SignInProcessState.SignIn)
                    }
                } else if (value == None) {
                    // No auth process at all also starts at the sign-in form.
                    postState(SignInProcessState.SignIn)
                }
            }
            .addTo(scopesProvider.onClearDisposables)

    }
}
