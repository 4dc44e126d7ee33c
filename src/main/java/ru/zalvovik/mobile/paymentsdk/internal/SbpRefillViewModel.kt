/*
 * Drives the SBP bank-selection screen. On creation it subscribes to payment summary updates: Sbp
 * actions go into actionsState, and terminal actions open a status screen and end the
 * subscription. Alongside that it loads the bank list into view state and, when preload is
 * enabled, starts the pocket payment right away. Failures that escape those loading coroutines
 * reach LoadExceptionHandler, which logs them and opens an error dialog.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentactions.domain.PaymentAction
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest
import ru.zalvovik.mobile.paymentsdk.internal.TextSource.ResText

internal class SbpRefillViewModel(
    isPreloadEnabled: Boolean,
    private val paymentId: String,
    private val paymentSummary: PaymentSummary,
    val announcements: AnnouncementsResponse?,
    val appRouter: PaymentRouter2,
    val sbpBanksRepository: ItemRepository,
    private val webPaymentApiService: PaymentApi,
    private val errorHandler: ErrorMapper,
    private val dradadexWrapper: DradadexWrapper,
    paymentActionsObservable: PaymentSummaryFlowSource,
    loggerFactory: LoggerFactory,
) : StateViewModel<SbpRefillViewState>() {

    val logger = loggerFactory.createLogger("SbpRefillViewModel")

    /**
     * Latest Sbp action received from the summary flow, or null until the first one arrives.
     */
    val actionsState = MutableStateFlow<PaymentAction.Sbp?>(null)
    var loadingStarted = false
    /**
     * Set only when startPocketPayment succeeds, so after a failed attempt a later call to
     * startSbpPayment sends the request again.
     */
    var pocketStarted = false

    init {
        // onEach comes before takeWhile, so a terminal action is still handled (its status screen
        // is opened) before takeWhile stops collecting.
        paymentActionsObservable
            .observeSummary(paymentSummary)
            .onEach { data ->
                when (val action = data.action) {
                    is PaymentAction.Form -> {
                        logger.logInfo(null) { "Got form action" }
                    }
                    is PaymentAction.Sbp -> {
                        logger.log { "Got sbp action with a universal link" }
                        actionsState.emit(action)
                    }
                    is PaymentAction.Fail,
                    is PaymentAction.Success,
                    is PaymentAction.WaitForMerchantConfirmation,
                    is PaymentAction.Unknown -> {
                        logger.logDebug { "Got terminal action: $action" }
                        // Every terminal action type goes through the same status-screen mapping,
                        // built from the action and the payment summary.
                        appRouter.openScreen(
                            ErrorEffect(
                                StatusScreenParamsMapper.createStatusScreen(
                                    action,
                                    paymentSummary,
                                    null,
                                    null,
                                )
                            )
                        )
                    }
                    is PaymentAction.SbpInit,
                    is PaymentAction.Register,
                    is PaymentAction.Authorization,
                    is PaymentAction.Html,
                    is PaymentAction.QrCode,
                    is PaymentAction.Wait,
                    is PaymentAction.WaitForProvider,
                    is PaymentAction.WaitForClientConfirmation,
                    is PaymentAction.RedirectGet,
                    is PaymentAction.RedirectPost -> {
                        // These actions are only logged here; since they are not terminal,
                        // collection goes on.
                        logger.log(null) { "Unexpected action: $action" }
                    }
                }

            }
            .takeWhile { data ->
                data.action.isTerminal.not()
            }
            .launchIn(viewModelScope)

        // The handler sits on the parent coroutine, so an uncaught failure in either child reaches
        // it. Under structured concurrency that failure also cancels the sibling child.
        viewModelScope.launch(LoadExceptionHandler()) {
            if (isPreloadEnabled) {
                launch {
                    startSbpPayment()
                }
            }
            launch {
                // Only the first bank starts checked. With three banks, the one at index 0 gets
                // isChecked = true and the others false; an empty list leaves no bank checked.
                val banks = sbpBanksRepository.loadAllItems()
                    .mapIndexed { index, bank ->
                        SbpBankViewState(
                            isChecked = index == 0,
                            name = bank.displayName,
                            bankId = bank.id,
                            logoUrl = bank.logoUrl,
                            isDefaultBank = bank.isDefaultBank
                        )
                    }
                // The loader becomes Idle only after banks load; if loading throws, the state
                // keeps showing Loading behind the error dialog.
                updateState { it.copy(banks = banks, loaderViewState = ProgressState.Idle) }
            }
        }
    }

    suspend fun startSbpPayment() {
        if (pocketStarted) return

        runCatching {
            webPaymentApiService.startPocketPayment(
                paymentId,
                StartPocketRequest(
                    paymentSummary.channel,
                    null,
                    null,
                    dradadexWrapper.fetchToken()
                )
            )
        }.onSuccess {
            pocketStarted = true
        }.onFailure {
            // Cancellation is rethrown so that a cancelled scope is not reported to the user as a
            // payment error.
            if (it is CancellationException) throw it
            appRouter.openScreen(ErrorDialogData(errorHandler.toErrorModel(it)))
            // After the error dialog is opened, the view state is reset with ResetPaymentState.
            updateState(ResetPaymentState)
        }
    }

    /**
     * Opens the selected bank's app with the Sbp action's universal link (SbpBankSelectedAction).
     */
    fun handleAction(action: PaymentAction.Sbp) {
        SbpBankSelectedAction(this).invoke(action)
    }

    override fun createInitialState(): SbpRefillViewState {
        return SbpRefillViewState(
            navigationIcon = R.drawable.cp_ic_arrow_back,
            screenTitle = R.string.cp_sbp_withdraw_choose_bank,
            paymentInfoViewState = PaymentInfoViewState.create(paymentSummary),
            banks = emptyList(),
            loaderViewState = ProgressState.Loading(
                ResText(R.string.cp_please_wait),
                ResText(R.string.cp_empty)
            ),
            hasAnnouncements = !announcements?.joinAnnouncementTexts().isNullOrBlank(),
            paymentExpiresAt = paymentSummary.expiresAt
        )
    }

    /**
     * Declared inner so it can reach the view model's logger, appRouter and errorHandler. Its key
     * is CoroutineExceptionHandler, which is how coroutines find it in the context.
     */
    private inner class LoadExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.log(exception) { "Could not load screen" }
            appRouter.openScreen(ErrorDialogData(errorHandler.toErrorModel(exception)))
        }
    }
}
