/*
 * Backs the screen where the user picks a second-factor sign-in method. On creation it waits for
 * the first Waiting2FAMethod auth state, maps its allowed methods to view objects for the methods
 * LiveData, and reads a help URL from content settings. Picking a method calls the 2FA use case
 * and routes the navigator by the returned AuthProcess. Cancel and back both cancel the auth
 * process, then move to Closing or SignIn. Progress and errors go through the LiveData inherited
 * from BaseAuthViewModel.
 */
package com.meldalor.signin.impl.fon.ui.view.authmethods

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.session.api.domain.data.authprocess.AllowedAuthMethod
import com.meldalor.core.session.api.domain.data.authprocess.AuthMethod
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.usecase.ICancelAuthProcessUC
import com.meldalor.core.session.api.usecase.IRxAuthProcessStateUC
import com.meldalor.core.session.api.usecase.ISet2FAMethodUC
import com.meldalor.signin.impl.fon.ui.common.viewmodel.BaseAuthViewModel
import com.meldalor.signin.impl.fon.ui.navigation.IAuthProcessNavigator
import com.meldalor.signin.impl.fon.ui.navigation.SignInProcessState
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import timber.log.Timber

/**
 * Network calls run on the io scheduler, and their subscriptions are added to
 * scopesProvider.onClearDisposables.
 */
internal class AuthMethodsViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val appFeatures: IAppFeatures,
    private val contentRepository: IContentRepositoryRx,
    private val authProcessNavigator: IAuthProcessNavigator,
    private val rxAuthProcessStateUC: IRxAuthProcessStateUC,
    private val set2FAMethodUC: ISet2FAMethodUC,
    private val cancelAuthProcessUC: ICancelAuthProcessUC,
    private val allowedAuthMethodStateToVOMapper: AllowedAuthMethodStateToVOMapper,
) : BaseAuthViewModel(scopesProvider, schedulersProvider), IAuthMethodsViewModel {

    // Guards against starting the cancel request more than once on back navigation
    private var isCancelInProgress: Boolean = false

    /**
     * Built from rxAuthMethods in init, one view object per allowed method, in the same order.
     */
    override val methods: MutableLiveData<List<AllowedAuthMethodVO>> = MutableLiveData()

    /**
     * Gets a value only when the content entry yields a non-empty string.
     */
    override val forgetPasswordUrl: MutableLiveData<String> = MutableLiveData()

    /**
     * Holds the allowed methods taken from the auth state; being a BehaviorRelay, it keeps the
     * latest list for any later subscriber.
     */
    private val rxAuthMethods: BehaviorRelay<List<AllowedAuthMethod>> = BehaviorRelay.create()

    init {
        // firstOrError takes only the first Waiting2FAMethod state, so later states do not refresh
        // the list.
        rxAuthProcessStateUC()
            .filterSome()
            .filter { it is AuthProcess.Waiting2FAMethod }
            .firstOrError()
            .map { state ->
                (state as? AuthProcess.Waiting2FAMethod)?.allowedAuthMethods ?: listOf()
            }
            .subscribeTo(rxAuthMethods)

        // The mapper runs on every list the relay emits, so methods is rebuilt in full each time.
        rxAuthMethods.map { stateMethods ->
            stateMethods.map { allowedAuthMethodStateToVOMapper.map(it) }
        }.subscribeTo(methods)

        fetchForgetPasswordUrl()
    }

    private fun fetchForgetPasswordUrl() {
        val url = contentRepository.getPreparedEntryByAlias(
            "authorization.forgetPassPhoneUrl",
            "Content.Setting"
        )?.getOptionalString()

        // A null or empty entry leaves forgetPasswordUrl unset.
        if (!url.isNullOrEmpty()) {
            // A relative path such as "/help" is prefixed with appFeatures.siteBaseUrl; any other
            // value is used unchanged.
            forgetPasswordUrl.value = if (url.startsWith("/")) {
                appFeatures.siteBaseUrl + url
            } else {
                url
            }
        }
    }

    override fun onAuthMethodSelected(authMethod: AuthMethod) {
        // postValue is used for progress because these callbacks may run off the main thread;
        // results are observed on the ui scheduler.
        set2FAMethodUC(authMethod)
            .doOnSubscribe { isProgressVisible.postValue(true) }
            .doFinally { isProgressVisible.postValue(false) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe(
                { result ->
                    if (result is FallibleInstance.Success) {
                        // The when covers every AuthProcess state. Cancelled, Processing and
                        // Rejected leave navigation unchanged.
                        when (val state: AuthProcess = result.instance) {
                            is AuthProcess.Completed -> authProcessNavigator.setState(
                                SignInProcessState.Closing
                            )
                            is AuthProcess.Waiting2FACode -> authProcessNavigator.setState(
                                SignInProcessState.Waiting2FACode
                            )
                            // An Unknown state is treated like a back press: the process is
                            // cancelled and the user returns to SignIn.
                            AuthProcess.Unknown -> onBackClick()
                            is AuthProcess.WaitingAcceptRules -> authProcessNavigator.setState(
                                SignInProcessState.WaitingAcceptRules
                            )
                            is AuthProcess.WaitingCaptcha -> authProcessNavigator.setState(
                                SignInProcessState.WaitingCaptchaCode
                            )
                            is AuthProcess.Cancelled -> Unit
                            is AuthProcess.Processing -> Unit
                            is AuthProcess.Rejected -> Unit
                            is AuthProcess.Waiting2FAMethod -> authProcessNavigator.setState(
                                SignInProcessState.Waiting2FAMethod
                            )
                        }
                    } else if (result is FallibleInstance.Error) {
                        // A failure reported inside the result is shown through error, just like a
                        // thrown exception below.
                        error.value = result.errorData
                    }
                },
                {
                    error.value = ErrorData.fromException(it)
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun onCancelClick() {
        cancelAuthProcessUC()
            .doOnSubscribe { isProgressVisible.postValue(true) }
            .doFinally {
                isProgressVisible.postValue(false)
                // Because this is in doFinally, the screen closes whether the cancel succeeds or
                // fails; failures are only logged.
                authProcessNavigator.setState(SignInProcessState.Closing)
            }
            .doOnError { Timber.e(it) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun onBackClick() {
        // A repeated back press, or an Unknown result arriving during a cancel, starts no second
        // cancel request.
        if (isCancelInProgress) return
        isCancelInProgress = true

        cancelAuthProcessUC()
            .doOnSubscribe { isProgressVisible.postValue(true) }
            .doFinally {
                isProgressVisible.postValue(false)
                // Runs after success or failure alike, so back always returns to SignIn.
                authProcessNavigator.setState(SignInProcessState.SignIn)
            }
            .doOnError { Timber.e(it) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun onForgetPasswordUrlClick(url: String) {
        // Hands the URL to the navigator, which opens it as a help center state.
        authProcessNavigator.setState(SignInProcessState.HelpCenter(url))
    }

}
