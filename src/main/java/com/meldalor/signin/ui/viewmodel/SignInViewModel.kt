/*
 * Drives the sign-in screen by keeping form validity, the selected auth type and sign-in results
 * in Rx relays and mirroring them into LiveData for the view. The view reports login validity per
 * auth type, whether the password is blank, and type changes through the on* methods. The init
 * block combines these with whether a request is pending to produce isSignInAllowed. signIn calls
 * the session updater and pushes Loading, then a Success, Error or Failure into rxSignInStatus,
 * which feeds signInStatus and toggles the auth code field.
 */
package com.meldalor.signin.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.signin.domain.AuthType
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

/**
 * Base implementation of [ISignInViewModel] interface.
 * Depends on [ISessionController] to perform user authentication requests.
 *
 * Allows user with already signed in (active) session state to sign in again and change
 * current session to another one.
 */
class SignInViewModel(
    private val sessionController: ISessionController,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    availableAuthTypes: List<AuthType>
) : BaseViewModel(scopesProvider, schedulersProvider),
    ISignInViewModel {

    override val availableAuthTypes = availableAuthTypes

    /**
     * Being a BehaviorRelay, it replays the latest status to new subscribers, so the pipelines set
     * up in init always see the current state of the last request.
     */
    private val rxSignInStatus = BehaviorRelay.create<Resource<SessionInfoVO>>()
    override val signInStatus = SingleLiveEvent<Resource<SessionInfoVO>>()

    private val rxIsPhoneValid = BehaviorRelay.createDefault<Boolean>(false)
    private val rxIsEmailValid = BehaviorRelay.createDefault<Boolean>(false)
    private val rxIsAccountIdValid = BehaviorRelay.createDefault<Boolean>(false)
    private val rxPasswordNotBlank = BehaviorRelay.createDefault<Boolean>(false)
    /**
     * Calling first() throws if availableAuthTypes is empty, so the list must hold at least one
     * type.
     */
    private val rxAuthType = BehaviorRelay.createDefault<AuthType>(this.availableAuthTypes.first())

    override val authType = MutableLiveData<AuthType>()
    override val isSignInAllowed = MutableLiveData<Boolean>()

    override val isAuthCodeVisible = MutableLiveData<Boolean>()

    init {
        rxAuthType.subscribeTo(authType)

        rxSignInStatus
            .subscribe { response ->
                signInStatus.postValue(response)
                // error code 26 means a 2FA auth code is required
                isAuthCodeVisible.postValue(
                    (response is Resource.Error<*>)
                            && response.errorCode == 26
                )
            }
            .addTo(scopesProvider.onClearDisposables)


        // Because of switchMap, only the relay for the currently selected type counts. For
        // example, a valid phone with EMAIL selected and email validity still false yields false
        // until the email input is reported valid.
        val latestLogin = rxAuthType.switchMap { authType ->
            when (authType) {
                AuthType.PHONE -> rxIsPhoneValid
                AuthType.ACCOUNT -> rxIsAccountIdValid
                AuthType.EMAIL -> rxIsEmailValid
            }
        }

        // this condition disables "sign in" button for corresponding lifecycle phases
        val isStatusNotPending = rxSignInStatus
            .map { response: Resource<SessionInfoVO> -> response !is Resource.Loading }
            .startWith(true) // to react to first sign in try

        // formats data emitted by rx fields to livedata value
        Observable
            .combineLatest(
                latestLogin,
                rxPasswordNotBlank,
                isStatusNotPending,
                Function3<Boolean, Boolean, Boolean, Boolean> { isLoginValid, isPasswordNotBlank, isStatusNotPending ->
                    isLoginValid && isPasswordNotBlank && isStatusNotPending
                }
            )
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .distinctUntilChanged()
            .subscribeTo(isSignInAllowed)
    }

    /**
     * Emits Loading before the request starts, which makes isStatusNotPending false and disables
     * sign-in until a result arrives.
     */
    override fun signIn(id: String, password: String, authCode: String?) {
        sessionController
            .updater
            .signIn(id, password, authCode)
            .subscribeOn(schedulersProvider.ioScheduler)
            .doOnSubscribe { rxSignInStatus.accept(Resource.Loading()) }
            .map { signInResponse ->
                if (signInResponse.errorCode == 0) {


                    // Checks if session needs some rule acceptance to activate it
                    // If true, we create session info that indicates session has some rules to be accepted

                    val sessionInfo = if (signInResponse.requiresRulesConfirmation()) {
                        // A successful response that still needs rules accepted yields
                        // NonAuthorized instead of a full session built from the response.
                        SessionInfoVO.NonAuthorized()
                    } else {
                        SessionInfoVO.create(signInResponse)
                    }

                    Resource.Success(sessionInfo, Resource.Source.ACTIVE)

                } else {
                    // A non-zero code becomes an Error carrying the server's code, value and
                    // message. Code 26 makes the init block show the auth code input.
                    Resource.Error<SessionInfoVO>(
                        errorCode = signInResponse.errorCode,
                        errorValue = signInResponse.errorValue,
                        errorMessage = signInResponse.errorMessage
                    )
                }
            }
            .doOnError { Timber.e(it) }
            .onErrorReturn {
                // A thrown error becomes a Failure value, so the stream ends with a status instead
                // of an error. Since Failure is not Loading, sign-in is allowed again.
                Resource.Failure(it)
            }
            .toObservable()
            .startWith(Resource.Loading())
            .subscribeTo(rxSignInStatus)
    }

    override fun onAuthTypeSelected(newAuthType: AuthType) {
        rxAuthType.accept(newAuthType)
    }

    /**
     * Stores validity for the given type even when it is not the selected one, so switching types
     * picks up the last reported value at once.
     */
    override fun onInputValidityChange(isValid: Boolean, authType: AuthType) {
        when (authType) {
            AuthType.PHONE -> rxIsPhoneValid.accept(isValid)
            AuthType.EMAIL -> rxIsEmailValid.accept(isValid)
            AuthType.ACCOUNT -> rxIsAccountIdValid.accept(isValid)
            else -> Unit
        }
    }

    /**
     * Without a true value here, isSignInAllowed stays false whatever the login validity is.
     */
    override fun onPasswordNotBlank(notBlank: Boolean) {
        rxPasswordNotBlank.accept(notBlank)
    }
}
