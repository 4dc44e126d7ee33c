/*
 * Drives the password recovery "create process" screen: it loads a captcha with retries, decides
 * whether the lost-access help button is shown, validates the user's phone or email and captcha,
 * and submits them. A captcha fetch updates `captchaState` and stores the captcha id in
 * `currentCaptchaId`, which `onSubmitButtonClick` later sends with the typed captcha text. Server
 * error code 19 marks the captcha as invalid and starts a fresh fetch, while other results and
 * errors go through the inherited handlers of `BasePasswordRecoveryViewModel`. Footer members are
 * forwarded unchanged to the injected `IFooterVMDelegate`.
 */
package com.solrerix.ui.password_recovery.impl.createprocess

import androidx.lifecycle.SavedStateHandle
import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError
import com.solrerix.core.common.ext.isValidEmail
import com.solrerix.domain.analytics.api.ISendScreenViewEventUC
import com.solrerix.domain.core.config.api.IGetAppConfigUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCancelProcessUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryClearExistingProcessUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryCreateProcessWithCaptchaUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetCaptchaUC
import com.solrerix.domain.password_recovery.api.IPasswordRecoveryGetHelpUC
import com.solrerix.domain.password_recovery.model.PasswordRecoveryType
import com.solrerix.ui.core.common.formatter.IUrlFormatter
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.mvvm.ViewModelScopes
import com.solrerix.ui.core.routing.IRouterV2
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.IFooterVMDelegate
import com.solrerix.ui.password_recovery.impl.R
import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIEvent
import com.solrerix.ui.password_recovery.impl.common.ui.BasePasswordRecoveryViewModel
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.captcha.api.domain.Captcha
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.widget.captcha.CaptchaWidgetVO
import com.meldalor.core.uikit.widgets.footer.FooterVO
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import timber.log.Timber

internal class PasswordRecoveryCreateProcessViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    router: IRouterV2,
    scopes: ViewModelScopes,
    sendScreenViewEventUC: ISendScreenViewEventUC,
    private val fetchCaptchaUC: IPasswordRecoveryGetCaptchaUC,
    private val getHelpUC: IPasswordRecoveryGetHelpUC,
    private val urlFormatter: IUrlFormatter,
    private val appConfigUC: IGetAppConfigUC,
    private val createProcessWithCaptchaUC: IPasswordRecoveryCreateProcessWithCaptchaUC,
    private val footerVMDelegate: IFooterVMDelegate,
    private val analyticsController: IAnalyticsController,
    private val clearExistingProcessUC: IPasswordRecoveryClearExistingProcessUC,
    private val cancelProcessUC: IPasswordRecoveryCancelProcessUC,
    private val appFeatures: IAppFeatures,
) : BasePasswordRecoveryViewModel(savedStateHandle, router, scopes, sendScreenViewEventUC, clearExistingProcessUC, cancelProcessUC, analyticsController),
    IPasswordRecoveryCreateProcessViewModel, IFooterVMDelegate {

    /**
     * Counts fetch attempts in the current retry round. `delayForCaptchaFetch` reads it before it
     * is incremented, and it is reset to 0 when a captcha arrives or when the round gives up.
     */
    private var captchaFetchesCount = 0
    
    override val passwordRecoveryTypes: List<PasswordRecoveryType> =
        listOf(PasswordRecoveryType.PHONE, PasswordRecoveryType.EMAIL)

    override val selectedPasswordRecoveryType: MutableStateFlow<PasswordRecoveryType> =
        MutableStateFlow(PasswordRecoveryType.PHONE)

    override val captchaState: MutableStateFlow<CaptchaWidgetVO>
        = MutableStateFlow(CaptchaWidgetVO.Loading)

    override val accessLostButtonVisibility = MutableStateFlow(true)

    private val _openHelpScreenEvent = Channel<String>()
    override val openHelpScreenEvent: Flow<String> = _openHelpScreenEvent.receiveAsFlow()

    private val _recoveryTypeInputValidationErrorEvent = Channel<PasswordRecoveryType>()
    override val recoveryTypeInputValidationErrorEvent = _recoveryTypeInputValidationErrorEvent.receiveAsFlow()

    private val _recoveryTypeInputValidationEmptyEvent = Channel<PasswordRecoveryType>()
    override val recoveryTypeInputValidationEmptyEvent = _recoveryTypeInputValidationEmptyEvent.receiveAsFlow()

    /**
     * Id of the last captcha that was received, sent along with the typed answer. It stays empty
     * until the first fetch succeeds.
     */
    private var currentCaptchaId = ""

    /**
     * Set after the server rejects a captcha and never cleared in this class; it only picks which
     * analytics event name a manual refresh sends.
     */
    private var captchaWasInvalid = false

    /**
     * The two loads run in separate coroutines, so a slow help lookup does not hold back the
     * captcha.
     */
    init {
        launch { fetchCaptcha() }
        launch { checkHasAccessLostArticle() }
    }

    /**
     * Publishes `Loading`, waits, then fetches. On error, `handleCaptchaError` calls this method
     * again, so retries are nested calls rather than a loop.
     */
    suspend fun fetchCaptcha() {
        captchaState.emit(CaptchaWidgetVO.Loading)
        try {
            delay(delayForCaptchaFetch)
            captchaFetchesCount += 1
            when (val result = fetchCaptchaUC.invoke()) {
                is FResult.Success -> handleCaptchaSuccess(result.data)
                is FResult.Error -> handleCaptchaError(result.data)
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope ends the retry chain instead of being counted
            // as a failed attempt.
            throw e
        } catch (e: Throwable) {
            // Exceptions other than cancellation take the same retry path as `FResult.Error`, so a
            // thrown fetch also counts toward the four attempts.
            handleCaptchaError(IError.CommonError(e))
        }
    }

    // Back-off between consecutive captcha fetch attempts
    private val delayForCaptchaFetch: Duration
        get() = when (captchaFetchesCount) {
            // The delay is chosen from the count before the increment, so the first attempt waits
            // 0 s, the second 1 s, the third 5 s and the fourth 10 s. That adds up to at most 16 s
            // of waiting before the error is shown.
            1 -> 1.toDuration(DurationUnit.SECONDS)
            2 -> 5.toDuration(DurationUnit.SECONDS)
            3 -> 10.toDuration(DurationUnit.SECONDS)
            else -> 0.toDuration(DurationUnit.SECONDS)
        }

    private suspend fun handleCaptchaSuccess(captcha: Captcha)
    {
        // Resetting here makes the next refresh in the same screen start with no delay.
        captchaFetchesCount = 0

        currentCaptchaId = captcha.id
        captchaState.emit(CaptchaWidgetVO.CaptchaRetrieved(IImageVO.ImageBitmap(captcha.image)))
    }

    private suspend fun handleCaptchaError(error: IError)
    {
        // The count reaches 4 only after the fourth failure, which is the point where the error
        // widget replaces the loading state.
        if (captchaFetchesCount > 3)
        {
            captchaFetchesCount = 0
            captchaState.emit(CaptchaWidgetVO.CaptchaErrorV2(error))
        }
        else
        {
            fetchCaptcha()
        }
    }

    /**
     * The button is shown only when a help article id exists and the help-center feature is
     * enabled. It starts visible and can be hidden once this check finishes.
     */
    private fun checkHasAccessLostArticle() {
        launch {
            val hasLostAccessHelpArticle = getHelpUC.invoke().toNullable() != null
                    && appFeatures.helpCenter.isEnabled
            accessLostButtonVisibility.emit(hasLostAccessHelpArticle)
        }
    }

    override fun onPasswordRecoveryTypeSelected(passwordRecoveryType: PasswordRecoveryType) {
        launch {
            selectedPasswordRecoveryType.emit(passwordRecoveryType)
        }
    }

    /**
     * Analytics runs in its own coroutine, so sending the event never delays the new captcha
     * fetch.
     */
    override fun onRefreshCaptchaClick() {
        launch {
            sendRefreshCaptchaClickStreamEvent()
            fetchCaptcha()
        }
    }

    private fun sendRefreshCaptchaClickStreamEvent() {
        launch {
            analyticsController.sendClickStreamEvent(if (captchaWasInvalid) "restore_repeat_captcha" else "restore_captcha_update")
        }
    }

    /**
     * Nothing is sent unless both checks pass. While the request runs, the blocking dialog is
     * shown, and it is closed on both the result path and the exception path before the outcome is
     * handled.
     */
    override fun onSubmitButtonClick(recoveryType: PasswordRecoveryType, input: String, captcha: String) {
        launch {
            if (checkAllForValidity(recoveryType, input, captcha)) {
                _isShowingBlockingProcessDialog.send(true)
                try {
                    val result = createProcessWithCaptchaUC.invoke(recoveryType, input, currentCaptchaId, captcha)
                    _isShowingBlockingProcessDialog.send(false)
                    handleProcessResult(result)
                    // Sent after any returned result, success or error, but not when the use case
                    // throws.
                    sendRestoreDataClickStreamEvent(recoveryType)
                }
                catch (e: Throwable) {
                    Timber.e(e)
                    val error = IError.CommonError(e)
                    _isShowingBlockingProcessDialog.send(false)
                    handleProcessError(error)
                }
            }
        }
    }

    /**
     * Both checks are evaluated before combining them, so the input field and the captcha field
     * can each report their own error in the same submit.
     */
    private suspend fun checkAllForValidity(recoveryType: PasswordRecoveryType, input: String, captcha: String): Boolean {
        val isRecoveryTypeInputValid = handleRecoveryTypeInputValidation(recoveryType, input)

        val isCaptchaValid = handleCaptchaValidation(captcha)

        return isRecoveryTypeInputValid && isCaptchaValid
    }

    private suspend fun handleRecoveryTypeInputValidation(recoveryType: PasswordRecoveryType, input: String) : Boolean {
        // An empty input and a badly formed input raise different events, so the screen can show
        // "required" apart from "invalid".
        if (checkInputIsEmpty(input)) {
            _recoveryTypeInputValidationEmptyEvent.send(recoveryType)
            return false
        }
        val isInputMatchingConstraints = checkInputMatchesConstraints(recoveryType, input)

        if (!isInputMatchingConstraints) {
            _recoveryTypeInputValidationErrorEvent.send(recoveryType)
            return false
        }

        return true
    }

    private fun checkInputIsEmpty(input: String) : Boolean {
        // A lone "+" counts as empty, so it raises the empty event rather than the format error.
        return input.isBlank() || input == "+"
    }

    private fun checkInputMatchesConstraints(recoveryType: PasswordRecoveryType, input: String) : Boolean {
        return when (recoveryType) {
            // Phone input is not format-checked here; any non-empty phone value passes.
            PasswordRecoveryType.PHONE -> true
            PasswordRecoveryType.EMAIL -> input.isValidEmail()
        }
    }

    private suspend fun handleCaptchaValidation(captcha: String) : Boolean {
        // A blank captcha is rejected locally with the "input required" text, unlike the server
        // rejection in `handleInvalidCaptchaError`, which uses the validation-error text.
        if (captcha.isBlank()) {
            _passwordRecoveryUIEvent.send(
                PasswordRecoveryUIEvent.InvalidCaptcha(
                    errorMessage = IStringVO.Resource(R.string.password_recovery_create_process_label_input_required)
                )
            )
            return false
        }
        return true
    }

    private fun sendRestoreDataClickStreamEvent(recoveryType: PasswordRecoveryType) {
        launch {
            // For example, `PHONE` is sent as `"phone"` and `EMAIL` as `"email"`.
            val typeValue = recoveryType.name.lowercase()
            analyticsController.sendClickStreamEvent("restore_data_click", mapOf("type" to typeValue))
        }
    }

    override suspend fun handleServerResponseError(errorCode: Int?, errorMessage: String?) {
        // Only code 19 is handled here; every other code, including null, goes to the base class.
        if (errorCode == 19) { //invalid captcha code
            handleInvalidCaptchaError()
        }
        else {
            super.handleServerResponseError(errorCode, errorMessage)
        }
    }

    /**
     * Shows the server's captcha error and marks the captcha as invalid, so the next manual
     * refresh reports "restore_repeat_captcha". A new captcha is fetched in a separate coroutine,
     * so this handler returns without waiting up to 16 s of retries.
     */
    private suspend fun handleInvalidCaptchaError() {
        _passwordRecoveryUIEvent.send(
            PasswordRecoveryUIEvent.InvalidCaptcha(
                errorMessage = IStringVO.Resource(R.string.password_recovery_create_process_label_captcha_validation_error),
            )
        )
        captchaWasInvalid = true
        launch {
            fetchCaptcha()
        }
    }

    /**
     * The help article is looked up again on click instead of being cached. If there is no
     * article, or the formatter yields no URL, the click does nothing.
     */
    override fun onAccessLostButtonClick() {
        launch {
            getHelpUC.invoke().toNullable()?.let { helpArticleId ->
                val appConfig = appConfigUC.invoke()
                val url = urlFormatter.format(appConfig.siteBaseUrl, helpArticleId)?.fullUrl
                url?.let {
                    _openHelpScreenEvent.send(it)
                }
            }
        }
    }

    /**
     * Gives each tab of `passwordRecoveryTypes` its title.
     */
    override fun provideTabTitleByRecoveryType(passwordRecoveryType: PasswordRecoveryType): IStringVO {
        return when (passwordRecoveryType) {
            PasswordRecoveryType.PHONE -> IStringVO.Resource(R.string.password_recovery_create_process_phone_title)
            PasswordRecoveryType.EMAIL -> IStringVO.Resource(R.string.password_recovery_create_process_email_title)
        }
    }

    // Footer

    override val footerState: Flow<FooterState>
        get() = footerVMDelegate.footerState

    /**
     * Every footer member reads from or calls the injected delegate, so footer state is owned
     * there and not by this class.
     */
    override val footerVO: Flow<FooterVO?>
        get() = footerVMDelegate.footerVO

    override fun onFooterRollClick(isExpand: Boolean) {
        footerVMDelegate.onFooterRollClick(isExpand)
    }
}
