/*
 * Drives the sign-in screen: it tracks the chosen login type, checks the identifier and password
 * on submit, and starts an authentication process whose result becomes a navigation state, a
 * rejection dialog or an error. Every submit goes through checkValidation first, which publishes
 * the error list to validationState and stops the request if anything is wrong. The request runs
 * on the IO scheduler and is observed on the UI scheduler, with isProgressVisible switched on
 * before it and off after it. Rejections go through sendRejectionMessage. The assistance dialog
 * reads a help URL from the content repository and resolves relative paths against the site base
 * URL.
 */
package com.meldalor.signin.impl.fon.ui.view.signin

import androidx.lifecycle.MutableLiveData
import com.solrerix.core.common.ext.isValidEmail
import com.solrerix.core.common.ext.phoneNumberIsValid
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.session.api.domain.data.authprocess.AuthProcess
import com.meldalor.core.session.api.domain.data.authprocess.LoginMethod
import com.meldalor.core.session.api.usecase.ICreateAuthProcessUC
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.signin.api.domain.AuthType
import com.meldalor.signin.api.domain.SignInAuthTypes
import com.meldalor.signin.impl.fon.R
import com.meldalor.signin.impl.fon.ui.common.mapper.AuthProcessRejectedToMessageMapper
import com.meldalor.signin.impl.fon.ui.common.viewmodel.BaseAuthViewModel
import com.meldalor.signin.impl.fon.ui.common.vo.AssistanceMessage
import com.meldalor.signin.impl.fon.ui.common.vo.RejectionMessage
import com.meldalor.signin.impl.fon.ui.navigation.IAuthProcessNavigator
import com.meldalor.signin.impl.fon.ui.navigation.SignInProcessState
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

/**
 * Footer and sign-up behaviour come from the injected delegates through Kotlin interface
 * delegation, so their members are exposed on this view model without any local code.
 */
class SignInViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    signInAuthTypes: SignInAuthTypes,
    private val appFeatures: IAppFeatures,
    private val authProcessRejectedToMessageMapper: AuthProcessRejectedToMessageMapper,
    private val createAuthProcessUC: ICreateAuthProcessUC,
    private val footerVMDelegate: IFooterVMDelegate,
    private val signUpVMDelegate: ISignUpVMDelegate,
    private val authProcessNavigator: IAuthProcessNavigator,
    private val contentRepository: IContentRepositoryRx
) : BaseAuthViewModel(scopesProvider, schedulersProvider), ISignInViewModel, IFooterVMDelegate by footerVMDelegate, ISignUpVMDelegate by signUpVMDelegate {

    /**
     * Holds the latest validity the view reported for the phone input and starts as false;
     * onInputValidityChange writes it along with the email and account relays.
     */
    private val rxIsPhoneValid = BehaviorRelay.createDefault(false)
    private val rxIsEmailValid = BehaviorRelay.createDefault(false)
    private val rxIsAccountIdValid = BehaviorRelay.createDefault(false)
    /**
     * Holds the latest not-blank flag for the password, set through onPasswordNotBlank and
     * starting as false.
     */
    private val rxPasswordNotBlank = BehaviorRelay.createDefault(false)

    /**
     * Starts at the first configured auth type; first() throws NoSuchElementException if
     * signInAuthTypes.types is empty. Later selections arrive through onAuthTypeSelected.
     */
    private val rxAuthType = BehaviorRelay.createDefault(signInAuthTypes.types.first())
    override val authType = MutableLiveData<AuthType>()
    override val validationState = MutableLiveData<List<ValidationError>>()
    override val rejectionError = SingleLiveEvent<RejectionMessage>()
    override val assistanceMessage = SingleLiveEvent<AssistanceMessage>()
    override val availableAuthTypes = signInAuthTypes.types

    init {
        setScreen(ScreenKind.SIGN_IN)
        // Connects rxAuthType to the authType LiveData through subscribeTo; no other code in this
        // class assigns authType.
        rxAuthType.subscribeTo(authType)
    }

    override fun onAuthTypeSelected(newAuthType: AuthType) {
        rxAuthType.accept(newAuthType)
    }

    /**
     * Sends the flag to the relay for the given type; the parameter shadows the authType LiveData
     * property.
     */
    override fun onInputValidityChange(isValid: Boolean, authType: AuthType) {
        when (authType) {
            AuthType.PHONE -> rxIsPhoneValid.accept(isValid)
            AuthType.EMAIL -> rxIsEmailValid.accept(isValid)
            AuthType.ACCOUNT -> rxIsAccountIdValid.accept(isValid)
        }
    }

    /**
     * Builds at most two errors, one for the login identifier and one for the password, publishes
     * the list to validationState, and returns true only when the list is empty.
     */
    private fun checkValidation(
        loginIdent: String?,
        authType: AuthType,
        password: CharArray
    ): Boolean {
        val validationErrors = mutableListOf<ValidationError>()

        val validationError = when (authType) {
            AuthType.PHONE -> {
                when {
                    // A value of just "+" counts as empty, so a phone field that holds only the
                    // prefix gets the required-field message rather than the invalid-phone one.
                    loginIdent.isNullOrBlank() || loginIdent == "+" -> {
                        ValidationError(
                            SignInField.PHONE,
                            IStringVO.Resource(R.string.signin_validation_field_is_required)
                        )
                    }
                    // Reached only when something besides the prefix was entered.
                    !loginIdent.phoneNumberIsValid() -> {
                        ValidationError(
                            SignInField.PHONE,
                            IStringVO.Resource(R.string.signin_validation_phone_is_not_valid)
                        )
                    }
                    else -> null
                }
            }

            AuthType.EMAIL -> {
                when {
                    loginIdent.isNullOrBlank() -> {
                        ValidationError(
                            SignInField.EMAIL,
                            IStringVO.Resource(R.string.signin_validation_field_is_required)
                        )
                    }
                    !loginIdent.isValidEmail() -> {
                        ValidationError(
                            SignInField.EMAIL,
                            IStringVO.Resource(R.string.signin_validation_email_is_not_valid)
                        )
                    }
                    else -> null
                }
            }

            // Account IDs are checked only for presence, so any non-blank value passes.
            AuthType.ACCOUNT -> {
                when {
                    loginIdent.isNullOrBlank() -> {
                        ValidationError(
                            SignInField.ACCOUNT_ID,
                            IStringVO.Resource(R.string.signin_validation_field_is_required)
                        )
                    }
                    else -> null
                }
            }

        }

        if (validationError != null) {
            validationErrors.add(validationError)
        }


        // Only an empty array fails; a password made of spaces passes this check.
        if (password.isEmpty()) {
            validationErrors.add(
                ValidationError(
                    SignInField.PASSWORD,
                    IStringVO.Resource(R.string.signin_validation_field_is_required)
                )
            )

        }

        // The list is published even when it is empty, so errors from an earlier attempt are
        // cleared when a valid submit follows.
        validationState.value = validationErrors
        return validationErrors.isEmpty()
    }

    override fun onCreateAuthProcessClick(
        loginIdent: String,
        authType: AuthType,
        password: CharArray
    ) {
        // Invalid input stops here, before progress is shown or any request is made.
        if (!checkValidation(
                loginIdent,
                authType,
                password
            )
        ) return

        // Set before the request and cleared in doFinally, which runs once the request ends in
        // either success or error, so the indicator does not stay visible after a failure.
        isProgressVisible.value = true

        val method = when (authType) {
            AuthType.PHONE -> LoginMethod.PHONE
            AuthType.EMAIL -> LoginMethod.EMAIL
            AuthType.ACCOUNT -> LoginMethod.ACCOUNT
        }

        // The use case runs on the IO scheduler, its result is handled on the UI scheduler, and
        // the subscription is added to scopesProvider.onClearDisposables. A FallibleInstance.Error
        // and a thrown exception both end in the inherited error LiveData, each through its own
        // conversion.
        createAuthProcessUC(loginIdent, password, method)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .doFinally { isProgressVisible.value = false }
            .subscribe(
                { authProcess ->
                    when (authProcess) {
                        is FallibleInstance.Error -> error.value = authProcess.errorData
                        is FallibleInstance.Success -> {
                            // Each waiting step maps to one SignInProcessState for the navigator,
                            // and a completed process moves to Closing. Cancelled and Processing
                            // leave the screen unchanged.
                            when (val process = authProcess.instance) {
                                is AuthProcess.Completed -> authProcessNavigator.setState(
                                    SignInProcessState.Closing
                                )

                                is AuthProcess.Waiting2FACode -> authProcessNavigator.setState(
                                    SignInProcessState.Waiting2FACode
                                )

                                is AuthProcess.Waiting2FAMethod -> authProcessNavigator.setState(
                                    SignInProcessState.Waiting2FAMethod
                                )

                                is AuthProcess.WaitingAcceptRules -> authProcessNavigator.setState(
                                    SignInProcessState.WaitingAcceptRules
                                )

                                is AuthProcess.WaitingCaptcha -> authProcessNavigator.setState(
                                    SignInProcessState.WaitingCaptchaCode
                                )

                                is AuthProcess.Rejected -> sendRejectionMessage(process)
                                // Unknown carries no detail, so a default ErrorData.Message is
                                // shown.
                                AuthProcess.Unknown -> error.value = ErrorData.Message()

                                is AuthProcess.Cancelled -> {
                                    //do nothing
                                }
                                is AuthProcess.Processing -> {
                                    //do nothing
                                }
                            }
                        }

                    }
                },
                { error ->
                    this.error.value = ErrorData.fromException(error)
                }
            ).addTo(scopesProvider.onClearDisposables)
    }

    override fun onPasswordNotBlank(notBlank: Boolean) {
        rxPasswordNotBlank.accept(notBlank)
    }

    /**
     * Passes the URL, which may be null, straight into the HelpCenter navigation state.
     */
    override fun onHelpCenterClick(url: String?) {
        authProcessNavigator.setState(SignInProcessState.HelpCenter(url))
    }

    /**
     * The help-center URL is offered only when that feature is enabled; otherwise it is null even
     * if the content repository has a URL.
     */
    override fun onShowAssistanceClick() {
        assistanceMessage.value = AssistanceMessage(
            helpCenterUrl = if (appFeatures.helpCenter.isEnabled) forgetPasswordUrl else null
        )
    }

    /**
     * Codes 15 and 16 keep the mapped text but switch the dialog to WITH_SUPPORT_BUTTON, and 17
     * switches it to CLOSE_LEADS_TO_TOP. Code 12 skips the mapper and builds a fixed
     * blocked-account message with WITH_CONTACTS. Any other code uses the mapper's result
     * unchanged.
     */
    private fun sendRejectionMessage(authProcessRejected: AuthProcess.Rejected) {
        val errorMessage = when (authProcessRejected.rejectionCode) {
            15, 16 -> {
                authProcessRejectedToMessageMapper.map(authProcessRejected).copy(
                    type = RejectionMessage.Type.WITH_SUPPORT_BUTTON
                )
            }
            17 -> {
                authProcessRejectedToMessageMapper.map(authProcessRejected).copy(
                    type = RejectionMessage.Type.CLOSE_LEADS_TO_TOP
                )
            }
            12 -> {
                RejectionMessage(
                    title = IStringVO.Resource(R.string.signin_error_account_is_blocked_title),
                    message = IStringVO.Resource(R.string.err_auth_account_blocked),
                    type = RejectionMessage.Type.WITH_CONTACTS
                )
            }
            else -> authProcessRejectedToMessageMapper.map(authProcessRejected)
        }

        // postValue hands the message to the main thread asynchronously instead of setting it at
        // once.
        rejectionError.postValue(errorMessage)
    }

    // Relative paths are resolved against the site base URL
    private val forgetPasswordUrl: String?
        get() = contentRepository.getPreparedEntryByAlias(
            "authorization.forgetPassPhoneUrl",
            "Content.Setting"
        )?.getOptionalString()?.let { pageUrl ->
            if (pageUrl.startsWith("/")) {
                // For example, "/help" becomes siteBaseUrl + "/help"; the two strings are joined
                // as they are, with no handling of slashes.
                appFeatures.siteBaseUrl + pageUrl
            } else {
                // Absolute URLs are kept as they are, and an empty string becomes null, so no help
                // link is offered.
                pageUrl.takeIf { it.isNotEmpty() }
            }
        }
}
