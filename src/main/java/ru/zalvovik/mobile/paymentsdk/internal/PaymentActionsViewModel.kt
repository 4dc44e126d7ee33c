/*
 * Turns a stream of payment actions into screen state, web-view commands and navigation. Each
 * action from the summary flow source goes through handleAction. It either updates the view state
 * through updateState, emits a web command on the shared events flow, or opens a screen through
 * the router. The most recent web command is mirrored into latestEvent. An optional redirect URL
 * is queued as the first web command during construction. showInterruptDialog is called separately
 * and picks one of two dialogs from the summary's view style and payment method.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentMethodResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.ViewStyle
import ru.zalvovik.mobile.paymentsdk.internal.TextSource.ResText
import ru.zalvovik.mobile.paymentsdk.internal.TextSource.RawText

/**
 * isSummaryRefresh is read only once, in init, when the action flow is built, so changing it
 * afterwards does not affect the running collection.
 */
internal class PaymentActionsViewModel(
    private val appRouter: PaymentRouter2,
    private val paymentSummary: PaymentSummary,
    redirectUrl: String?,
    private val transferMessage: String?,
    var isSummaryRefresh: Boolean,
    paymentActionsObservable: PaymentSummaryFlowSource,
    loggerFactory: LoggerFactory
) : StateViewModel<PaymentActionsViewState>() {

    private val logger = loggerFactory.createLogger("PaymentActionsViewModel")
    /**
     * replay = 1 lets a collector that subscribes late still receive the last web command. The
     * extra buffer slot with DROP_OLDEST means tryEmit and emit never suspend; an older pending
     * command is discarded instead.
     */
    private val events = MutableSharedFlow<PaymentWebAction>(replay = 1, extraBufferCapacity = 1, BufferOverflow.DROP_OLDEST)
    var latestEvent: PaymentWebAction? = null

    init {
        if (redirectUrl != null) {
            // tryEmit succeeds here because the buffer policy drops rather than suspends. A later
            // command from handleAction replaces this redirect as the replayed value.
            events.tryEmit(PaymentWebAction.RedirectGet(redirectUrl))
        }

        // onEach comes before takeWhile, so every element is handled before the predicate is
        // checked, including the element that ends the collection. Both collections run in
        // viewModelScope and stop when the ViewModel is cleared.
        OkFilteredFlow(paymentActionsObservable.observeSummary(paymentSummary), isSummaryRefresh)
            .onEach(::handleAction)
            .takeWhile(NotOkCheckLambda())
            .launchIn(viewModelScope)
        // Because of the replay slot, this collector first receives the init redirect, if there
        // was one.
        events.onEach { latestEvent = it }.launchIn(viewModelScope)
    }

    /**
     * Each action type gets its own mix of state changes, web commands and navigation. Most
     * branches reset waitForClientConfirmationViewState to null, so a confirmation prompt only
     * stays visible until the next action.
     */
    private suspend fun handleAction(actionData: PaymentActionData) {
        when (val paymentAction = actionData.action) {
            is PaymentAction.Html -> {
                updateState {
                    it.copy(
                        loaderViewState = ProgressState.Loading(
                        ResText(R.string.cp_payment_processing_request),
                        ResText(R.string.cp_please_wait)
                        ),
                        waitForClientConfirmationViewState = null
                    )
                }
                events.emit(PaymentWebAction.LoadHtml(paymentAction.innerHtml, paymentAction.baseUrl))
            }
            is PaymentAction.RedirectGet -> {
                val redirectUrl = if (paymentAction.params.isNotEmpty()) {
                    if (paymentAction.url.contains("?")) {
                        paymentAction.url + "&" + paymentAction.params.buildQueryString()
                    } else {
                        paymentAction.url + "?" + paymentAction.params.buildQueryString()
                    }
                } else paymentAction.url
                when (val redirectGet = PaymentWebAction.RedirectGet(redirectUrl)) {
                    is PaymentWebAction.RedirectGet -> {
                        // Non-http links are handed over to another app instead of the web view
                        if (!redirectGet.url.startsWith("http")) {
                            // startsWith("http") also matches "https", so only other schemes reach
                            // this branch. The loader then shows the action's own title and
                            // message while the other app handles the link.
                            val uri = Uri.parse(redirectGet.url)
                            appRouter.openScreen(ViewUriIntentProvider(uri))
                            updateState {
                                it.copy(
                                    loaderViewState = ProgressState.Loading(
                                        RawText(paymentAction.title),
                                        RawText(paymentAction.message)
                                    ),
                                    waitForClientConfirmationViewState = null
                                )
                            }
                        } else {
                            events.emit(redirectGet)
                            // The SMS-code title is set only for web-view redirects, not for links
                            // handed to another app.
                            updateState { it.copy(title = R.string.cp_code_from_sms, waitForClientConfirmationViewState = null) }
                        }
                    }
                }
            }
            is PaymentAction.RedirectPost -> {
                // The POST body is the same query-string encoding used for GET redirects,
                // converted to bytes as UTF-8.
                events.emit(
                    PaymentWebAction.RedirectPost(
                        paymentAction.url,
                        paymentAction.params.buildQueryString().toByteArray()
                    )
                )
                updateState { it.copy(title = R.string.cp_code_from_sms, waitForClientConfirmationViewState = null) }
            }
            is PaymentAction.Wait -> {
                updateState {
                    it.copy(
                        loaderViewState = ProgressState.Loading(
                            RawText(paymentAction.title),
                            RawText(paymentAction.message)
                        ),
                        waitForClientConfirmationViewState = null
                    )
                }
            }
            is PaymentAction.WaitForProvider -> {
                updateState {
                    it.copy(
                        loaderViewState = ProgressState.Loading(RawText(paymentAction.title), RawText(paymentAction.message)),
                        waitForClientConfirmationViewState = null
                    )
                }
            }
            is PaymentAction.Success,
            is PaymentAction.Fail,
            is PaymentAction.Unknown,
            is PaymentAction.WaitForMerchantConfirmation -> {
                logger.log { "Payment status is ${paymentAction.type}. Showing the status screen" }
                // Every terminal or merchant-pending status, including Success, builds the same
                // status screen data. It is routed as an ErrorEffect.
                val statusScreenData = StatusScreenParamsMapper.createStatusScreen(
                    paymentAction,
                    paymentSummary,
                    actionData.sbpDetails,
                    transferMessage
                )
                appRouter.openScreen(ErrorEffect(statusScreenData))
            }
            is PaymentAction.Form -> {
                logger.logInfo(null) { "Got form action" }
                // A form action only clears the confirmation view and leaves the loader as it was.
                updateState { it.copy(waitForClientConfirmationViewState = null) }
            }
            is PaymentAction.WaitForClientConfirmation -> {
                updateState {
                    it.copy(
                        loaderViewState = ProgressState.Idle,
                        waitForClientConfirmationViewState = WaitForClientConfirmationViewState(
                            paymentAction.title,
                            paymentAction.message
                        )
                    )
                }
            }
            is PaymentAction.QrCode -> {
                // Unlike the other branches, QrCode does not reset
                // waitForClientConfirmationViewState.
                updateState {
                    it.copy(
                        loaderViewState = ProgressState.Loading(
                            RawText(paymentAction.title),
                            RawText(paymentAction.message)
                        )
                    )
                }
                // Only the first value of the "universalLink" parameter is used.
                val universalLink = paymentAction.params["universalLink"]?.first()!!
                appRouter.openScreen(UniversalLinkIntentFactory(universalLink))
            }
            is PaymentAction.Register,
            is PaymentAction.SbpInit,
            is PaymentAction.Sbp,
            is PaymentAction.Authorization -> {
                // These action types are logged as errors and otherwise only clear the
                // confirmation view.
                logger.logError(null) { "Unexpected action: $paymentAction" }
                updateState { it.copy(waitForClientConfirmationViewState = null) }
            }
        }
    }

    fun showInterruptDialog() {
        logger.log { "showInterruptDialog" }
        // SberPay and SBP refills are confirmed in another app
        val showAdvancedDialog = (paymentSummary.viewStyle == ViewStyle.SBERPAY) ||
                (paymentSummary.paymentMethod == PaymentMethodResponse.REFILL &&
                        paymentSummary.viewStyle == ViewStyle.SBP)
        // The dialog for the other-app case has only a positive button. The interrupt dialog
        // offers yes and no. Each dialog carries its own request code.
        if (showAdvancedDialog) {
            appRouter.openScreen(
                ErrorDialogData(
                    BehaviorError(
                        behavior = DialogCommand.SEND_REQUEST,
                        message = ResText(R.string.cp_confirm_payment_in_other_app_message),
                        title = R.string.cp_empty,
                        positiveButtonName = R.string.cp_ok,
                        requestCode = 223
                    )
                )
            )
        } else {
            appRouter.openScreen(
                ErrorDialogData(
                    BehaviorError(
                        behavior = DialogCommand.SEND_REQUEST,
                        message = ResText(R.string.cp_interrupt_payment_message),
                        title = R.string.cp_interrupt_payment,
                        positiveButtonName = R.string.cp_yes,
                        negativeButtonName = R.string.cp_no,
                        requestCode = 199
                    )
                )
            )
        }
    }

    /**
     * Each map entry is turned into text by UrlEncodeParamMapper and the results are joined with
     * "&". An empty map yields an empty string.
     */
    fun Map<String, List<String>>.buildQueryString() =
        entries.joinToString(separator = "&", transform = UrlEncodeParamMapper())

    /**
     * The first state shows the generic processing loader with an empty title and no retry screen,
     * until the first action replaces it.
     */
    override fun createInitialState(): PaymentActionsViewState {
        return PaymentActionsViewState(
            title = R.string.cp_empty,
            loaderViewState = ProgressState.Loading(
                ResText(R.string.cp_payment_processing_request),
                ResText(R.string.cp_please_wait)
            ),
            waitForClientConfirmationViewState = null,
            showRetryScreen = false
        )
    }

    companion object {
        private const val NO_INDEX = 0
    }
}
