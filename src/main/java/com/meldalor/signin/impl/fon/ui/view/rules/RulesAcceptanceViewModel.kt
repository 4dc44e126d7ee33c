/*
 * Drives the rules step of sign-in: at construction it builds the rules page URL from the
 * info-page source and current theme, and on accept it runs the accept use case on the IO
 * scheduler and maps the returned auth process to a navigator state. An Unknown result or the
 * user's sign-out choice cancels the auth process and signs out together, then returns navigation
 * to SignIn. Both requests toggle the shared progress flag and are disposed with the view model.
 */
package com.meldalor.signin.impl.fon.ui.view.rules

import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.domain.datasource.IInfoPageDataSource
import com.meldalor.core.commons.utils.toSingle
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.usecase.IAcceptRulesUC
import com.meldalor.core.session.api.usecase.ICancelAuthProcessUC
import com.meldalor.signin.impl.fon.ui.common.viewmodel.BaseAuthViewModel
import com.meldalor.signin.impl.fon.ui.navigation.IAuthProcessNavigator
import com.meldalor.signin.impl.fon.ui.navigation.SignInProcessState
import dagger.Lazy
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.Unit
import timber.log.Timber

class RulesAcceptanceViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val sessionUpdater: ISessionController.Updater,
    private val cancelAuthProcessUC: ICancelAuthProcessUC,
    private val acceptRulesUC: IAcceptRulesUC,
    private val authProcessNavigator: IAuthProcessNavigator,
    infoPageDataSource: Lazy<IInfoPageDataSource>,
    themeManager: IThemeManager
) : BaseAuthViewModel(scopesProvider, schedulersProvider), IRulesAcceptanceViewModel {

    override val rulesAcceptanceUrl = MutableLiveData<String>()
    /**
     * Fired on back press; the fragment answers with the cancel dialog.
     */
    override val showCancelDialog = SingleLiveEvent<Unit>()

    private var rulesAccepted: Boolean = false

    init {
        // Computed once, so a later theme change leaves the URL as is. Setting value needs the
        // main thread, so the view model must be built there.
        val url = infoPageDataSource.get().getInfoPageUrl(
            page = "accept-rules",
            themeId = themeManager.getThemeId().toString()
        )
        rulesAcceptanceUrl.value = url
    }

    override fun onAcceptRulesClick() {
        acceptRulesUC()
            .doOnSubscribe { isProgressVisible.postValue(true) }
            .doFinally { isProgressVisible.postValue(false) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe({
                // For example, Waiting2FACode moves navigation to the 2FA code state and Completed
                // to Closing, while Cancelled, Rejected and Processing change nothing.
                when (it) {
                    is FallibleInstance.Success -> when (val process = it.instance) {
                        is AuthProcess.Completed -> {
                            authProcessNavigator.setState(SignInProcessState.Closing)
                        }
                        is AuthProcess.Cancelled -> {}
                        is AuthProcess.Rejected -> {}
                        is AuthProcess.Waiting2FACode -> {
                            authProcessNavigator.setState(SignInProcessState.Waiting2FACode)
                        }
                        is AuthProcess.Waiting2FAMethod -> {
                            authProcessNavigator.setState(SignInProcessState.Waiting2FAMethod)
                        }
                        is AuthProcess.WaitingAcceptRules -> {
                            authProcessNavigator.setState(SignInProcessState.WaitingAcceptRules)
                        }
                        is AuthProcess.WaitingCaptcha -> {
                            authProcessNavigator.setState(SignInProcessState.WaitingCaptchaCode)
                        }
                        AuthProcess.Unknown -> {
                            // An unrecognised state is handled like the user choosing to sign out.
                            cancelAuthProcessAndSignOut()
                        }
                        is AuthProcess.Processing -> {}
                    }
                    is FallibleInstance.Error -> {
                        // A failure returned as a value and one thrown in the stream both land in
                        // error, which the fragment shows as a dialog.
                        error.postValue(it.errorData)
                    }
                }
            }, {
                error.postValue(ErrorData.fromException(it))
            })
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun onRulesClosed() {
        // Nothing is cancelled yet; only the dialog's sign-out button does that.
        showCancelDialog.call()
    }

    override fun onSignOutClick() {
        cancelAuthProcessAndSignOut()
    }

    private fun cancelAuthProcessAndSignOut() {
        Singles
            .zip(cancelAuthProcessUC(), sessionUpdater.signOut().toSingle())
            .doOnSubscribe { isProgressVisible.postValue(true) }
            .doFinally {
                isProgressVisible.postValue(false)
                // Runs after success, error or disposal, so navigation returns to SignIn even if
                // cancelling or signing out fails; with no observeOn it runs on the IO thread.
                authProcessNavigator.setState(SignInProcessState.SignIn)
            }
            .doOnError { Timber.e(it) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }
}
